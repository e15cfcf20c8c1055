package com.midatia.common;

import android.support.annotation.ai;
import android.support.annotation.l;
import android.support.annotation.m;
import android.support.annotation.o;
import android.support.annotation.r;
import android.support.annotation.u;

/**
 * Each constant holds a resource id laid out as 0x7fTTEEEE: high byte 0x7f, then a one-byte type,
 * then a 16-bit entry index. The field name is that same number in hex, so a name and its value
 * must always change together. Because the high byte is 0x7f, not 0x80 or above, every value stays
 * a positive int.
 */
public final class ResourceIds {
    /**
     * Every id here has type byte 0x06. Example: 0x7f060000 is 2131099648, and entry 0x0e adds 14
     * to give 2131099662. Fields are not listed in entry order, and nothing depends on their order
     * in the file.
     */
    public static final class MiscRes {

        @ai
        public static final int id_7f06000e = 2131099662;
        @ai
        public static final int id_7f06000f = 2131099663;
        @ai
        public static final int id_7f060010 = 2131099664;
        @ai
        public static final int id_7f060011 = 2131099665;
        @ai
        public static final int id_7f060012 = 2131099666;
        /**
         * This entry is out of sequence: 0x21 sits between 0x12 and 0x13, and its value 2131099681
         * is 2131099648 plus 33. When inserting an entry, work the value out from its hex name,
         * never from its place in the list.
         */
        @ai
        public static final int id_7f060021 = 2131099681;
        @ai
        public static final int id_7f060013 = 2131099667;
        @ai
        public static final int id_7f060014 = 2131099668;
        @ai
        public static final int id_7f060022 = 2131099682;
        @ai
        public static final int id_7f060023 = 2131099683;
        @ai
        public static final int id_7f060024 = 2131099684;
        @ai
        public static final int id_7f060025 = 2131099685;
        @ai
        public static final int id_7f060026 = 2131099686;
        /**
         * Entry 0x00 is the base of this type, 2131099648; each other value in this class is this
         * base plus its entry index.
         */
        @ai
        public static final int id_7f060000 = 2131099648;
        @ai
        public static final int id_7f060001 = 2131099649;
        @ai
        public static final int id_7f060002 = 2131099650;
        @ai
        public static final int id_7f060003 = 2131099651;
        @ai
        public static final int id_7f060004 = 2131099652;
        @ai
        public static final int id_7f060005 = 2131099653;
        @ai
        public static final int id_7f060006 = 2131099654;
        @ai
        public static final int id_7f060007 = 2131099655;
        @ai
        public static final int id_7f060008 = 2131099656;
        @ai
        public static final int id_7f060009 = 2131099657;
        @ai
        public static final int id_7f060015 = 2131099669;
        @ai
        public static final int id_7f060016 = 2131099670;
        @ai
        public static final int id_7f060017 = 2131099671;
        @ai
        public static final int id_7f060018 = 2131099672;
        @ai
        public static final int id_7f060019 = 2131099673;
        @ai
        public static final int id_7f06001a = 2131099674;
        @ai
        public static final int id_7f06001b = 2131099675;
        @ai
        public static final int id_7f06001c = 2131099676;
        @ai
        public static final int id_7f06001d = 2131099677;
        @ai
        public static final int id_7f06001e = 2131099678;
        @ai
        public static final int id_7f06001f = 2131099679;
        @ai
        public static final int id_7f060020 = 2131099680;
        @ai
        public static final int id_7f06000a = 2131099658;
        @ai
        public static final int id_7f06000b = 2131099659;
        @ai
        public static final int id_7f06000c = 2131099660;
        @ai
        public static final int id_7f06000d = 2131099661;

    }
    /**
     * Every id here has type byte 0x0c, and the entries run from 0x00 to 0x07 in order. 0x7f0c0000
     * is 2131492864, so entry 0x07 is 2131492871.
     */
    public static final class LayoutRes {

        @u
        public static final int id_7f0c0000 = 2131492864;
        @u
        public static final int id_7f0c0001 = 2131492865;
        @u
        public static final int id_7f0c0002 = 2131492866;
        @u
        public static final int id_7f0c0003 = 2131492867;
        @u
        public static final int id_7f0c0004 = 2131492868;
        @u
        public static final int id_7f0c0005 = 2131492869;
        @u
        public static final int id_7f0c0006 = 2131492870;
        @u
        public static final int id_7f0c0007 = 2131492871;

    }
    /**
     * Every id here has type byte 0x0b, so 0x7f0b0000 is 2131427328. Example: entry 0x64 is 100,
     * giving 2131427428. The entries are listed in no set order; to find one, look it up by name
     * and don't scan for a pattern.
     */
    public static final class StringRes {

