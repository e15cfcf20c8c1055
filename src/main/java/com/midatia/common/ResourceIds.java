/*
 * Holds Android resource identifiers as plain int constants, split into nested classes by the
 * support annotation on each field. None of the classes has a method or any mutable state. Each
 * field is a public static final int set from a literal, so javac treats it as a compile-time
 * constant and copies the number into every class that reads it; changing a value here does not
 * affect callers that are already compiled until they are rebuilt. A value follows the platform's
 * packed 0xPPTTEEEE layout (package byte, type byte, 16-bit entry index), and a field's name
 * spells its value in hex, e.g. id_7f060000 = 2131099648 = 0x7f060000.
 */
package com.midatia.common;

/**
 * Outer holder with no fields or methods of its own, so its only job is to be a namespace: callers
 * write ResourceIds.ColorRes.id_7f0a0000 and similar. Because it is final it cannot be subclassed,
 * and because it declares no constructor it gets Java's implicit public no-argument one. An
 * instance of it has nothing to offer, since every member is static.
 */
public final class ResourceIds {
    public static final class MiscRes {

        /**
         * id_7f06000e: the group base 0x7f060000 is 32518 × 65536 = 2131099648, and entry 0x0e
         * adds 14, which gives 2131099662. The listing starts partway through the range and
         * reaches entry 0x00 only further down, so a field's position in this class says nothing
         * about its numeric rank.
         */
        @android.support.annotation.StringRes
        public static final int id_7f06000e = 2131099662;
        @android.support.annotation.StringRes
        public static final int id_7f06000f = 2131099663;
        @android.support.annotation.StringRes
        public static final int id_7f060010 = 2131099664;
        @android.support.annotation.StringRes
        public static final int id_7f060011 = 2131099665;
        @android.support.annotation.StringRes
        public static final int id_7f060012 = 2131099666;
        /**
         * id_7f060021 is declared between entries 0x12 and 0x13, but its value 2131099681 is
         * 2131099648 + 33, and 0x21 = 33. Reordering these declarations changes no value, because
         * each field is initialised from its own literal and none reads another, so Java's textual
         * initialisation order has nothing to act on.
         */
        @android.support.annotation.StringRes
        public static final int id_7f060021 = 2131099681;
        @android.support.annotation.StringRes
        public static final int id_7f060013 = 2131099667;
        @android.support.annotation.StringRes
        public static final int id_7f060014 = 2131099668;
        /**
         * id_7f060022 = 2131099682 (0x22 = 34) begins a run of five names, 0x22 through 0x26, that
         * do appear back to back in ascending order. The last of them, id_7f060026 = 2131099686,
         * is the highest entry in MiscRes: 2131099648 + 38.
         */
        @android.support.annotation.StringRes
        public static final int id_7f060022 = 2131099682;
        @android.support.annotation.StringRes
        public static final int id_7f060023 = 2131099683;
        @android.support.annotation.StringRes
        public static final int id_7f060024 = 2131099684;
        @android.support.annotation.StringRes
        public static final int id_7f060025 = 2131099685;
        @android.support.annotation.StringRes
        public static final int id_7f060026 = 2131099686;
        /**
         * id_7f060000 = 2131099648 is entry 0, the bare base of the group. A zero entry index
         * still gives a large nonzero int, because the package and type bytes fill the upper bits.
         * So it cannot be confused with 0, the value Resources.getIdentifier returns when nothing
         * matches.
         */
        @android.support.annotation.StringRes
        public static final int id_7f060000 = 2131099648;
        @android.support.annotation.StringRes
        public static final int id_7f060001 = 2131099649;
        @android.support.annotation.StringRes
        public static final int id_7f060002 = 2131099650;
        @android.support.annotation.StringRes
        public static final int id_7f060003 = 2131099651;
        @android.support.annotation.StringRes
        public static final int id_7f060004 = 2131099652;
        @android.support.annotation.StringRes
        public static final int id_7f060005 = 2131099653;
        /**
         * Splitting a value into its parts is plain bit arithmetic. Take id_7f060006 = 2131099654:
         * 2131099654 >>> 24 is 127 (0x7f), (2131099654 >>> 16) & 0xff is 6 (0x06), and 2131099654
         * & 0xffff is also 6. Here the type byte and the entry index only happen to be equal.
         */
        @android.support.annotation.StringRes
        public static final int id_7f060006 = 2131099654;
        @android.support.annotation.StringRes
        public static final int id_7f060007 = 2131099655;
        @android.support.annotation.StringRes
        public static final int id_7f060008 = 2131099656;
        @android.support.annotation.StringRes
        public static final int id_7f060009 = 2131099657;
        /**
         * id_7f060015 = 2131099669 (2131099648 + 21) opens a run of twelve names, 0x15 through
         * 0x20, listed one after another in ascending order. The run ends at id_7f060020 =
         * 2131099680, since 0x20 = 32. Runs like this one and the 0x00 to 0x09 run above make up
         * most of this class.
         */
        @android.support.annotation.StringRes
        public static final int id_7f060015 = 2131099669;
        @android.support.annotation.StringRes
        public static final int id_7f060016 = 2131099670;
        @android.support.annotation.StringRes
        public static final int id_7f060017 = 2131099671;
        @android.support.annotation.StringRes
        public static final int id_7f060018 = 2131099672;
        @android.support.annotation.StringRes
        public static final int id_7f060019 = 2131099673;
        @android.support.annotation.StringRes
        public static final int id_7f06001a = 2131099674;
        @android.support.annotation.StringRes
        public static final int id_7f06001b = 2131099675;
        @android.support.annotation.StringRes
        public static final int id_7f06001c = 2131099676;
        @android.support.annotation.StringRes
        public static final int id_7f06001d = 2131099677;
        @android.support.annotation.StringRes
        public static final int id_7f06001e = 2131099678;
        @android.support.annotation.StringRes
        public static final int id_7f06001f = 2131099679;
        @android.support.annotation.StringRes
        public static final int id_7f060020 = 2131099680;
        /**
         * The final four, 0x0a through 0x0d, fill the gap between entry 0x09 and entry 0x0e. For
         * example id_7f06000a = 2131099658 = 2131099648 + 10. With these in place, the names cover
         * 0x00 to 0x26 with no holes.
         */
        @android.support.annotation.StringRes
        public static final int id_7f06000a = 2131099658;
        @android.support.annotation.StringRes
        public static final int id_7f06000b = 2131099659;
        @android.support.annotation.StringRes
        public static final int id_7f06000c = 2131099660;
        /**
         * Because these are compile-time constants, a caller may write id_7f06000d (2131099661) as
         * a case label in a switch over an int string-resource ID. A static field that is not
         * final, or one set from a method call, would be rejected there by the compiler.
         */
        @android.support.annotation.StringRes
        public static final int id_7f06000d = 2131099661;

    }
    public static final class LayoutRes {

        /**
         * The names run from 0x00 to 0x07 in declaration order, so the values go up by one from
         * 2131492864. That base is 0x7f0c0000, i.e. 32524 × 65536, and it also equals id_7f0c0000
         * here.
         */
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0000 = 2131492864;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0001 = 2131492865;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0002 = 2131492866;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0003 = 2131492867;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0004 = 2131492868;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0005 = 2131492869;
        /**
         * id_7f0c0006 = 2131492870 = 2131492864 + 6. Even id_7f0c0007 = 2131492871, the group's
         * top entry, is far below Integer.MAX_VALUE (2147483647). Any value whose top byte is 0x7f
         * keeps the sign bit clear, so it stays positive and signed comparisons with < or > behave
         * as they would on unsigned IDs.
         */
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0006 = 2131492870;
        @android.support.annotation.IntegerRes
        public static final int id_7f0c0007 = 2131492871;

    }
    public static final class StringRes {