        @r
        public static final int id_7f0b0064 = 2131427428;
        @r
        public static final int id_7f0b0048 = 2131427400;
        @r
        public static final int id_7f0b006c = 2131427436;
        @r
        public static final int id_7f0b0028 = 2131427368;
        @r
        public static final int id_7f0b003b = 2131427387;
        @r
        public static final int id_7f0b0004 = 2131427332;
        @r
        public static final int id_7f0b0005 = 2131427333;
        @r
        public static final int id_7f0b0042 = 2131427394;
        @r
        public static final int id_7f0b0041 = 2131427393;
        @r
        public static final int id_7f0b004f = 2131427407;
        @r
        public static final int id_7f0b0034 = 2131427380;
        @r
        public static final int id_7f0b0016 = 2131427350;
        @r
        public static final int id_7f0b0053 = 2131427411;
        @r
        public static final int id_7f0b0025 = 2131427365;
        @r
        public static final int id_7f0b0076 = 2131427446;
        @r
        public static final int id_7f0b0006 = 2131427334;
        @r
        public static final int id_7f0b0032 = 2131427378;
        @r
        public static final int id_7f0b0047 = 2131427399;
        @r
        public static final int id_7f0b0007 = 2131427335;
        @r
        public static final int id_7f0b0017 = 2131427351;
        @r
        public static final int id_7f0b0036 = 2131427382;
        @r
        public static final int id_7f0b0071 = 2131427441;
        @r
        public static final int id_7f0b0029 = 2131427369;
        @r
        public static final int id_7f0b0033 = 2131427379;
        @r
        public static final int id_7f0b006d = 2131427437;
        @r
        public static final int id_7f0b0008 = 2131427336;
        @r
        public static final int id_7f0b0063 = 2131427427;
        @r
        public static final int id_7f0b001f = 2131427359;
        @r
        public static final int id_7f0b0040 = 2131427392;
        @r
        public static final int id_7f0b003c = 2131427388;
        @r
        public static final int id_7f0b003d = 2131427389;
        @r
        public static final int id_7f0b0055 = 2131427413;
        @r
        public static final int id_7f0b0054 = 2131427412;
        @r
        public static final int id_7f0b0056 = 2131427414;
        @r
        public static final int id_7f0b005b = 2131427419;
        @r
        public static final int id_7f0b0057 = 2131427415;
        @r
        public static final int id_7f0b005d = 2131427421;
        @r
        public static final int id_7f0b0058 = 2131427416;
        @r
        public static final int id_7f0b0059 = 2131427417;
        @r
        public static final int id_7f0b005a = 2131427418;
        @r
        public static final int id_7f0b005e = 2131427422;
        @r
        public static final int id_7f0b005f = 2131427423;
        @r
        public static final int id_7f0b0049 = 2131427401;
        @r
        public static final int id_7f0b0019 = 2131427353;
        @r
        public static final int id_7f0b001a = 2131427354;
        @r
        public static final int id_7f0b001b = 2131427355;
        @r
        public static final int id_7f0b007b = 2131427451;
        @r
        public static final int id_7f0b0039 = 2131427385;
        @r
        public static final int id_7f0b000f = 2131427343;
        @r
        public static final int id_7f0b0020 = 2131427360;
        @r
        public static final int id_7f0b0021 = 2131427361;
        @r
        public static final int id_7f0b0022 = 2131427362;
        @r
        public static final int id_7f0b0065 = 2131427429;
        @r
        public static final int id_7f0b0009 = 2131427337;
        @r
        public static final int id_7f0b007c = 2131427452;
        @r
        public static final int id_7f0b000a = 2131427338;
        @r
        public static final int id_7f0b000b = 2131427339;
        @r
        public static final int id_7f0b0072 = 2131427442;
        @r
        public static final int id_7f0b0074 = 2131427444;
        @r
        public static final int id_7f0b0013 = 2131427347;
        @r
        public static final int id_7f0b0035 = 2131427381;
        @r
        public static final int id_7f0b000c = 2131427340;
        @r
        public static final int id_7f0b0079 = 2131427449;
        @r
        public static final int id_7f0b0066 = 2131427430;
        @r
        public static final int id_7f0b0026 = 2131427366;
        @r
        public static final int id_7f0b001e = 2131427358;
        @r
        public static final int id_7f0b002a = 2131427370;
        @r
        public static final int id_7f0b0018 = 2131427352;
        @r
        public static final int id_7f0b0014 = 2131427348;
        @r
        public static final int id_7f0b006f = 2131427439;
        @r
        public static final int id_7f0b0069 = 2131427433;
        @r
        public static final int id_7f0b0068 = 2131427432;
        @r
        public static final int id_7f0b003a = 2131427386;
        @r
        public static final int id_7f0b000d = 2131427341;
        @r
        public static final int id_7f0b000e = 2131427342;
        @r
        public static final int id_7f0b007a = 2131427450;
        @r
        public static final int id_7f0b004a = 2131427402;
        @r
        public static final int id_7f0b006e = 2131427438;
        @r
        public static final int id_7f0b006a = 2131427434;
        @r
        public static final int id_7f0b0051 = 2131427409;
        @r
        public static final int id_7f0b004b = 2131427403;
        @r
        public static final int id_7f0b005c = 2131427420;
        @r
        public static final int id_7f0b0015 = 2131427349;
        @r
        public static final int id_7f0b0075 = 2131427445;
        @r
        public static final int id_7f0b0073 = 2131427443;
        @r
        public static final int id_7f0b003f = 2131427391;
        @r
        public static final int id_7f0b003e = 2131427390;
        @r
        public static final int id_7f0b006b = 2131427435;
        @r
        public static final int id_7f0b0037 = 2131427383;
        @r
        public static final int id_7f0b0046 = 2131427398;
        @r
        public static final int id_7f0b0044 = 2131427396;
        @r
        public static final int id_7f0b002d = 2131427373;
        @r
        public static final int id_7f0b0043 = 2131427395;
        @r
        public static final int id_7f0b0010 = 2131427344;
        @r
        public static final int id_7f0b0011 = 2131427345;
        @r
        public static final int id_7f0b0012 = 2131427346;
        @r
        public static final int id_7f0b001c = 2131427356;
        @r
        public static final int id_7f0b0077 = 2131427447;
        @r
        public static final int id_7f0b0078 = 2131427448;
        @r
        public static final int id_7f0b002b = 2131427371;
        @r
        public static final int id_7f0b0023 = 2131427363;
        /**
         * Entry 0x00 is the base of this type: 2131427328 is 0x7f0b0000, and every other value in
         * this class is this number plus its entry index.
         */
        @r
        public static final int id_7f0b0000 = 2131427328;
        @r
        public static final int id_7f0b0050 = 2131427408;
        @r
        public static final int id_7f0b004c = 2131427404;
        @r
        public static final int id_7f0b0001 = 2131427329;
        @r
        public static final int id_7f0b002f = 2131427375;
        @r
        public static final int id_7f0b002e = 2131427374;
        @r
        public static final int id_7f0b0060 = 2131427424;
        @r
        public static final int id_7f0b0052 = 2131427410;
        @r
        public static final int id_7f0b0067 = 2131427431;
        @r
        public static final int id_7f0b0061 = 2131427425;
        @r
        public static final int id_7f0b0002 = 2131427330;
        @r
        public static final int id_7f0b0003 = 2131427331;
        @r
        public static final int id_7f0b004e = 2131427406;
        @r
        public static final int id_7f0b004d = 2131427405;
        @r
        public static final int id_7f0b0030 = 2131427376;
        @r
        public static final int id_7f0b0062 = 2131427426;
        @r
        public static final int id_7f0b0070 = 2131427440;
        @r
        public static final int id_7f0b0031 = 2131427377;
        @r
        public static final int id_7f0b001d = 2131427357;
        @r
        public static final int id_7f0b0045 = 2131427397;
        @r
        public static final int id_7f0b0027 = 2131427367;
        @r
        public static final int id_7f0b0024 = 2131427364;
        @r
        public static final int id_7f0b002c = 2131427372;
        @r
        public static final int id_7f0b0038 = 2131427384;

    }
    /**
     * Every id here has type byte 0x02, so 0x7f020000 is 2130837504. Example: entry 0x1a is 26,
     * giving 2130837530. The entries used run from 0x00 to 0x60, spread over several runs that are
     * not listed in order.
     */
    public static final class DrawableRes {

        @o
        public static final int id_7f02001a = 2130837530;
        @o
        public static final int id_7f02001b = 2130837531;
        @o
        public static final int id_7f02001c = 2130837532;
        @o
        public static final int id_7f02001d = 2130837533;
        @o
        public static final int id_7f02001e = 2130837534;
        @o
        public static final int id_7f02001f = 2130837535;
        @o
        public static final int id_7f020020 = 2130837536;
        @o
        public static final int id_7f020021 = 2130837537;
        @o
        public static final int id_7f020022 = 2130837538;
        @o
        public static final int id_7f020023 = 2130837539;
        @o
        public static final int id_7f020024 = 2130837540;
        @o
        public static final int id_7f020025 = 2130837541;
        @o
        public static final int id_7f020026 = 2130837542;
        @o
        public static final int id_7f020027 = 2130837543;
        @o
        public static final int id_7f020028 = 2130837544;
        @o
        public static final int id_7f020029 = 2130837545;
        @o
        public static final int id_7f02002a = 2130837546;
        @o
        public static final int id_7f02002b = 2130837547;
        @o
        public static final int id_7f02002c = 2130837548;
        @o
        public static final int id_7f02002d = 2130837549;
        @o
        public static final int id_7f02002e = 2130837550;
        @o
        public static final int id_7f02002f = 2130837551;
        @o
        public static final int id_7f020030 = 2130837552;
        @o
        public static final int id_7f020031 = 2130837553;
        @o
        public static final int id_7f020032 = 2130837554;
        @o
        public static final int id_7f020033 = 2130837555;
        @o
        public static final int id_7f020000 = 2130837504;
        @o
        public static final int id_7f02004e = 2130837582;
        @o
        public static final int id_7f02004f = 2130837583;
        @o
        public static final int id_7f020050 = 2130837584;
        @o
        public static final int id_7f020051 = 2130837585;
        @o
        public static final int id_7f020052 = 2130837586;
        @o
        public static final int id_7f020053 = 2130837587;
        @o
        public static final int id_7f020054 = 2130837588;
        @o
        public static final int id_7f020055 = 2130837589;
        @o
        public static final int id_7f020056 = 2130837590;
        @o
        public static final int id_7f020057 = 2130837591;
        @o
        public static final int id_7f020058 = 2130837592;
        @o
        public static final int id_7f020059 = 2130837593;
        @o
        public static final int id_7f02005a = 2130837594;
        @o
        public static final int id_7f02005f = 2130837599;
        @o
        public static final int id_7f020060 = 2130837600;
        @o
        public static final int id_7f02005b = 2130837595;
        @o
        public static final int id_7f02005c = 2130837596;
        @o
        public static final int id_7f02005d = 2130837597;
        @o
        public static final int id_7f02005e = 2130837598;
        @o
        public static final int id_7f020034 = 2130837556;
        @o
        public static final int id_7f020035 = 2130837557;
        @o
        public static final int id_7f020036 = 2130837558;
        @o
        public static final int id_7f020037 = 2130837559;
        @o
        public static final int id_7f020038 = 2130837560;
        @o
        public static final int id_7f020039 = 2130837561;
        @o
        public static final int id_7f02003a = 2130837562;
        @o
        public static final int id_7f02003b = 2130837563;
        @o
        public static final int id_7f02003c = 2130837564;
        @o
        public static final int id_7f02003d = 2130837565;
        @o
        public static final int id_7f02003e = 2130837566;
        @o
        public static final int id_7f02003f = 2130837567;
        @o
        public static final int id_7f020040 = 2130837568;
        @o
        public static final int id_7f020041 = 2130837569;
        @o
        public static final int id_7f020042 = 2130837570;
        @o
        public static final int id_7f020043 = 2130837571;
        @o
        public static final int id_7f020044 = 2130837572;
        @o
        public static final int id_7f020045 = 2130837573;
        @o
        public static final int id_7f020046 = 2130837574;
        @o
        public static final int id_7f020047 = 2130837575;
        @o
        public static final int id_7f020048 = 2130837576;
        @o
        public static final int id_7f020049 = 2130837577;
        @o
        public static final int id_7f02004a = 2130837578;
        @o
        public static final int id_7f02004b = 2130837579;
        @o
        public static final int id_7f02004c = 2130837580;
        @o
        public static final int id_7f02004d = 2130837581;
        @o
        public static final int id_7f020001 = 2130837505;
        @o
        public static final int id_7f020002 = 2130837506;
        @o
        public static final int id_7f020003 = 2130837507;
        @o
        public static final int id_7f020004 = 2130837508;
        @o
        public static final int id_7f020005 = 2130837509;
        @o
        public static final int id_7f020006 = 2130837510;
        @o
        public static final int id_7f020007 = 2130837511;
        @o
        public static final int id_7f020008 = 2130837512;
        @o
        public static final int id_7f020009 = 2130837513;
        @o
        public static final int id_7f02000a = 2130837514;
        @o
        public static final int id_7f02000b = 2130837515;
        @o
        public static final int id_7f02000c = 2130837516;
        @o
        public static final int id_7f02000d = 2130837517;
        @o
        public static final int id_7f02000e = 2130837518;
        @o
        public static final int id_7f02000f = 2130837519;
        @o
        public static final int id_7f020010 = 2130837520;
        @o
        public static final int id_7f020011 = 2130837521;
        @o
        public static final int id_7f020012 = 2130837522;
        @o
        public static final int id_7f020013 = 2130837523;
        @o
        public static final int id_7f020014 = 2130837524;
        @o
        public static final int id_7f020015 = 2130837525;
        @o
        public static final int id_7f020016 = 2130837526;
        @o
        public static final int id_7f020017 = 2130837527;
        @o
        public static final int id_7f020018 = 2130837528;
        @o
        public static final int id_7f020019 = 2130837529;

    }
    /**
     * Every id here has type byte 0x07, so 0x7f070000 is 2131165184. Example: entry 0x27 is 39,
     * giving 2131165223. The order of listing jumps between ranges, so work each value out from
     * its own name.
     */
    public static final class DimenRes {