        /**
         * id_7f0b0064: the base 0x7f0b0000 is 32523 × 65536 = 2131427328, and 0x64 is 100, giving
         * 2131427428. The same base applies to every sibling below, so each value is 2131427328
         * plus the last two hex digits of its name read as a number.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0064 = 2131427428;
        /**
         * id_7f0b0048 = 2131427400, because 0x48 = 72 and 2131427328 + 72 = 2131427400. Its
         * neighbours in the listing (0x6c, 0x28, 0x3b) are unrelated in value, which shows the
         * declaration order is not sorted.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0048 = 2131427400;
        @android.support.annotation.IdRes
        public static final int id_7f0b006c = 2131427436;
        @android.support.annotation.IdRes
        public static final int id_7f0b0028 = 2131427368;
        @android.support.annotation.IdRes
        public static final int id_7f0b003b = 2131427387;
        /**
         * id_7f0b0004 = 2131427332 and id_7f0b0005 = 2131427333 are declared together and differ
         * by exactly one, matching their adjacent entry indexes 4 and 5.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0004 = 2131427332;
        @android.support.annotation.IdRes
        public static final int id_7f0b0005 = 2131427333;
        @android.support.annotation.IdRes
        public static final int id_7f0b0042 = 2131427394;
        @android.support.annotation.IdRes
        public static final int id_7f0b0041 = 2131427393;
        @android.support.annotation.IdRes
        public static final int id_7f0b004f = 2131427407;
        @android.support.annotation.IdRes
        public static final int id_7f0b0034 = 2131427380;
        @android.support.annotation.IdRes
        public static final int id_7f0b0016 = 2131427350;
        @android.support.annotation.IdRes
        public static final int id_7f0b0053 = 2131427411;
        @android.support.annotation.IdRes
        public static final int id_7f0b0025 = 2131427365;
        @android.support.annotation.IdRes
        public static final int id_7f0b0076 = 2131427446;
        @android.support.annotation.IdRes
        public static final int id_7f0b0006 = 2131427334;
        @android.support.annotation.IdRes
        public static final int id_7f0b0032 = 2131427378;
        @android.support.annotation.IdRes
        public static final int id_7f0b0047 = 2131427399;
        @android.support.annotation.IdRes
        public static final int id_7f0b0007 = 2131427335;
        @android.support.annotation.IdRes
        public static final int id_7f0b0017 = 2131427351;
        @android.support.annotation.IdRes
        public static final int id_7f0b0036 = 2131427382;
        /**
         * id_7f0b0071 = 2131427441, since 0x71 = 113. An int ID like this is compared with ==, not
         * equals, because int is a primitive. This works, for example, when testing View.getId()
         * inside a click handler.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0071 = 2131427441;
        @android.support.annotation.IdRes
        public static final int id_7f0b0029 = 2131427369;
        @android.support.annotation.IdRes
        public static final int id_7f0b0033 = 2131427379;
        @android.support.annotation.IdRes
        public static final int id_7f0b006d = 2131427437;
        @android.support.annotation.IdRes
        public static final int id_7f0b0008 = 2131427336;
        @android.support.annotation.IdRes
        public static final int id_7f0b0063 = 2131427427;
        /**
         * id_7f0b001f = 2131427359: 0x1f = 31, and 2131427328 + 31 = 2131427359. Entries 0x1f,
         * 0x20, 0x21 and 0x22 are spread across the listing, so scanning nearby lines will not
         * show whether an index is already used; searching the name will.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b001f = 2131427359;
        @android.support.annotation.IdRes
        public static final int id_7f0b0040 = 2131427392;
        @android.support.annotation.IdRes
        public static final int id_7f0b003c = 2131427388;
        @android.support.annotation.IdRes
        public static final int id_7f0b003d = 2131427389;
        @android.support.annotation.IdRes
        public static final int id_7f0b0055 = 2131427413;
        /**
         * id_7f0b0054 (2131427412) is declared after id_7f0b0055 (2131427413). This has no effect
         * on either value, because neither initialiser refers to the other field.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0054 = 2131427412;
        @android.support.annotation.IdRes
        public static final int id_7f0b0056 = 2131427414;
        @android.support.annotation.IdRes
        public static final int id_7f0b005b = 2131427419;
        @android.support.annotation.IdRes
        public static final int id_7f0b0057 = 2131427415;
        @android.support.annotation.IdRes
        public static final int id_7f0b005d = 2131427421;
        @android.support.annotation.IdRes
        public static final int id_7f0b0058 = 2131427416;
        @android.support.annotation.IdRes
        public static final int id_7f0b0059 = 2131427417;
        @android.support.annotation.IdRes
        public static final int id_7f0b005a = 2131427418;
        @android.support.annotation.IdRes
        public static final int id_7f0b005e = 2131427422;
        @android.support.annotation.IdRes
        public static final int id_7f0b005f = 2131427423;
        /**
         * id_7f0b0049 = 2131427401 (0x49 = 73) is followed by entries 0x19, 0x1a and 0x1b, which
         * are 2131427353, 2131427354 and 2131427355. Those three form a short ascending run inside
         * an otherwise shuffled list.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0049 = 2131427401;
        @android.support.annotation.IdRes
        public static final int id_7f0b0019 = 2131427353;
        @android.support.annotation.IdRes
        public static final int id_7f0b001a = 2131427354;
        @android.support.annotation.IdRes
        public static final int id_7f0b001b = 2131427355;
        /**
         * id_7f0b007b = 2131427451, since 0x7b = 123. Together with id_7f0b007c = 2131427452 (0x7c
         * = 124), declared a little further down, it marks the top of this group's range, and 124
         * − 0 + 1 gives the 125 entries declared.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b007b = 2131427451;
        @android.support.annotation.IdRes
        public static final int id_7f0b0039 = 2131427385;
        @android.support.annotation.IdRes
        public static final int id_7f0b000f = 2131427343;
        @android.support.annotation.IdRes
        public static final int id_7f0b0020 = 2131427360;
        @android.support.annotation.IdRes
        public static final int id_7f0b0021 = 2131427361;
        @android.support.annotation.IdRes
        public static final int id_7f0b0022 = 2131427362;
        @android.support.annotation.IdRes
        public static final int id_7f0b0065 = 2131427429;
        @android.support.annotation.IdRes
        public static final int id_7f0b0009 = 2131427337;
        @android.support.annotation.IdRes
        public static final int id_7f0b007c = 2131427452;
        @android.support.annotation.IdRes
        public static final int id_7f0b000a = 2131427338;
        @android.support.annotation.IdRes
        public static final int id_7f0b000b = 2131427339;
        @android.support.annotation.IdRes
        public static final int id_7f0b0072 = 2131427442;
        @android.support.annotation.IdRes
        public static final int id_7f0b0074 = 2131427444;
        @android.support.annotation.IdRes
        public static final int id_7f0b0013 = 2131427347;
        @android.support.annotation.IdRes
        public static final int id_7f0b0035 = 2131427381;
        @android.support.annotation.IdRes
        public static final int id_7f0b000c = 2131427340;
        /**
         * id_7f0b0079 = 2131427449: 0x79 is 121, and 2131427328 + 121 = 2131427449.
         * View.generateViewId hands out values below 0x00FFFFFF, so an ID made at runtime that way
         * cannot equal any 0x7f-prefixed constant such as this one.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0079 = 2131427449;
        @android.support.annotation.IdRes
        public static final int id_7f0b0066 = 2131427430;
        @android.support.annotation.IdRes
        public static final int id_7f0b0026 = 2131427366;
        @android.support.annotation.IdRes
        public static final int id_7f0b001e = 2131427358;
        @android.support.annotation.IdRes
        public static final int id_7f0b002a = 2131427370;
        @android.support.annotation.IdRes
        public static final int id_7f0b0018 = 2131427352;
        /**
         * id_7f0b0014 = 2131427348 (0x14 = 20). The nearby pair id_7f0b006f and id_7f0b0069 shows
         * how far apart neighbouring declarations can be: 2131427439 and 2131427433, six apart,
         * with 0x68 declared right after them.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0014 = 2131427348;
        @android.support.annotation.IdRes
        public static final int id_7f0b006f = 2131427439;
        @android.support.annotation.IdRes
        public static final int id_7f0b0069 = 2131427433;
        @android.support.annotation.IdRes
        public static final int id_7f0b0068 = 2131427432;
        @android.support.annotation.IdRes
        public static final int id_7f0b003a = 2131427386;
        /**
         * id_7f0b000d = 2131427341 and id_7f0b000e = 2131427342 are declared together. Adding 13
         * and 14 to 2131427328 gives these values, so the pair is consecutive both in the listing
         * and in value.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b000d = 2131427341;
        @android.support.annotation.IdRes
        public static final int id_7f0b000e = 2131427342;
        @android.support.annotation.IdRes
        public static final int id_7f0b007a = 2131427450;
        @android.support.annotation.IdRes
        public static final int id_7f0b004a = 2131427402;
        @android.support.annotation.IdRes
        public static final int id_7f0b006e = 2131427438;
        @android.support.annotation.IdRes
        public static final int id_7f0b006a = 2131427434;
        @android.support.annotation.IdRes
        public static final int id_7f0b0051 = 2131427409;
        @android.support.annotation.IdRes
        public static final int id_7f0b004b = 2131427403;
        @android.support.annotation.IdRes
        public static final int id_7f0b005c = 2131427420;
        @android.support.annotation.IdRes
        public static final int id_7f0b0015 = 2131427349;
        @android.support.annotation.IdRes
        public static final int id_7f0b0075 = 2131427445;
        @android.support.annotation.IdRes
        public static final int id_7f0b0073 = 2131427443;
        @android.support.annotation.IdRes
        public static final int id_7f0b003f = 2131427391;
        /**
         * id_7f0b003e = 2131427390 (0x3e = 62) is declared after id_7f0b003f = 2131427391. This is
         * another place where two IDs one apart in value appear in reverse order, and it changes
         * nothing at runtime.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b003e = 2131427390;
        @android.support.annotation.IdRes
        public static final int id_7f0b006b = 2131427435;
        @android.support.annotation.IdRes
        public static final int id_7f0b0037 = 2131427383;
        @android.support.annotation.IdRes
        public static final int id_7f0b0046 = 2131427398;
        @android.support.annotation.IdRes
        public static final int id_7f0b0044 = 2131427396;
        @android.support.annotation.IdRes
        public static final int id_7f0b002d = 2131427373;
        @android.support.annotation.IdRes
        public static final int id_7f0b0043 = 2131427395;
        /**
         * id_7f0b0010, id_7f0b0011 and id_7f0b0012 are 2131427344, 2131427345 and 2131427346, i.e.
         * 2131427328 plus 16, 17 and 18. Since they are literals, a caller that switches over them
         * gets three distinct case labels, and javac rejects a switch that repeats one.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0010 = 2131427344;
        @android.support.annotation.IdRes
        public static final int id_7f0b0011 = 2131427345;
        @android.support.annotation.IdRes
        public static final int id_7f0b0012 = 2131427346;
        @android.support.annotation.IdRes
        public static final int id_7f0b001c = 2131427356;
        @android.support.annotation.IdRes
        public static final int id_7f0b0077 = 2131427447;
        @android.support.annotation.IdRes
        public static final int id_7f0b0078 = 2131427448;
        @android.support.annotation.IdRes
        public static final int id_7f0b002b = 2131427371;
        @android.support.annotation.IdRes
        public static final int id_7f0b0023 = 2131427363;
        /**
         * id_7f0b0000 = 2131427328 is the smallest value in this class, because entry 0 is the
         * lowest index and it is present. Subtracting it from a sibling gives that sibling's entry
         * index, for example id_7f0b0064 − id_7f0b0000 = 100.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0000 = 2131427328;
        @android.support.annotation.IdRes
        public static final int id_7f0b0050 = 2131427408;
        @android.support.annotation.IdRes
        public static final int id_7f0b004c = 2131427404;
        @android.support.annotation.IdRes
        public static final int id_7f0b0001 = 2131427329;
        /**
         * id_7f0b002f = 2131427375 (0x2f = 47) is declared just before id_7f0b002e = 2131427374
         * (0x2e = 46). The declaration order is unrelated to which value is larger.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b002f = 2131427375;
        @android.support.annotation.IdRes
        public static final int id_7f0b002e = 2131427374;
        @android.support.annotation.IdRes
        public static final int id_7f0b0060 = 2131427424;
        @android.support.annotation.IdRes
        public static final int id_7f0b0052 = 2131427410;
        @android.support.annotation.IdRes
        public static final int id_7f0b0067 = 2131427431;
        @android.support.annotation.IdRes
        public static final int id_7f0b0061 = 2131427425;
        /**
         * id_7f0b0002 = 2131427330 and id_7f0b0003 = 2131427331 complete the lowest entries with
         * 0x00 and 0x01, declared a few lines up. Together with 0x04 and 0x05 near the top,
         * entries 0 to 5 are all present.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0002 = 2131427330;
        @android.support.annotation.IdRes
        public static final int id_7f0b0003 = 2131427331;
        @android.support.annotation.IdRes
        public static final int id_7f0b004e = 2131427406;
        @android.support.annotation.IdRes
        public static final int id_7f0b004d = 2131427405;
        @android.support.annotation.IdRes
        public static final int id_7f0b0030 = 2131427376;
        /**
         * id_7f0b0062 = 2131427426, since 0x62 = 98 and 2131427328 + 98 = 2131427426. It sits
         * between 0x30 and 0x70 in the listing, well apart from 0x60 and 0x61.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0062 = 2131427426;
        @android.support.annotation.IdRes
        public static final int id_7f0b0070 = 2131427440;
        @android.support.annotation.IdRes
        public static final int id_7f0b0031 = 2131427377;
        @android.support.annotation.IdRes
        public static final int id_7f0b001d = 2131427357;
        @android.support.annotation.IdRes
        public static final int id_7f0b0045 = 2131427397;
        @android.support.annotation.IdRes
        public static final int id_7f0b0027 = 2131427367;
        @android.support.annotation.IdRes
        public static final int id_7f0b0024 = 2131427364;
        @android.support.annotation.IdRes
        public static final int id_7f0b002c = 2131427372;
        /**
         * id_7f0b0038 = 2131427384: 0x38 is 56, and 2131427328 + 56 = 2131427384. It is the last
         * declaration in StringRes, and it fills the slot between 0x37 and 0x39, which are
         * declared much earlier.
         */
        @android.support.annotation.IdRes
        public static final int id_7f0b0038 = 2131427384;

    }
    public static final class DrawableRes {

        /**
         * id_7f02001a: the base 0x7f020000 is 32514 × 65536 = 2130837504, and 0x1a = 26, giving
         * 2130837530. This first run climbs one at a time up to id_7f020033 = 2130837555 (0x33 =
         * 51), which is 26 values.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f02001a = 2130837530;
        @android.support.annotation.DrawableRes
        public static final int id_7f02001b = 2130837531;
        @android.support.annotation.DrawableRes
        public static final int id_7f02001c = 2130837532;
        @android.support.annotation.DrawableRes
        public static final int id_7f02001d = 2130837533;
        @android.support.annotation.DrawableRes
        public static final int id_7f02001e = 2130837534;
        @android.support.annotation.DrawableRes
        public static final int id_7f02001f = 2130837535;
        @android.support.annotation.DrawableRes
        public static final int id_7f020020 = 2130837536;
        @android.support.annotation.DrawableRes
        public static final int id_7f020021 = 2130837537;
        @android.support.annotation.DrawableRes
        public static final int id_7f020022 = 2130837538;
        @android.support.annotation.DrawableRes
        public static final int id_7f020023 = 2130837539;
        @android.support.annotation.DrawableRes
        public static final int id_7f020024 = 2130837540;
        @android.support.annotation.DrawableRes
        public static final int id_7f020025 = 2130837541;
        /**
         * id_7f020026 = 2130837542 (2130837504 + 38) sits in the middle of that first run. Its
         * neighbours are one less and one more, so a gap or a repeated value in this stretch would
         * be easy to spot.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f020026 = 2130837542;
        @android.support.annotation.DrawableRes
        public static final int id_7f020027 = 2130837543;
        @android.support.annotation.DrawableRes
        public static final int id_7f020028 = 2130837544;
        @android.support.annotation.DrawableRes
        public static final int id_7f020029 = 2130837545;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002a = 2130837546;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002b = 2130837547;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002c = 2130837548;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002d = 2130837549;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002e = 2130837550;
        @android.support.annotation.DrawableRes
        public static final int id_7f02002f = 2130837551;
        @android.support.annotation.DrawableRes
        public static final int id_7f020030 = 2130837552;
        @android.support.annotation.DrawableRes
        public static final int id_7f020031 = 2130837553;
        @android.support.annotation.DrawableRes
        public static final int id_7f020032 = 2130837554;
        @android.support.annotation.DrawableRes
        public static final int id_7f020033 = 2130837555;
        /**
         * id_7f020000 = 2130837504 stands alone between the run ending at 0x33 and the run
         * starting at 0x4e. 0x4e = 78 gives 2130837582 for the next declaration.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f020000 = 2130837504;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004e = 2130837582;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004f = 2130837583;
        @android.support.annotation.DrawableRes
        public static final int id_7f020050 = 2130837584;
        @android.support.annotation.DrawableRes
        public static final int id_7f020051 = 2130837585;
        @android.support.annotation.DrawableRes
        public static final int id_7f020052 = 2130837586;
        @android.support.annotation.DrawableRes
        public static final int id_7f020053 = 2130837587;
        @android.support.annotation.DrawableRes
        public static final int id_7f020054 = 2130837588;
        @android.support.annotation.DrawableRes
        public static final int id_7f020055 = 2130837589;
        @android.support.annotation.DrawableRes
        public static final int id_7f020056 = 2130837590;
        @android.support.annotation.DrawableRes
        public static final int id_7f020057 = 2130837591;
        @android.support.annotation.DrawableRes
        public static final int id_7f020058 = 2130837592;
        @android.support.annotation.DrawableRes
        public static final int id_7f020059 = 2130837593;
        @android.support.annotation.DrawableRes
        public static final int id_7f02005a = 2130837594;
        /**
         * id_7f02005f = 2130837599 and id_7f020060 = 2130837600 are declared before entries 0x5b
         * to 0x5e. 0x60 = 96 is this group's highest entry, and 2130837504 + 96 = 2130837600.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f02005f = 2130837599;
        @android.support.annotation.DrawableRes
        public static final int id_7f020060 = 2130837600;
        @android.support.annotation.DrawableRes
        public static final int id_7f02005b = 2130837595;
        @android.support.annotation.DrawableRes
        public static final int id_7f02005c = 2130837596;
        @android.support.annotation.DrawableRes
        public static final int id_7f02005d = 2130837597;
        @android.support.annotation.DrawableRes
        public static final int id_7f02005e = 2130837598;
        /**
         * id_7f020034 = 2130837556 (0x34 = 52) opens a run ending at id_7f02004d = 2130837581
         * (0x4d = 77). That is 26 values, and it fills the whole gap between entry 0x33 and entry
         * 0x4e.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f020034 = 2130837556;
        @android.support.annotation.DrawableRes
        public static final int id_7f020035 = 2130837557;
        @android.support.annotation.DrawableRes
        public static final int id_7f020036 = 2130837558;
        @android.support.annotation.DrawableRes
        public static final int id_7f020037 = 2130837559;
        @android.support.annotation.DrawableRes
        public static final int id_7f020038 = 2130837560;
        @android.support.annotation.DrawableRes
        public static final int id_7f020039 = 2130837561;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003a = 2130837562;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003b = 2130837563;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003c = 2130837564;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003d = 2130837565;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003e = 2130837566;
        @android.support.annotation.DrawableRes
        public static final int id_7f02003f = 2130837567;
        /**
         * id_7f020040 = 2130837568 (0x40 = 64). The run it belongs to, together with the earlier
         * one starting at 0x1a, covers entries 26 through 77 without interruption.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f020040 = 2130837568;
        @android.support.annotation.DrawableRes
        public static final int id_7f020041 = 2130837569;
        @android.support.annotation.DrawableRes
        public static final int id_7f020042 = 2130837570;
        @android.support.annotation.DrawableRes
        public static final int id_7f020043 = 2130837571;
        @android.support.annotation.DrawableRes
        public static final int id_7f020044 = 2130837572;
        @android.support.annotation.DrawableRes
        public static final int id_7f020045 = 2130837573;
        @android.support.annotation.DrawableRes
        public static final int id_7f020046 = 2130837574;
        @android.support.annotation.DrawableRes
        public static final int id_7f020047 = 2130837575;
        @android.support.annotation.DrawableRes
        public static final int id_7f020048 = 2130837576;
        @android.support.annotation.DrawableRes
        public static final int id_7f020049 = 2130837577;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004a = 2130837578;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004b = 2130837579;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004c = 2130837580;
        @android.support.annotation.DrawableRes
        public static final int id_7f02004d = 2130837581;
        /**
         * id_7f020001 = 2130837505 begins the final run, 25 values ending at id_7f020019. 0x19 is
         * 25, and 2130837504 + 25 = 2130837529.
         */
        @android.support.annotation.DrawableRes
        public static final int id_7f020001 = 2130837505;
        @android.support.annotation.DrawableRes
        public static final int id_7f020002 = 2130837506;
        @android.support.annotation.DrawableRes
        public static final int id_7f020003 = 2130837507;
        @android.support.annotation.DrawableRes
        public static final int id_7f020004 = 2130837508;
        @android.support.annotation.DrawableRes
        public static final int id_7f020005 = 2130837509;
        @android.support.annotation.DrawableRes
        public static final int id_7f020006 = 2130837510;
        @android.support.annotation.DrawableRes
        public static final int id_7f020007 = 2130837511;
        @android.support.annotation.DrawableRes
        public static final int id_7f020008 = 2130837512;
        @android.support.annotation.DrawableRes
        public static final int id_7f020009 = 2130837513;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000a = 2130837514;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000b = 2130837515;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000c = 2130837516;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000d = 2130837517;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000e = 2130837518;
        @android.support.annotation.DrawableRes
        public static final int id_7f02000f = 2130837519;
        @android.support.annotation.DrawableRes
        public static final int id_7f020010 = 2130837520;
        @android.support.annotation.DrawableRes
        public static final int id_7f020011 = 2130837521;
        @android.support.annotation.DrawableRes
        public static final int id_7f020012 = 2130837522;
        @android.support.annotation.DrawableRes
        public static final int id_7f020013 = 2130837523;
        @android.support.annotation.DrawableRes
        public static final int id_7f020014 = 2130837524;
        @android.support.annotation.DrawableRes
        public static final int id_7f020015 = 2130837525;
        @android.support.annotation.DrawableRes
        public static final int id_7f020016 = 2130837526;
        @android.support.annotation.DrawableRes
        public static final int id_7f020017 = 2130837527;
        @android.support.annotation.DrawableRes
        public static final int id_7f020018 = 2130837528;
        @android.support.annotation.DrawableRes
        public static final int id_7f020019 = 2130837529;

    }
    public static final class DimenRes {