        @m
        public static final int id_7f070027 = 2131165223;
        @m
        public static final int id_7f070006 = 2131165190;
        @m
        public static final int id_7f070007 = 2131165191;
        @m
        public static final int id_7f070008 = 2131165192;
        @m
        public static final int id_7f070009 = 2131165193;
        @m
        public static final int id_7f070028 = 2131165224;
        @m
        public static final int id_7f070029 = 2131165225;
        @m
        public static final int id_7f07000a = 2131165194;
        @m
        public static final int id_7f07000b = 2131165195;
        @m
        public static final int id_7f07002a = 2131165226;
        @m
        public static final int id_7f07002b = 2131165227;
        @m
        public static final int id_7f07002c = 2131165228;
        @m
        public static final int id_7f07002d = 2131165229;
        @m
        public static final int id_7f07002e = 2131165230;
        @m
        public static final int id_7f07002f = 2131165231;
        @m
        public static final int id_7f070030 = 2131165232;
        @m
        public static final int id_7f070031 = 2131165233;
        @m
        public static final int id_7f070032 = 2131165234;
        @m
        public static final int id_7f070033 = 2131165235;
        @m
        public static final int id_7f070034 = 2131165236;
        @m
        public static final int id_7f070035 = 2131165237;
        @m
        public static final int id_7f070036 = 2131165238;
        @m
        public static final int id_7f070037 = 2131165239;
        @m
        public static final int id_7f070038 = 2131165240;
        @m
        public static final int id_7f070039 = 2131165241;
        @m
        public static final int id_7f07003a = 2131165242;
        @m
        public static final int id_7f07000c = 2131165196;
        @m
        public static final int id_7f070052 = 2131165266;
        @m
        public static final int id_7f070053 = 2131165267;
        @m
        public static final int id_7f070054 = 2131165268;
        @m
        public static final int id_7f070055 = 2131165269;
        @m
        public static final int id_7f070056 = 2131165270;
        @m
        public static final int id_7f070057 = 2131165271;
        @m
        public static final int id_7f070058 = 2131165272;
        @m
        public static final int id_7f070059 = 2131165273;
        @m
        public static final int id_7f07005a = 2131165274;
        @m
        public static final int id_7f07005b = 2131165275;
        @m
        public static final int id_7f07005c = 2131165276;
        @m
        public static final int id_7f07005d = 2131165277;
        @m
        public static final int id_7f07005e = 2131165278;
        @m
        public static final int id_7f07005f = 2131165279;
        @m
        public static final int id_7f070012 = 2131165202;
        @m
        public static final int id_7f070060 = 2131165280;
        @m
        public static final int id_7f070061 = 2131165281;
        @m
        public static final int id_7f070013 = 2131165203;
        @m
        public static final int id_7f070014 = 2131165204;
        @m
        public static final int id_7f070062 = 2131165282;
        @m
        public static final int id_7f070010 = 2131165200;
        @m
        public static final int id_7f070063 = 2131165283;
        @m
        public static final int id_7f070064 = 2131165284;
        @m
        public static final int id_7f070065 = 2131165285;
        @m
        public static final int id_7f070066 = 2131165286;
        @m
        public static final int id_7f070067 = 2131165287;
        @m
        public static final int id_7f07003b = 2131165243;
        @m
        public static final int id_7f07003c = 2131165244;
        @m
        public static final int id_7f07003d = 2131165245;
        @m
        public static final int id_7f070011 = 2131165201;
        @m
        public static final int id_7f07003e = 2131165246;
        @m
        public static final int id_7f07003f = 2131165247;
        @m
        public static final int id_7f070040 = 2131165248;
        @m
        public static final int id_7f070041 = 2131165249;
        @m
        public static final int id_7f070042 = 2131165250;
        @m
        public static final int id_7f070043 = 2131165251;
        @m
        public static final int id_7f070044 = 2131165252;
        @m
        public static final int id_7f070045 = 2131165253;
        @m
        public static final int id_7f070046 = 2131165254;
        @m
        public static final int id_7f070047 = 2131165255;
        @m
        public static final int id_7f070048 = 2131165256;
        @m
        public static final int id_7f070049 = 2131165257;
        @m
        public static final int id_7f07004a = 2131165258;
        @m
        public static final int id_7f07004b = 2131165259;
        @m
        public static final int id_7f07004c = 2131165260;
        @m
        public static final int id_7f070003 = 2131165187;
        @m
        public static final int id_7f07004d = 2131165261;
        @m
        public static final int id_7f070004 = 2131165188;
        @m
        public static final int id_7f07004e = 2131165262;
        @m
        public static final int id_7f07004f = 2131165263;
        @m
        public static final int id_7f070050 = 2131165264;
        @m
        public static final int id_7f070051 = 2131165265;
        @m
        public static final int id_7f07000d = 2131165197;
        @m
        public static final int id_7f070068 = 2131165288;
        @m
        public static final int id_7f070069 = 2131165289;
        @m
        public static final int id_7f07006a = 2131165290;
        @m
        public static final int id_7f07006b = 2131165291;
        @m
        public static final int id_7f07006c = 2131165292;
        @m
        public static final int id_7f070001 = 2131165185;
        @m
        public static final int id_7f07000e = 2131165198;
        @m
        public static final int id_7f07000f = 2131165199;
        @m
        public static final int id_7f070015 = 2131165205;
        @m
        public static final int id_7f070016 = 2131165206;
        @m
        public static final int id_7f070017 = 2131165207;
        @m
        public static final int id_7f070018 = 2131165208;
        @m
        public static final int id_7f070002 = 2131165186;
        @m
        public static final int id_7f070019 = 2131165209;
        @m
        public static final int id_7f07001a = 2131165210;
        @m
        public static final int id_7f07001b = 2131165211;
        @m
        public static final int id_7f07001c = 2131165212;
        @m
        public static final int id_7f07001d = 2131165213;
        @m
        public static final int id_7f07001e = 2131165214;
        @m
        public static final int id_7f07001f = 2131165215;
        @m
        public static final int id_7f070000 = 2131165184;
        @m
        public static final int id_7f070020 = 2131165216;
        @m
        public static final int id_7f070021 = 2131165217;
        @m
        public static final int id_7f070022 = 2131165218;
        @m
        public static final int id_7f070023 = 2131165219;
        @m
        public static final int id_7f070024 = 2131165220;
        @m
        public static final int id_7f070005 = 2131165189;
        @m
        public static final int id_7f070025 = 2131165221;
        @m
        public static final int id_7f070026 = 2131165222;

    }
    /**
     * Every id here has type byte 0x0a, so 0x7f0a0000 is 2131361792. Example: entry 0x4e is 78,
     * giving 2131361870. The listing starts at 0x06, and the entries 0x00 to 0x05 appear further
     * down.
     */
    public static final class ColorRes {