        /**
         * id_7f070027: the base 0x7f070000 is 32519 × 65536 = 2131165184, and 0x27 = 39, so the
         * value is 2131165223. The value is a lookup key only; the size it names is read from the
         * packaged resources at runtime.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070027 = 2131165223;
        @android.support.annotation.DimenRes
        public static final int id_7f070006 = 2131165190;
        @android.support.annotation.DimenRes
        public static final int id_7f070007 = 2131165191;
        @android.support.annotation.DimenRes
        public static final int id_7f070008 = 2131165192;
        @android.support.annotation.DimenRes
        public static final int id_7f070009 = 2131165193;
        @android.support.annotation.DimenRes
        public static final int id_7f070028 = 2131165224;
        @android.support.annotation.DimenRes
        public static final int id_7f070029 = 2131165225;
        @android.support.annotation.DimenRes
        public static final int id_7f07000a = 2131165194;
        @android.support.annotation.DimenRes
        public static final int id_7f07000b = 2131165195;
        /**
         * id_7f07002a = 2131165226 (0x2a = 42) starts a run of 17 ascending names ending at
         * id_7f07003a = 2131165242. 0x3a is 58, and 58 − 42 + 1 = 17.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f07002a = 2131165226;
        @android.support.annotation.DimenRes
        public static final int id_7f07002b = 2131165227;
        @android.support.annotation.DimenRes
        public static final int id_7f07002c = 2131165228;
        @android.support.annotation.DimenRes
        public static final int id_7f07002d = 2131165229;
        @android.support.annotation.DimenRes
        public static final int id_7f07002e = 2131165230;
        @android.support.annotation.DimenRes
        public static final int id_7f07002f = 2131165231;
        @android.support.annotation.DimenRes
        public static final int id_7f070030 = 2131165232;
        @android.support.annotation.DimenRes
        public static final int id_7f070031 = 2131165233;
        @android.support.annotation.DimenRes
        public static final int id_7f070032 = 2131165234;
        @android.support.annotation.DimenRes
        public static final int id_7f070033 = 2131165235;
        @android.support.annotation.DimenRes
        public static final int id_7f070034 = 2131165236;
        @android.support.annotation.DimenRes
        public static final int id_7f070035 = 2131165237;
        @android.support.annotation.DimenRes
        public static final int id_7f070036 = 2131165238;
        @android.support.annotation.DimenRes
        public static final int id_7f070037 = 2131165239;
        @android.support.annotation.DimenRes
        public static final int id_7f070038 = 2131165240;
        @android.support.annotation.DimenRes
        public static final int id_7f070039 = 2131165241;
        @android.support.annotation.DimenRes
        public static final int id_7f07003a = 2131165242;
        @android.support.annotation.DimenRes
        public static final int id_7f07000c = 2131165196;
        /**
         * id_7f070052 = 2131165266 (0x52 = 82) starts a 14-name run ending at id_7f07005f. 0x5f =
         * 95 gives 2131165184 + 95 = 2131165279.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070052 = 2131165266;
        @android.support.annotation.DimenRes
        public static final int id_7f070053 = 2131165267;
        @android.support.annotation.DimenRes
        public static final int id_7f070054 = 2131165268;
        @android.support.annotation.DimenRes
        public static final int id_7f070055 = 2131165269;
        @android.support.annotation.DimenRes
        public static final int id_7f070056 = 2131165270;
        @android.support.annotation.DimenRes
        public static final int id_7f070057 = 2131165271;
        @android.support.annotation.DimenRes
        public static final int id_7f070058 = 2131165272;
        @android.support.annotation.DimenRes
        public static final int id_7f070059 = 2131165273;
        @android.support.annotation.DimenRes
        public static final int id_7f07005a = 2131165274;
        @android.support.annotation.DimenRes
        public static final int id_7f07005b = 2131165275;
        @android.support.annotation.DimenRes
        public static final int id_7f07005c = 2131165276;
        /**
         * id_7f07005d = 2131165277 (0x5d = 93) lies inside that run. Of the three getters,
         * getDimension returns a float, getDimensionPixelOffset truncates to an int, and
         * getDimensionPixelSize rounds, so the same ID can yield different numbers depending on
         * which one a caller uses.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f07005d = 2131165277;
        @android.support.annotation.DimenRes
        public static final int id_7f07005e = 2131165278;
        @android.support.annotation.DimenRes
        public static final int id_7f07005f = 2131165279;
        @android.support.annotation.DimenRes
        public static final int id_7f070012 = 2131165202;
        @android.support.annotation.DimenRes
        public static final int id_7f070060 = 2131165280;
        @android.support.annotation.DimenRes
        public static final int id_7f070061 = 2131165281;
        @android.support.annotation.DimenRes
        public static final int id_7f070013 = 2131165203;
        @android.support.annotation.DimenRes
        public static final int id_7f070014 = 2131165204;
        @android.support.annotation.DimenRes
        public static final int id_7f070062 = 2131165282;
        /**
         * id_7f070010 = 2131165200, since 0x10 = 16. It is a single entry declared between 0x62
         * and 0x63, whose values are 2131165282 and 2131165283.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070010 = 2131165200;
        @android.support.annotation.DimenRes
        public static final int id_7f070063 = 2131165283;
        @android.support.annotation.DimenRes
        public static final int id_7f070064 = 2131165284;
        @android.support.annotation.DimenRes
        public static final int id_7f070065 = 2131165285;
        @android.support.annotation.DimenRes
        public static final int id_7f070066 = 2131165286;
        @android.support.annotation.DimenRes
        public static final int id_7f070067 = 2131165287;
        @android.support.annotation.DimenRes
        public static final int id_7f07003b = 2131165243;
        @android.support.annotation.DimenRes
        public static final int id_7f07003c = 2131165244;
        @android.support.annotation.DimenRes
        public static final int id_7f07003d = 2131165245;
        @android.support.annotation.DimenRes
        public static final int id_7f070011 = 2131165201;
        /**
         * id_7f07003e = 2131165246 (0x3e = 62) opens a 15-name run up to id_7f07004c = 2131165260
         * (0x4c = 76). It continues directly from the 0x3b to 0x3d trio declared just before entry
         * 0x11.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f07003e = 2131165246;
        @android.support.annotation.DimenRes
        public static final int id_7f07003f = 2131165247;
        @android.support.annotation.DimenRes
        public static final int id_7f070040 = 2131165248;
        @android.support.annotation.DimenRes
        public static final int id_7f070041 = 2131165249;
        @android.support.annotation.DimenRes
        public static final int id_7f070042 = 2131165250;
        @android.support.annotation.DimenRes
        public static final int id_7f070043 = 2131165251;
        @android.support.annotation.DimenRes
        public static final int id_7f070044 = 2131165252;
        @android.support.annotation.DimenRes
        public static final int id_7f070045 = 2131165253;
        @android.support.annotation.DimenRes
        public static final int id_7f070046 = 2131165254;
        @android.support.annotation.DimenRes
        public static final int id_7f070047 = 2131165255;
        @android.support.annotation.DimenRes
        public static final int id_7f070048 = 2131165256;
        @android.support.annotation.DimenRes
        public static final int id_7f070049 = 2131165257;
        @android.support.annotation.DimenRes
        public static final int id_7f07004a = 2131165258;
        @android.support.annotation.DimenRes
        public static final int id_7f07004b = 2131165259;
        @android.support.annotation.DimenRes
        public static final int id_7f07004c = 2131165260;
        /**
         * id_7f070003 = 2131165187 (entry 3) is interleaved with the 0x4d to 0x51 entries. Entries
         * 0x03, 0x4d, 0x04 and 0x4e alternate in this stretch.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070003 = 2131165187;
        @android.support.annotation.DimenRes
        public static final int id_7f07004d = 2131165261;
        @android.support.annotation.DimenRes
        public static final int id_7f070004 = 2131165188;
        @android.support.annotation.DimenRes
        public static final int id_7f07004e = 2131165262;
        @android.support.annotation.DimenRes
        public static final int id_7f07004f = 2131165263;
        @android.support.annotation.DimenRes
        public static final int id_7f070050 = 2131165264;
        @android.support.annotation.DimenRes
        public static final int id_7f070051 = 2131165265;
        @android.support.annotation.DimenRes
        public static final int id_7f07000d = 2131165197;
        /**
         * id_7f070068 = 2131165288 (0x68 = 104) starts the five names up to id_7f07006c =
         * 2131165292. 0x6c = 108 is the highest entry in DimenRes.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070068 = 2131165288;
        @android.support.annotation.DimenRes
        public static final int id_7f070069 = 2131165289;
        @android.support.annotation.DimenRes
        public static final int id_7f07006a = 2131165290;
        @android.support.annotation.DimenRes
        public static final int id_7f07006b = 2131165291;
        @android.support.annotation.DimenRes
        public static final int id_7f07006c = 2131165292;
        @android.support.annotation.DimenRes
        public static final int id_7f070001 = 2131165185;
        @android.support.annotation.DimenRes
        public static final int id_7f07000e = 2131165198;
        @android.support.annotation.DimenRes
        public static final int id_7f07000f = 2131165199;
        @android.support.annotation.DimenRes
        public static final int id_7f070015 = 2131165205;
        @android.support.annotation.DimenRes
        public static final int id_7f070016 = 2131165206;
        @android.support.annotation.DimenRes
        public static final int id_7f070017 = 2131165207;
        /**
         * id_7f070018 = 2131165208 (0x18 = 24) ends the 0x15 to 0x18 run. Entry 0x02 follows it,
         * and then 0x19 to 0x1f continue the ascent.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070018 = 2131165208;
        @android.support.annotation.DimenRes
        public static final int id_7f070002 = 2131165186;
        @android.support.annotation.DimenRes
        public static final int id_7f070019 = 2131165209;
        @android.support.annotation.DimenRes
        public static final int id_7f07001a = 2131165210;
        @android.support.annotation.DimenRes
        public static final int id_7f07001b = 2131165211;
        @android.support.annotation.DimenRes
        public static final int id_7f07001c = 2131165212;
        @android.support.annotation.DimenRes
        public static final int id_7f07001d = 2131165213;
        @android.support.annotation.DimenRes
        public static final int id_7f07001e = 2131165214;
        @android.support.annotation.DimenRes
        public static final int id_7f07001f = 2131165215;
        /**
         * id_7f070000 = 2131165184 equals the bare base and is declared near the end. Looking it
         * up when it is absent from the app's resource table would throw
         * Resources.NotFoundException, as any ID would.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070000 = 2131165184;
        @android.support.annotation.DimenRes
        public static final int id_7f070020 = 2131165216;
        @android.support.annotation.DimenRes
        public static final int id_7f070021 = 2131165217;
        @android.support.annotation.DimenRes
        public static final int id_7f070022 = 2131165218;
        @android.support.annotation.DimenRes
        public static final int id_7f070023 = 2131165219;
        @android.support.annotation.DimenRes
        public static final int id_7f070024 = 2131165220;
        @android.support.annotation.DimenRes
        public static final int id_7f070005 = 2131165189;
        @android.support.annotation.DimenRes
        public static final int id_7f070025 = 2131165221;
        /**
         * id_7f070026 = 2131165222 (0x26 = 38) is the last DimenRes declaration, and it closes the
         * run that began with 0x25. Entry 0x27, declared first in this class, follows it in value.
         */
        @android.support.annotation.DimenRes
        public static final int id_7f070026 = 2131165222;

    }
    public static final class ColorRes {

        /**
         * id_7f0a0006: the base 0x7f0a0000 is 32522 × 65536 = 2131361792, and adding 6 gives
         * 2131361798. This run climbs to id_7f0a001f = 2131361823 (0x1f = 31), which is 26 values.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0006 = 2131361798;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0007 = 2131361799;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0008 = 2131361800;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0009 = 2131361801;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000a = 2131361802;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000b = 2131361803;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000c = 2131361804;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000d = 2131361805;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000e = 2131361806;
        @android.support.annotation.ColorRes
        public static final int id_7f0a000f = 2131361807;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0010 = 2131361808;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0011 = 2131361809;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0012 = 2131361810;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0013 = 2131361811;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0014 = 2131361812;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0015 = 2131361813;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0016 = 2131361814;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0017 = 2131361815;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0018 = 2131361816;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0019 = 2131361817;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001a = 2131361818;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001b = 2131361819;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001c = 2131361820;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001d = 2131361821;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001e = 2131361822;
        @android.support.annotation.ColorRes
        public static final int id_7f0a001f = 2131361823;
        /**
         * id_7f0a004e = 2131361870 (0x4e = 78) is declared alone, after the 0x1f run and before
         * the 0x39 run. Its neighbours in value, 0x4d and 0x4f, are declared far from it.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a004e = 2131361870;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0039 = 2131361849;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003a = 2131361850;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003b = 2131361851;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003c = 2131361852;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003d = 2131361853;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003e = 2131361854;
        @android.support.annotation.ColorRes
        public static final int id_7f0a003f = 2131361855;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0040 = 2131361856;
        /**
         * id_7f0a0063 = 2131361891 (0x63 = 99) and id_7f0a0064 = 2131361892 (0x64 = 100) are the
         * two highest ColorRes entries. They are declared here, in the middle of the class.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0063 = 2131361891;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0064 = 2131361892;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0041 = 2131361857;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0042 = 2131361858;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0043 = 2131361859;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0044 = 2131361860;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0045 = 2131361861;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0046 = 2131361862;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0047 = 2131361863;
        /**
         * id_7f0a0048 = 2131361864, since 0x48 = 72. It belongs to the 0x41 to 0x4d run of 13
         * names (65 to 77).
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0048 = 2131361864;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0049 = 2131361865;
        @android.support.annotation.ColorRes
        public static final int id_7f0a004a = 2131361866;
        @android.support.annotation.ColorRes
        public static final int id_7f0a004b = 2131361867;
        @android.support.annotation.ColorRes
        public static final int id_7f0a004c = 2131361868;
        @android.support.annotation.ColorRes
        public static final int id_7f0a004d = 2131361869;
        /**
         * id_7f0a0020 = 2131361824 (0x20 = 32) starts a run to id_7f0a002e = 2131361838 (0x2e =
         * 46), 15 values. It fills the slots between 0x1f and the 0x2f run declared after entry
         * 0x00.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0020 = 2131361824;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0021 = 2131361825;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0022 = 2131361826;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0023 = 2131361827;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0024 = 2131361828;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0025 = 2131361829;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0026 = 2131361830;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0027 = 2131361831;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0028 = 2131361832;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0029 = 2131361833;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002a = 2131361834;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002b = 2131361835;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002c = 2131361836;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002d = 2131361837;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002e = 2131361838;
        /**
         * id_7f0a0000 = 2131361792, the group base, appears only after the 0x20 to 0x2e run. This
         * is one more case where the smallest value is not declared first.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0000 = 2131361792;
        @android.support.annotation.ColorRes
        public static final int id_7f0a002f = 2131361839;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0030 = 2131361840;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0031 = 2131361841;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0032 = 2131361842;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0033 = 2131361843;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0034 = 2131361844;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0035 = 2131361845;
        /**
         * id_7f0a0036 = 2131361846 (0x36 = 54) lies in the 0x2f to 0x38 run of ten names. That run
         * joins the 0x20 to 0x2e run above it to the 0x39 run declared earlier.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0036 = 2131361846;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0037 = 2131361847;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0038 = 2131361848;
        @android.support.annotation.ColorRes
        public static final int id_7f0a004f = 2131361871;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0050 = 2131361872;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0051 = 2131361873;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0052 = 2131361874;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0053 = 2131361875;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0054 = 2131361876;
        /**
         * id_7f0a0001 = 2131361793 is declared between the 0x4f to 0x54 run and the 0x55 to 0x59
         * run. Entries 0x02, 0x03 and 0x04 come after that second run.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0001 = 2131361793;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0055 = 2131361877;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0056 = 2131361878;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0057 = 2131361879;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0058 = 2131361880;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0059 = 2131361881;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0002 = 2131361794;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0003 = 2131361795;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0004 = 2131361796;
        /**
         * id_7f0a005a = 2131361882 (0x5a = 90) starts a run of nine names to id_7f0a0062 =
         * 2131361890 (0x62 = 98). This leaves 0x63 and 0x64 as the only higher entries, and they
         * are declared earlier.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a005a = 2131361882;
        @android.support.annotation.ColorRes
        public static final int id_7f0a005b = 2131361883;
        @android.support.annotation.ColorRes
        public static final int id_7f0a005c = 2131361884;
        @android.support.annotation.ColorRes
        public static final int id_7f0a005d = 2131361885;
        @android.support.annotation.ColorRes
        public static final int id_7f0a005e = 2131361886;
        @android.support.annotation.ColorRes
        public static final int id_7f0a005f = 2131361887;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0060 = 2131361888;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0061 = 2131361889;
        @android.support.annotation.ColorRes
        public static final int id_7f0a0062 = 2131361890;
        /**
         * id_7f0a0005 = 2131361797 (entry 5) is the last ColorRes declaration. It sits in value
         * between 0x04 and 0x06, whose declarations are respectively just above and at the top of
         * the class.
         */
        @android.support.annotation.ColorRes
        public static final int id_7f0a0005 = 2131361797;

    }
    public static final class IntegerRes {