        @l
        public static final int id_7f0a0006 = 2131361798;
        @l
        public static final int id_7f0a0007 = 2131361799;
        @l
        public static final int id_7f0a0008 = 2131361800;
        @l
        public static final int id_7f0a0009 = 2131361801;
        @l
        public static final int id_7f0a000a = 2131361802;
        @l
        public static final int id_7f0a000b = 2131361803;
        @l
        public static final int id_7f0a000c = 2131361804;
        @l
        public static final int id_7f0a000d = 2131361805;
        @l
        public static final int id_7f0a000e = 2131361806;
        @l
        public static final int id_7f0a000f = 2131361807;
        @l
        public static final int id_7f0a0010 = 2131361808;
        @l
        public static final int id_7f0a0011 = 2131361809;
        @l
        public static final int id_7f0a0012 = 2131361810;
        @l
        public static final int id_7f0a0013 = 2131361811;
        @l
        public static final int id_7f0a0014 = 2131361812;
        @l
        public static final int id_7f0a0015 = 2131361813;
        @l
        public static final int id_7f0a0016 = 2131361814;
        @l
        public static final int id_7f0a0017 = 2131361815;
        @l
        public static final int id_7f0a0018 = 2131361816;
        @l
        public static final int id_7f0a0019 = 2131361817;
        @l
        public static final int id_7f0a001a = 2131361818;
        @l
        public static final int id_7f0a001b = 2131361819;
        @l
        public static final int id_7f0a001c = 2131361820;
        @l
        public static final int id_7f0a001d = 2131361821;
        @l
        public static final int id_7f0a001e = 2131361822;
        @l
        public static final int id_7f0a001f = 2131361823;
        @l
        public static final int id_7f0a004e = 2131361870;
        @l
        public static final int id_7f0a0039 = 2131361849;
        @l
        public static final int id_7f0a003a = 2131361850;
        @l
        public static final int id_7f0a003b = 2131361851;
        @l
        public static final int id_7f0a003c = 2131361852;
        @l
        public static final int id_7f0a003d = 2131361853;
        @l
        public static final int id_7f0a003e = 2131361854;
        @l
        public static final int id_7f0a003f = 2131361855;
        @l
        public static final int id_7f0a0040 = 2131361856;
        @l
        public static final int id_7f0a0063 = 2131361891;
        @l
        public static final int id_7f0a0064 = 2131361892;
        @l
        public static final int id_7f0a0041 = 2131361857;
        @l
        public static final int id_7f0a0042 = 2131361858;
        @l
        public static final int id_7f0a0043 = 2131361859;
        @l
        public static final int id_7f0a0044 = 2131361860;
        @l
        public static final int id_7f0a0045 = 2131361861;
        @l
        public static final int id_7f0a0046 = 2131361862;
        @l
        public static final int id_7f0a0047 = 2131361863;
        @l
        public static final int id_7f0a0048 = 2131361864;
        @l
        public static final int id_7f0a0049 = 2131361865;
        @l
        public static final int id_7f0a004a = 2131361866;
        @l
        public static final int id_7f0a004b = 2131361867;
        @l
        public static final int id_7f0a004c = 2131361868;
        @l
        public static final int id_7f0a004d = 2131361869;
        @l
        public static final int id_7f0a0020 = 2131361824;
        @l
        public static final int id_7f0a0021 = 2131361825;
        @l
        public static final int id_7f0a0022 = 2131361826;
        @l
        public static final int id_7f0a0023 = 2131361827;
        @l
        public static final int id_7f0a0024 = 2131361828;
        @l
        public static final int id_7f0a0025 = 2131361829;
        @l
        public static final int id_7f0a0026 = 2131361830;
        @l
        public static final int id_7f0a0027 = 2131361831;
        @l
        public static final int id_7f0a0028 = 2131361832;
        @l
        public static final int id_7f0a0029 = 2131361833;
        @l
        public static final int id_7f0a002a = 2131361834;
        @l
        public static final int id_7f0a002b = 2131361835;
        @l
        public static final int id_7f0a002c = 2131361836;
        @l
        public static final int id_7f0a002d = 2131361837;
        @l
        public static final int id_7f0a002e = 2131361838;
        @l
        public static final int id_7f0a0000 = 2131361792;
        @l
        public static final int id_7f0a002f = 2131361839;
        @l
        public static final int id_7f0a0030 = 2131361840;
        @l
        public static final int id_7f0a0031 = 2131361841;
        @l
        public static final int id_7f0a0032 = 2131361842;
        @l
        public static final int id_7f0a0033 = 2131361843;
        @l
        public static final int id_7f0a0034 = 2131361844;
        @l
        public static final int id_7f0a0035 = 2131361845;
        @l
        public static final int id_7f0a0036 = 2131361846;
        @l
        public static final int id_7f0a0037 = 2131361847;
        @l
        public static final int id_7f0a0038 = 2131361848;
        @l
        public static final int id_7f0a004f = 2131361871;
        @l
        public static final int id_7f0a0050 = 2131361872;
        @l
        public static final int id_7f0a0051 = 2131361873;
        @l
        public static final int id_7f0a0052 = 2131361874;
        @l
        public static final int id_7f0a0053 = 2131361875;
        @l
        public static final int id_7f0a0054 = 2131361876;
        @l
        public static final int id_7f0a0001 = 2131361793;
        @l
        public static final int id_7f0a0055 = 2131361877;
        @l
        public static final int id_7f0a0056 = 2131361878;
        @l
        public static final int id_7f0a0057 = 2131361879;
        @l
        public static final int id_7f0a0058 = 2131361880;
        @l
        public static final int id_7f0a0059 = 2131361881;
        @l
        public static final int id_7f0a0002 = 2131361794;
        @l
        public static final int id_7f0a0003 = 2131361795;
        @l
        public static final int id_7f0a0004 = 2131361796;
        @l
        public static final int id_7f0a005a = 2131361882;
        @l
        public static final int id_7f0a005b = 2131361883;
        @l
        public static final int id_7f0a005c = 2131361884;
        @l
        public static final int id_7f0a005d = 2131361885;
        @l
        public static final int id_7f0a005e = 2131361886;
        @l
        public static final int id_7f0a005f = 2131361887;
        @l
        public static final int id_7f0a0060 = 2131361888;
        @l
        public static final int id_7f0a0061 = 2131361889;
        @l
        public static final int id_7f0a0062 = 2131361890;
        @l
        public static final int id_7f0a0005 = 2131361797;

    }
    /**
     * Every id here has type byte 0x09, and the entries run from 0x00 to 0x06 in order, starting
     * from 2131296256, which is 0x7f090000.
     */
    public static final class IntegerRes {

        @android.support.annotation.h
        public static final int id_7f090000 = 2131296256;
        @android.support.annotation.h
        public static final int id_7f090001 = 2131296257;
        @android.support.annotation.h
        public static final int id_7f090002 = 2131296258;
        @android.support.annotation.h
        public static final int id_7f090003 = 2131296259;
        @android.support.annotation.h
        public static final int id_7f090004 = 2131296260;
        @android.support.annotation.h
        public static final int id_7f090005 = 2131296261;
        @android.support.annotation.h
        public static final int id_7f090006 = 2131296262;

    }
    /**
     * Every id here has type byte 0x01, so 0x7f010000 is 2130771968. Example: entry 0x4c is 76,
     * giving 2130772044. The highest entry listed is 0xf1, which is 2130772209. The list is in no
     * set order, so a new entry needs an index that is unused across this whole class.
     */
    public static final class AttrRes {