        /**
         * The base 0x7f090000 is 32521 × 65536 = 2131296256. Each value below is that base plus
         * its entry number, up to id_7f090006 = 2131296262.
         */
        @android.support.annotation.BoolRes
        public static final int id_7f090000 = 2131296256;
        @android.support.annotation.BoolRes
        public static final int id_7f090001 = 2131296257;
        @android.support.annotation.BoolRes
        public static final int id_7f090002 = 2131296258;
        /**
         * id_7f090003 = 2131296259 = 2131296256 + 3. Because the seven values are one apart,
         * 2131296256 to 2131296262, any int outside that span cannot be one of them.
         */
        @android.support.annotation.BoolRes
        public static final int id_7f090003 = 2131296259;
        @android.support.annotation.BoolRes
        public static final int id_7f090004 = 2131296260;
        @android.support.annotation.BoolRes
        public static final int id_7f090005 = 2131296261;
        @android.support.annotation.BoolRes
        public static final int id_7f090006 = 2131296262;

    }
    public static final class AttrRes {

        /**
         * id_7f01004c: the base 0x7f010000 is 32513 × 65536 = 2130771968, and 0x4c = 76, giving
         * 2130772044. The same base serves all 242 names in this class.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f01004c = 2130772044;
        @android.support.annotation.AttrRes
        public static final int id_7f010049 = 2130772041;
        @android.support.annotation.AttrRes
        public static final int id_7f010054 = 2130772052;
        @android.support.annotation.AttrRes
        public static final int id_7f01003d = 2130772029;
        @android.support.annotation.AttrRes
        public static final int id_7f01003e = 2130772030;
        /**
         * id_7f0100b8 = 2130772152 (0xb8 = 184) is declared just before id_7f0100b7 = 2130772151.
         * The pair runs in descending order, which has no effect on either value.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100b8 = 2130772152;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b7 = 2130772151;
        @android.support.annotation.AttrRes
        public static final int id_7f010068 = 2130772072;
        @android.support.annotation.AttrRes
        public static final int id_7f01008c = 2130772108;
        @android.support.annotation.AttrRes
        public static final int id_7f01008d = 2130772109;
        @android.support.annotation.AttrRes
        public static final int id_7f01008b = 2130772107;
        @android.support.annotation.AttrRes
        public static final int id_7f01008e = 2130772110;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a1 = 2130772129;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a7 = 2130772135;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ae = 2130772142;
        @android.support.annotation.AttrRes
        public static final int id_7f0100af = 2130772143;
        @android.support.annotation.AttrRes
        public static final int id_7f010093 = 2130772115;
        @android.support.annotation.AttrRes
        public static final int id_7f010010 = 2130771984;
        @android.support.annotation.AttrRes
        public static final int id_7f010012 = 2130771986;
        @android.support.annotation.AttrRes
        public static final int id_7f010011 = 2130771985;
        /**
         * id_7f0100ef = 2130772207 (0xef = 239) and id_7f0100f0 = 2130772208 (0xf0 = 240) are
         * declared together near the top of AttrRes, even though they are among its largest
         * values.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100ef = 2130772207;
        @android.support.annotation.AttrRes
        public static final int id_7f0100f0 = 2130772208;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b0 = 2130772144;
        @android.support.annotation.AttrRes
        public static final int id_7f010065 = 2130772069;
        @android.support.annotation.AttrRes
        public static final int id_7f010062 = 2130772066;
        @android.support.annotation.AttrRes
        public static final int id_7f010091 = 2130772113;
        @android.support.annotation.AttrRes
        public static final int id_7f010045 = 2130772037;
        /**
         * id_7f0100cc = 2130772172, since 0xcc = 204 and 2130771968 + 204 = 2130772172. Entry
         * indexes here go past 0xff only in the 16-bit entry field, which still has room up to
         * 0xffff.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100cc = 2130772172;
        @android.support.annotation.AttrRes
        public static final int id_7f01001b = 2130771995;
        @android.support.annotation.AttrRes
        public static final int id_7f01001f = 2130771999;
        @android.support.annotation.AttrRes
        public static final int id_7f01001c = 2130771996;
        @android.support.annotation.AttrRes
        public static final int id_7f01001d = 2130771997;
        @android.support.annotation.AttrRes
        public static final int id_7f01001a = 2130771994;
        @android.support.annotation.AttrRes
        public static final int id_7f01001e = 2130771998;
        @android.support.annotation.AttrRes
        public static final int id_7f010089 = 2130772105;
        @android.support.annotation.AttrRes
        public static final int id_7f010013 = 2130771987;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c6 = 2130772166;
        @android.support.annotation.AttrRes
        public static final int id_7f01005a = 2130772058;
        @android.support.annotation.AttrRes
        public static final int id_7f010059 = 2130772057;
        /**
         * id_7f010009 = 2130771977 and id_7f01000f = 2130771983 are declared back to back but
         * differ by six. Their neighbours in value, 0x0a through 0x0e, are spread across the rest
         * of the class.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010009 = 2130771977;
        @android.support.annotation.AttrRes
        public static final int id_7f01000f = 2130771983;
        @android.support.annotation.AttrRes
        public static final int id_7f010067 = 2130772071;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b4 = 2130772148;
        @android.support.annotation.AttrRes
        public static final int id_7f010066 = 2130772070;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ac = 2130772140;
        @android.support.annotation.AttrRes
        public static final int id_7f010001 = 2130771969;
        @android.support.annotation.AttrRes
        public static final int id_7f010079 = 2130772089;
        @android.support.annotation.AttrRes
        public static final int id_7f01005d = 2130772061;
        @android.support.annotation.AttrRes
        public static final int id_7f01006e = 2130772078;
        @android.support.annotation.AttrRes
        public static final int id_7f01006d = 2130772077;
        @android.support.annotation.AttrRes
        public static final int id_7f010098 = 2130772120;
        /**
         * id_7f010020 = 2130772000: 0x20 = 32, and 2130771968 + 32 = 2130772000. The round decimal
         * value is a coincidence of the arithmetic and means nothing.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010020 = 2130772000;
        @android.support.annotation.AttrRes
        public static final int id_7f010024 = 2130772004;
        @android.support.annotation.AttrRes
        public static final int id_7f010092 = 2130772114;
        @android.support.annotation.AttrRes
        public static final int id_7f010090 = 2130772112;
        @android.support.annotation.AttrRes
        public static final int id_7f010061 = 2130772065;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e4 = 2130772196;
        @android.support.annotation.AttrRes
        public static final int id_7f010025 = 2130772005;
        @android.support.annotation.AttrRes
        public static final int id_7f010094 = 2130772116;
        @android.support.annotation.AttrRes
        public static final int id_7f010095 = 2130772117;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a8 = 2130772136;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a9 = 2130772137;
        /**
         * id_7f010000 = 2130771968 is declared after id_7f010001 = 2130771969. Sorting these IDs
         * by value, for example with Arrays.sort on an int[], therefore gives an order different
         * from the order in which they are declared.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010000 = 2130771968;
        @android.support.annotation.AttrRes
        public static final int id_7f010096 = 2130772118;
        @android.support.annotation.AttrRes
        public static final int id_7f010097 = 2130772119;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c7 = 2130772167;
        @android.support.annotation.AttrRes
        public static final int id_7f010022 = 2130772002;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e6 = 2130772198;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e5 = 2130772197;
        @android.support.annotation.AttrRes
        public static final int id_7f0100aa = 2130772138;
        /**
         * id_7f010083 = 2130772099 (0x83 = 131) starts a tight cluster of declarations, 0x83,
         * 0x8a, 0x87, 0x85, 0x86, 0x84, 0x81, 0x82 and 0x88. It covers 0x81 through 0x88 plus
         * 0x8a, all in shuffled order.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010083 = 2130772099;
        @android.support.annotation.AttrRes
        public static final int id_7f01008a = 2130772106;
        @android.support.annotation.AttrRes
        public static final int id_7f010087 = 2130772103;
        @android.support.annotation.AttrRes
        public static final int id_7f010085 = 2130772101;
        @android.support.annotation.AttrRes
        public static final int id_7f010086 = 2130772102;
        @android.support.annotation.AttrRes
        public static final int id_7f010084 = 2130772100;
        @android.support.annotation.AttrRes
        public static final int id_7f010081 = 2130772097;
        @android.support.annotation.AttrRes
        public static final int id_7f010082 = 2130772098;
        @android.support.annotation.AttrRes
        public static final int id_7f010088 = 2130772104;
        @android.support.annotation.AttrRes
        public static final int id_7f010046 = 2130772038;
        @android.support.annotation.AttrRes
        public static final int id_7f010078 = 2130772088;
        @android.support.annotation.AttrRes
        public static final int id_7f01000e = 2130771982;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e9 = 2130772201;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e3 = 2130772195;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b2 = 2130772146;
        @android.support.annotation.AttrRes
        public static final int id_7f010027 = 2130772007;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e8 = 2130772200;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e7 = 2130772199;
        @android.support.annotation.AttrRes
        public static final int id_7f010008 = 2130771976;
        @android.support.annotation.AttrRes
        public static final int id_7f0100bb = 2130772155;
        @android.support.annotation.AttrRes
        public static final int id_7f0100bd = 2130772157;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ed = 2130772205;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ec = 2130772204;
        @android.support.annotation.AttrRes
        public static final int id_7f0100be = 2130772158;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a3 = 2130772131;
        @android.support.annotation.AttrRes
        public static final int id_7f01007d = 2130772093;
        @android.support.annotation.AttrRes
        public static final int id_7f01007f = 2130772095;
        @android.support.annotation.AttrRes
        public static final int id_7f01007e = 2130772094;
        @android.support.annotation.AttrRes
        public static final int id_7f01006b = 2130772075;
        @android.support.annotation.AttrRes
        public static final int id_7f010021 = 2130772001;
        @android.support.annotation.AttrRes
        public static final int id_7f01006c = 2130772076;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b9 = 2130772153;
        @android.support.annotation.AttrRes
        public static final int id_7f010017 = 2130771991;
        @android.support.annotation.AttrRes
        public static final int id_7f010015 = 2130771989;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ce = 2130772174;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c5 = 2130772165;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a2 = 2130772130;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ad = 2130772141;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c8 = 2130772168;
        /**
         * id_7f010002 = 2130771970 (entry 2) lies between 0x0d-range names in value but is
         * declared next to 0x19 and 0x5f. Resources.Theme.resolveAttribute returns false when the
         * current theme has no value for an attribute ID, so callers must check that result.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010002 = 2130771970;
        @android.support.annotation.AttrRes
        public static final int id_7f010019 = 2130771993;
        @android.support.annotation.AttrRes
        public static final int id_7f01005f = 2130772063;
        @android.support.annotation.AttrRes
        public static final int id_7f010014 = 2130771988;
        @android.support.annotation.AttrRes
        public static final int id_7f01000d = 2130771981;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c4 = 2130772164;
        @android.support.annotation.AttrRes
        public static final int id_7f01006f = 2130772079;
        @android.support.annotation.AttrRes
        public static final int id_7f010016 = 2130771990;
        @android.support.annotation.AttrRes
        public static final int id_7f010023 = 2130772003;
        @android.support.annotation.AttrRes
        public static final int id_7f010003 = 2130771971;
        @android.support.annotation.AttrRes
        public static final int id_7f010018 = 2130771992;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c3 = 2130772163;
        @android.support.annotation.AttrRes
        public static final int id_7f0100bf = 2130772159;
        @android.support.annotation.AttrRes
        public static final int id_7f010080 = 2130772096;
        @android.support.annotation.AttrRes
        public static final int id_7f01005b = 2130772059;
        @android.support.annotation.AttrRes
        public static final int id_7f010029 = 2130772009;
        @android.support.annotation.AttrRes
        public static final int id_7f010026 = 2130772006;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a0 = 2130772128;
        @android.support.annotation.AttrRes
        public static final int id_7f01007a = 2130772090;
        @android.support.annotation.AttrRes
        public static final int id_7f010074 = 2130772084;
        @android.support.annotation.AttrRes
        public static final int id_7f010076 = 2130772086;
        @android.support.annotation.AttrRes
        public static final int id_7f010075 = 2130772085;
        @android.support.annotation.AttrRes
        public static final int id_7f010077 = 2130772087;
        @android.support.annotation.AttrRes
        public static final int id_7f01003f = 2130772031;
        @android.support.annotation.AttrRes
        public static final int id_7f0100bc = 2130772156;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a6 = 2130772134;
        @android.support.annotation.AttrRes
        public static final int id_7f010005 = 2130771973;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ba = 2130772154;
        @android.support.annotation.AttrRes
        public static final int id_7f0100cf = 2130772175;
        @android.support.annotation.AttrRes
        public static final int id_7f01000a = 2130771978;
        /**
         * id_7f0100dc = 2130772188, since 0xdc = 220. It is declared apart from the 0xdb to 0xe2
         * cluster further down, which holds the other seven entries of that span.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100dc = 2130772188;
        @android.support.annotation.AttrRes
        public static final int id_7f0100eb = 2130772203;
        @android.support.annotation.AttrRes
        public static final int id_7f01000c = 2130771980;
        @android.support.annotation.AttrRes
        public static final int id_7f0100cd = 2130772173;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d7 = 2130772183;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d8 = 2130772184;
        @android.support.annotation.AttrRes
        public static final int id_7f01009f = 2130772127;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d6 = 2130772182;
        @android.support.annotation.AttrRes
        public static final int id_7f01002f = 2130772015;
        @android.support.annotation.AttrRes
        public static final int id_7f010056 = 2130772054;
        @android.support.annotation.AttrRes
        public static final int id_7f01007b = 2130772091;
        @android.support.annotation.AttrRes
        public static final int id_7f01007c = 2130772092;
        @android.support.annotation.AttrRes
        public static final int id_7f010058 = 2130772056;
        @android.support.annotation.AttrRes
        public static final int id_7f010071 = 2130772081;
        @android.support.annotation.AttrRes
        public static final int id_7f010070 = 2130772080;
        @android.support.annotation.AttrRes
        public static final int id_7f010057 = 2130772055;
        @android.support.annotation.AttrRes
        public static final int id_7f01008f = 2130772111;
        @android.support.annotation.AttrRes
        public static final int id_7f010072 = 2130772082;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ee = 2130772206;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b1 = 2130772145;
        @android.support.annotation.AttrRes
        public static final int id_7f010099 = 2130772121;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a4 = 2130772132;
        @android.support.annotation.AttrRes
        public static final int id_7f01009a = 2130772122;
        @android.support.annotation.AttrRes
        public static final int id_7f01009b = 2130772123;
        @android.support.annotation.AttrRes
        public static final int id_7f01009c = 2130772124;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c1 = 2130772161;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ca = 2130772170;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c9 = 2130772169;
        @android.support.annotation.AttrRes
        public static final int id_7f010073 = 2130772083;
        @android.support.annotation.AttrRes
        public static final int id_7f01009d = 2130772125;
        @android.support.annotation.AttrRes
        public static final int id_7f010063 = 2130772067;
        @android.support.annotation.AttrRes
        public static final int id_7f010064 = 2130772068;
        /**
         * id_7f010004 = 2130771972 (entry 4). Entries 0x00 through 0x0f are spread across nearly
         * the whole AttrRes listing, from near the top to the bottom third.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010004 = 2130771972;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b5 = 2130772149;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b3 = 2130772147;
        @android.support.annotation.AttrRes
        public static final int id_7f0100da = 2130772186;
        @android.support.annotation.AttrRes
        public static final int id_7f01002a = 2130772010;
        @android.support.annotation.AttrRes
        public static final int id_7f010028 = 2130772008;
        @android.support.annotation.AttrRes
        public static final int id_7f0100a5 = 2130772133;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c0 = 2130772160;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ab = 2130772139;
        @android.support.annotation.AttrRes
        public static final int id_7f01005e = 2130772062;
        @android.support.annotation.AttrRes
        public static final int id_7f01009e = 2130772126;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d9 = 2130772185;
        @android.support.annotation.AttrRes
        public static final int id_7f01002b = 2130772011;
        @android.support.annotation.AttrRes
        public static final int id_7f0100c2 = 2130772162;
        @android.support.annotation.AttrRes
        public static final int id_7f010044 = 2130772036;
        /**
         * id_7f010033 = 2130772019 (0x33 = 51) opens a cluster declared as 0x33, 0x37, 0x35, 0x34,
         * 0x36, 0x38, 0x39 and 0x31. Together these cover 0x31 and 0x33 to 0x39; 0x32 is declared
         * further down.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010033 = 2130772019;
        @android.support.annotation.AttrRes
        public static final int id_7f010037 = 2130772023;
        @android.support.annotation.AttrRes
        public static final int id_7f010035 = 2130772021;
        @android.support.annotation.AttrRes
        public static final int id_7f010034 = 2130772020;
        @android.support.annotation.AttrRes
        public static final int id_7f010036 = 2130772022;
        @android.support.annotation.AttrRes
        public static final int id_7f010038 = 2130772024;
        @android.support.annotation.AttrRes
        public static final int id_7f010039 = 2130772025;
        @android.support.annotation.AttrRes
        public static final int id_7f010031 = 2130772017;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d5 = 2130772181;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d0 = 2130772176;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d1 = 2130772177;
        @android.support.annotation.AttrRes
        public static final int id_7f01002c = 2130772012;
        @android.support.annotation.AttrRes
        public static final int id_7f01002d = 2130772013;
        @android.support.annotation.AttrRes
        public static final int id_7f01002e = 2130772014;
        @android.support.annotation.AttrRes
        public static final int id_7f010006 = 2130771974;
        /**
         * id_7f0100dd = 2130772189 (0xdd = 221) begins the cluster 0xdd, 0xe1, 0xdf, 0xde, 0xe0,
         * 0xe2, 0xdb. With 0xdc declared above, these fill 0xdb through 0xe2.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100dd = 2130772189;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e1 = 2130772193;
        @android.support.annotation.AttrRes
        public static final int id_7f0100df = 2130772191;
        @android.support.annotation.AttrRes
        public static final int id_7f0100de = 2130772190;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e0 = 2130772192;
        @android.support.annotation.AttrRes
        public static final int id_7f0100e2 = 2130772194;
        @android.support.annotation.AttrRes
        public static final int id_7f0100db = 2130772187;
        @android.support.annotation.AttrRes
        public static final int id_7f0100ea = 2130772202;
        @android.support.annotation.AttrRes
        public static final int id_7f01000b = 2130771979;
        @android.support.annotation.AttrRes
        public static final int id_7f01006a = 2130772074;
        @android.support.annotation.AttrRes
        public static final int id_7f010069 = 2130772073;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d2 = 2130772178;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d3 = 2130772179;
        @android.support.annotation.AttrRes
        public static final int id_7f0100d4 = 2130772180;
        @android.support.annotation.AttrRes
        public static final int id_7f010007 = 2130771975;
        @android.support.annotation.AttrRes
        public static final int id_7f0100cb = 2130772171;
        /**
         * id_7f0100f1 = 2130772209: 0xf1 is 241, and 2130771968 + 241 = 2130772209. 241 − 0 + 1 =
         * 242, matching the number of constants declared in AttrRes.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f0100f1 = 2130772209;
        @android.support.annotation.AttrRes
        public static final int id_7f010030 = 2130772016;
        @android.support.annotation.AttrRes
        public static final int id_7f010032 = 2130772018;
        @android.support.annotation.AttrRes
        public static final int id_7f010041 = 2130772033;
        @android.support.annotation.AttrRes
        public static final int id_7f010040 = 2130772032;
        @android.support.annotation.AttrRes
        public static final int id_7f01003b = 2130772027;
        @android.support.annotation.AttrRes
        public static final int id_7f01003a = 2130772026;
        @android.support.annotation.AttrRes
        public static final int id_7f01003c = 2130772028;
        @android.support.annotation.AttrRes
        public static final int id_7f010042 = 2130772034;
        @android.support.annotation.AttrRes
        public static final int id_7f010043 = 2130772035;
        @android.support.annotation.AttrRes
        public static final int id_7f010060 = 2130772064;
        @android.support.annotation.AttrRes
        public static final int id_7f01005c = 2130772060;
        @android.support.annotation.AttrRes
        public static final int id_7f0100b6 = 2130772150;
        /**
         * id_7f010047 = 2130772039 (0x47 = 71) starts the final block of declarations, which stays
         * between 0x47 and 0x55. The closing name, id_7f010052 = 2130772050 (0x52 = 82), is the
         * last constant in the outer class.
         */
        @android.support.annotation.AttrRes
        public static final int id_7f010047 = 2130772039;
        @android.support.annotation.AttrRes
        public static final int id_7f010048 = 2130772040;
        @android.support.annotation.AttrRes
        public static final int id_7f01004b = 2130772043;
        @android.support.annotation.AttrRes
        public static final int id_7f01004a = 2130772042;
        @android.support.annotation.AttrRes
        public static final int id_7f01004d = 2130772045;
        @android.support.annotation.AttrRes
        public static final int id_7f01004f = 2130772047;
        @android.support.annotation.AttrRes
        public static final int id_7f01004e = 2130772046;
        @android.support.annotation.AttrRes
        public static final int id_7f010053 = 2130772051;
        @android.support.annotation.AttrRes
        public static final int id_7f010050 = 2130772048;
        @android.support.annotation.AttrRes
        public static final int id_7f010055 = 2130772053;
        @android.support.annotation.AttrRes
        public static final int id_7f010051 = 2130772049;
        @android.support.annotation.AttrRes
        public static final int id_7f010052 = 2130772050;

    }
}