        @android.support.annotation.f
        public static final int id_7f01004c = 2130772044;
        @android.support.annotation.f
        public static final int id_7f010049 = 2130772041;
        @android.support.annotation.f
        public static final int id_7f010054 = 2130772052;
        @android.support.annotation.f
        public static final int id_7f01003d = 2130772029;
        @android.support.annotation.f
        public static final int id_7f01003e = 2130772030;
        @android.support.annotation.f
        public static final int id_7f0100b8 = 2130772152;
        @android.support.annotation.f
        public static final int id_7f0100b7 = 2130772151;
        @android.support.annotation.f
        public static final int id_7f010068 = 2130772072;
        @android.support.annotation.f
        public static final int id_7f01008c = 2130772108;
        @android.support.annotation.f
        public static final int id_7f01008d = 2130772109;
        @android.support.annotation.f
        public static final int id_7f01008b = 2130772107;
        @android.support.annotation.f
        public static final int id_7f01008e = 2130772110;
        @android.support.annotation.f
        public static final int id_7f0100a1 = 2130772129;
        @android.support.annotation.f
        public static final int id_7f0100a7 = 2130772135;
        @android.support.annotation.f
        public static final int id_7f0100ae = 2130772142;
        @android.support.annotation.f
        public static final int id_7f0100af = 2130772143;
        @android.support.annotation.f
        public static final int id_7f010093 = 2130772115;
        @android.support.annotation.f
        public static final int id_7f010010 = 2130771984;
        @android.support.annotation.f
        public static final int id_7f010012 = 2130771986;
        @android.support.annotation.f
        public static final int id_7f010011 = 2130771985;
        @android.support.annotation.f
        public static final int id_7f0100ef = 2130772207;
        @android.support.annotation.f
        public static final int id_7f0100f0 = 2130772208;
        @android.support.annotation.f
        public static final int id_7f0100b0 = 2130772144;
        @android.support.annotation.f
        public static final int id_7f010065 = 2130772069;
        @android.support.annotation.f
        public static final int id_7f010062 = 2130772066;
        @android.support.annotation.f
        public static final int id_7f010091 = 2130772113;
        @android.support.annotation.f
        public static final int id_7f010045 = 2130772037;
        @android.support.annotation.f
        public static final int id_7f0100cc = 2130772172;
        @android.support.annotation.f
        public static final int id_7f01001b = 2130771995;
        @android.support.annotation.f
        public static final int id_7f01001f = 2130771999;
        @android.support.annotation.f
        public static final int id_7f01001c = 2130771996;
        @android.support.annotation.f
        public static final int id_7f01001d = 2130771997;
        @android.support.annotation.f
        public static final int id_7f01001a = 2130771994;
        @android.support.annotation.f
        public static final int id_7f01001e = 2130771998;
        @android.support.annotation.f
        public static final int id_7f010089 = 2130772105;
        @android.support.annotation.f
        public static final int id_7f010013 = 2130771987;
        @android.support.annotation.f
        public static final int id_7f0100c6 = 2130772166;
        @android.support.annotation.f
        public static final int id_7f01005a = 2130772058;
        @android.support.annotation.f
        public static final int id_7f010059 = 2130772057;
        @android.support.annotation.f
        public static final int id_7f010009 = 2130771977;
        @android.support.annotation.f
        public static final int id_7f01000f = 2130771983;
        @android.support.annotation.f
        public static final int id_7f010067 = 2130772071;
        @android.support.annotation.f
        public static final int id_7f0100b4 = 2130772148;
        @android.support.annotation.f
        public static final int id_7f010066 = 2130772070;
        @android.support.annotation.f
        public static final int id_7f0100ac = 2130772140;
        @android.support.annotation.f
        public static final int id_7f010001 = 2130771969;
        @android.support.annotation.f
        public static final int id_7f010079 = 2130772089;
        @android.support.annotation.f
        public static final int id_7f01005d = 2130772061;
        @android.support.annotation.f
        public static final int id_7f01006e = 2130772078;
        @android.support.annotation.f
        public static final int id_7f01006d = 2130772077;
        @android.support.annotation.f
        public static final int id_7f010098 = 2130772120;
        @android.support.annotation.f
        public static final int id_7f010020 = 2130772000;
        @android.support.annotation.f
        public static final int id_7f010024 = 2130772004;
        @android.support.annotation.f
        public static final int id_7f010092 = 2130772114;
        @android.support.annotation.f
        public static final int id_7f010090 = 2130772112;
        @android.support.annotation.f
        public static final int id_7f010061 = 2130772065;
        @android.support.annotation.f
        public static final int id_7f0100e4 = 2130772196;
        @android.support.annotation.f
        public static final int id_7f010025 = 2130772005;
        @android.support.annotation.f
        public static final int id_7f010094 = 2130772116;
        @android.support.annotation.f
        public static final int id_7f010095 = 2130772117;
        @android.support.annotation.f
        public static final int id_7f0100a8 = 2130772136;
        @android.support.annotation.f
        public static final int id_7f0100a9 = 2130772137;
        @android.support.annotation.f
        public static final int id_7f010000 = 2130771968;
        @android.support.annotation.f
        public static final int id_7f010096 = 2130772118;
        @android.support.annotation.f
        public static final int id_7f010097 = 2130772119;
        @android.support.annotation.f
        public static final int id_7f0100c7 = 2130772167;
        @android.support.annotation.f
        public static final int id_7f010022 = 2130772002;
        @android.support.annotation.f
        public static final int id_7f0100e6 = 2130772198;
        @android.support.annotation.f
        public static final int id_7f0100e5 = 2130772197;
        @android.support.annotation.f
        public static final int id_7f0100aa = 2130772138;
        @android.support.annotation.f
        public static final int id_7f010083 = 2130772099;
        @android.support.annotation.f
        public static final int id_7f01008a = 2130772106;
        @android.support.annotation.f
        public static final int id_7f010087 = 2130772103;
        @android.support.annotation.f
        public static final int id_7f010085 = 2130772101;
        @android.support.annotation.f
        public static final int id_7f010086 = 2130772102;
        @android.support.annotation.f
        public static final int id_7f010084 = 2130772100;
        @android.support.annotation.f
        public static final int id_7f010081 = 2130772097;
        @android.support.annotation.f
        public static final int id_7f010082 = 2130772098;
        @android.support.annotation.f
        public static final int id_7f010088 = 2130772104;
        @android.support.annotation.f
        public static final int id_7f010046 = 2130772038;
        @android.support.annotation.f
        public static final int id_7f010078 = 2130772088;
        @android.support.annotation.f
        public static final int id_7f01000e = 2130771982;
        @android.support.annotation.f
        public static final int id_7f0100e9 = 2130772201;
        @android.support.annotation.f
        public static final int id_7f0100e3 = 2130772195;
        @android.support.annotation.f
        public static final int id_7f0100b2 = 2130772146;
        @android.support.annotation.f
        public static final int id_7f010027 = 2130772007;
        @android.support.annotation.f
        public static final int id_7f0100e8 = 2130772200;
        @android.support.annotation.f
        public static final int id_7f0100e7 = 2130772199;
        @android.support.annotation.f
        public static final int id_7f010008 = 2130771976;
        @android.support.annotation.f
        public static final int id_7f0100bb = 2130772155;
        @android.support.annotation.f
        public static final int id_7f0100bd = 2130772157;
        @android.support.annotation.f
        public static final int id_7f0100ed = 2130772205;
        @android.support.annotation.f
        public static final int id_7f0100ec = 2130772204;
        @android.support.annotation.f
        public static final int id_7f0100be = 2130772158;
        @android.support.annotation.f
        public static final int id_7f0100a3 = 2130772131;
        @android.support.annotation.f
        public static final int id_7f01007d = 2130772093;
        @android.support.annotation.f
        public static final int id_7f01007f = 2130772095;
        @android.support.annotation.f
        public static final int id_7f01007e = 2130772094;
        @android.support.annotation.f
        public static final int id_7f01006b = 2130772075;
        @android.support.annotation.f
        public static final int id_7f010021 = 2130772001;
        @android.support.annotation.f
        public static final int id_7f01006c = 2130772076;
        @android.support.annotation.f
        public static final int id_7f0100b9 = 2130772153;
        @android.support.annotation.f
        public static final int id_7f010017 = 2130771991;
        @android.support.annotation.f
        public static final int id_7f010015 = 2130771989;
        @android.support.annotation.f
        public static final int id_7f0100ce = 2130772174;
        @android.support.annotation.f
        public static final int id_7f0100c5 = 2130772165;
        @android.support.annotation.f
        public static final int id_7f0100a2 = 2130772130;
        @android.support.annotation.f
        public static final int id_7f0100ad = 2130772141;
        @android.support.annotation.f
        public static final int id_7f0100c8 = 2130772168;
        @android.support.annotation.f
        public static final int id_7f010002 = 2130771970;
        @android.support.annotation.f
        public static final int id_7f010019 = 2130771993;
        @android.support.annotation.f
        public static final int id_7f01005f = 2130772063;
        @android.support.annotation.f
        public static final int id_7f010014 = 2130771988;
        @android.support.annotation.f
        public static final int id_7f01000d = 2130771981;
        @android.support.annotation.f
        public static final int id_7f0100c4 = 2130772164;
        @android.support.annotation.f
        public static final int id_7f01006f = 2130772079;
        @android.support.annotation.f
        public static final int id_7f010016 = 2130771990;
        @android.support.annotation.f
        public static final int id_7f010023 = 2130772003;
        @android.support.annotation.f
        public static final int id_7f010003 = 2130771971;
        @android.support.annotation.f
        public static final int id_7f010018 = 2130771992;
        @android.support.annotation.f
        public static final int id_7f0100c3 = 2130772163;
        @android.support.annotation.f
        public static final int id_7f0100bf = 2130772159;
        @android.support.annotation.f
        public static final int id_7f010080 = 2130772096;
        @android.support.annotation.f
        public static final int id_7f01005b = 2130772059;
        @android.support.annotation.f
        public static final int id_7f010029 = 2130772009;
        @android.support.annotation.f
        public static final int id_7f010026 = 2130772006;
        @android.support.annotation.f
        public static final int id_7f0100a0 = 2130772128;
        @android.support.annotation.f
        public static final int id_7f01007a = 2130772090;
        @android.support.annotation.f
        public static final int id_7f010074 = 2130772084;
        @android.support.annotation.f
        public static final int id_7f010076 = 2130772086;
        @android.support.annotation.f
        public static final int id_7f010075 = 2130772085;
        @android.support.annotation.f
        public static final int id_7f010077 = 2130772087;
        @android.support.annotation.f
        public static final int id_7f01003f = 2130772031;
        @android.support.annotation.f
        public static final int id_7f0100bc = 2130772156;
        @android.support.annotation.f
        public static final int id_7f0100a6 = 2130772134;
        @android.support.annotation.f
        public static final int id_7f010005 = 2130771973;
        @android.support.annotation.f
        public static final int id_7f0100ba = 2130772154;
        @android.support.annotation.f
        public static final int id_7f0100cf = 2130772175;
        @android.support.annotation.f
        public static final int id_7f01000a = 2130771978;
        @android.support.annotation.f
        public static final int id_7f0100dc = 2130772188;
        @android.support.annotation.f
        public static final int id_7f0100eb = 2130772203;
        @android.support.annotation.f
        public static final int id_7f01000c = 2130771980;
        @android.support.annotation.f
        public static final int id_7f0100cd = 2130772173;
        @android.support.annotation.f
        public static final int id_7f0100d7 = 2130772183;
        @android.support.annotation.f
        public static final int id_7f0100d8 = 2130772184;
        @android.support.annotation.f
        public static final int id_7f01009f = 2130772127;
        @android.support.annotation.f
        public static final int id_7f0100d6 = 2130772182;
        @android.support.annotation.f
        public static final int id_7f01002f = 2130772015;
        @android.support.annotation.f
        public static final int id_7f010056 = 2130772054;
        @android.support.annotation.f
        public static final int id_7f01007b = 2130772091;
        @android.support.annotation.f
        public static final int id_7f01007c = 2130772092;
        @android.support.annotation.f
        public static final int id_7f010058 = 2130772056;
        @android.support.annotation.f
        public static final int id_7f010071 = 2130772081;
        @android.support.annotation.f
        public static final int id_7f010070 = 2130772080;
        @android.support.annotation.f
        public static final int id_7f010057 = 2130772055;
        @android.support.annotation.f
        public static final int id_7f01008f = 2130772111;
        @android.support.annotation.f
        public static final int id_7f010072 = 2130772082;
        @android.support.annotation.f
        public static final int id_7f0100ee = 2130772206;
        @android.support.annotation.f
        public static final int id_7f0100b1 = 2130772145;
        @android.support.annotation.f
        public static final int id_7f010099 = 2130772121;
        @android.support.annotation.f
        public static final int id_7f0100a4 = 2130772132;
        @android.support.annotation.f
        public static final int id_7f01009a = 2130772122;
        @android.support.annotation.f
        public static final int id_7f01009b = 2130772123;
        @android.support.annotation.f
        public static final int id_7f01009c = 2130772124;
        @android.support.annotation.f
        public static final int id_7f0100c1 = 2130772161;
        @android.support.annotation.f
        public static final int id_7f0100ca = 2130772170;
        @android.support.annotation.f
        public static final int id_7f0100c9 = 2130772169;
        @android.support.annotation.f
        public static final int id_7f010073 = 2130772083;
        @android.support.annotation.f
        public static final int id_7f01009d = 2130772125;
        @android.support.annotation.f
        public static final int id_7f010063 = 2130772067;
        @android.support.annotation.f
        public static final int id_7f010064 = 2130772068;
        @android.support.annotation.f
        public static final int id_7f010004 = 2130771972;
        @android.support.annotation.f
        public static final int id_7f0100b5 = 2130772149;
        @android.support.annotation.f
        public static final int id_7f0100b3 = 2130772147;
        @android.support.annotation.f
        public static final int id_7f0100da = 2130772186;
        @android.support.annotation.f
        public static final int id_7f01002a = 2130772010;
        @android.support.annotation.f
        public static final int id_7f010028 = 2130772008;
        @android.support.annotation.f
        public static final int id_7f0100a5 = 2130772133;
        @android.support.annotation.f
        public static final int id_7f0100c0 = 2130772160;
        @android.support.annotation.f
        public static final int id_7f0100ab = 2130772139;
        @android.support.annotation.f
        public static final int id_7f01005e = 2130772062;
        @android.support.annotation.f
        public static final int id_7f01009e = 2130772126;
        @android.support.annotation.f
        public static final int id_7f0100d9 = 2130772185;
        @android.support.annotation.f
        public static final int id_7f01002b = 2130772011;
        @android.support.annotation.f
        public static final int id_7f0100c2 = 2130772162;
        @android.support.annotation.f
        public static final int id_7f010044 = 2130772036;
        @android.support.annotation.f
        public static final int id_7f010033 = 2130772019;
        @android.support.annotation.f
        public static final int id_7f010037 = 2130772023;
        @android.support.annotation.f
        public static final int id_7f010035 = 2130772021;
        @android.support.annotation.f
        public static final int id_7f010034 = 2130772020;
        @android.support.annotation.f
        public static final int id_7f010036 = 2130772022;
        @android.support.annotation.f
        public static final int id_7f010038 = 2130772024;
        @android.support.annotation.f
        public static final int id_7f010039 = 2130772025;
        @android.support.annotation.f
        public static final int id_7f010031 = 2130772017;
        @android.support.annotation.f
        public static final int id_7f0100d5 = 2130772181;
        @android.support.annotation.f
        public static final int id_7f0100d0 = 2130772176;
        @android.support.annotation.f
        public static final int id_7f0100d1 = 2130772177;
        @android.support.annotation.f
        public static final int id_7f01002c = 2130772012;
        @android.support.annotation.f
        public static final int id_7f01002d = 2130772013;
        @android.support.annotation.f
        public static final int id_7f01002e = 2130772014;
        @android.support.annotation.f
        public static final int id_7f010006 = 2130771974;
        @android.support.annotation.f
        public static final int id_7f0100dd = 2130772189;
        @android.support.annotation.f
        public static final int id_7f0100e1 = 2130772193;
        @android.support.annotation.f
        public static final int id_7f0100df = 2130772191;
        @android.support.annotation.f
        public static final int id_7f0100de = 2130772190;
        @android.support.annotation.f
        public static final int id_7f0100e0 = 2130772192;
        @android.support.annotation.f
        public static final int id_7f0100e2 = 2130772194;
        @android.support.annotation.f
        public static final int id_7f0100db = 2130772187;
        @android.support.annotation.f
        public static final int id_7f0100ea = 2130772202;
        @android.support.annotation.f
        public static final int id_7f01000b = 2130771979;
        @android.support.annotation.f
        public static final int id_7f01006a = 2130772074;
        @android.support.annotation.f
        public static final int id_7f010069 = 2130772073;
        @android.support.annotation.f
        public static final int id_7f0100d2 = 2130772178;
        @android.support.annotation.f
        public static final int id_7f0100d3 = 2130772179;
        @android.support.annotation.f
        public static final int id_7f0100d4 = 2130772180;
        @android.support.annotation.f
        public static final int id_7f010007 = 2130771975;
        @android.support.annotation.f
        public static final int id_7f0100cb = 2130772171;
        @android.support.annotation.f
        public static final int id_7f0100f1 = 2130772209;
        @android.support.annotation.f
        public static final int id_7f010030 = 2130772016;
        @android.support.annotation.f
        public static final int id_7f010032 = 2130772018;
        @android.support.annotation.f
        public static final int id_7f010041 = 2130772033;
        @android.support.annotation.f
        public static final int id_7f010040 = 2130772032;
        @android.support.annotation.f
        public static final int id_7f01003b = 2130772027;
        @android.support.annotation.f
        public static final int id_7f01003a = 2130772026;
        @android.support.annotation.f
        public static final int id_7f01003c = 2130772028;
        @android.support.annotation.f
        public static final int id_7f010042 = 2130772034;
        @android.support.annotation.f
        public static final int id_7f010043 = 2130772035;
        @android.support.annotation.f
        public static final int id_7f010060 = 2130772064;
        @android.support.annotation.f
        public static final int id_7f01005c = 2130772060;
        @android.support.annotation.f
        public static final int id_7f0100b6 = 2130772150;
        @android.support.annotation.f
        public static final int id_7f010047 = 2130772039;
        @android.support.annotation.f
        public static final int id_7f010048 = 2130772040;
        @android.support.annotation.f
        public static final int id_7f01004b = 2130772043;
        @android.support.annotation.f
        public static final int id_7f01004a = 2130772042;
        @android.support.annotation.f
        public static final int id_7f01004d = 2130772045;
        @android.support.annotation.f
        public static final int id_7f01004f = 2130772047;
        @android.support.annotation.f
        public static final int id_7f01004e = 2130772046;
        @android.support.annotation.f
        public static final int id_7f010053 = 2130772051;
        @android.support.annotation.f
        public static final int id_7f010050 = 2130772048;
        @android.support.annotation.f
        public static final int id_7f010055 = 2130772053;
        @android.support.annotation.f
        public static final int id_7f010051 = 2130772049;
        @android.support.annotation.f
        public static final int id_7f010052 = 2130772050;

    }
}
