/*
 * Holds the app's resource identifiers as int constants, with one nested class per resource kind:
 * attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts and strings.
 * There are no methods and no state that changes; callers read values directly, as in R2.Color.a
 * or R2.Layout.b. Every field is public static final and set from an int literal, so each is a
 * compile-time constant that can appear in annotation arguments and switch case labels. Because of
 * that, javac copies the value into every class that reads it. Each field carries the
 * support-library annotation for its kind, and within each nested class the fields run in name
 * order, upper-case names first, not in order of value.
 */
package com.m1248.android.base;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

/**
 * A namespace only, with no members of its own besides the nested constant holders, so every value
 * is reached through two levels, such as R2.Id.a. The values are inlined at each read site, so
 * changing a number here has no effect on code that was already compiled until that code is
 * rebuilt.
 */
public final class R2 {

    public static final class Attr {
        @AttrRes
        public static final int A = 2130772121;
        @AttrRes
        public static final int B = 2130772118;
        @AttrRes
        public static final int C = 2130772129;
        @AttrRes
        public static final int D = 2130772106;
        @AttrRes
        public static final int E = 2130772107;
        @AttrRes
        public static final int F = 2130772314;
        @AttrRes
        public static final int G = 2130772313;
        @AttrRes
        public static final int H = 2130772149;
        @AttrRes
        public static final int I = 2130772359;
        @AttrRes
        public static final int J = 2130772290;
        @AttrRes
        public static final int K = 2130772358;
        @AttrRes
        public static final int L = 2130772185;
        @AttrRes
        public static final int M = 2130772186;
        @AttrRes
        public static final int N = 2130772184;
        @AttrRes
        public static final int O = 2130772187;
        @AttrRes
        public static final int P = 2130772266;
        @AttrRes
        public static final int Q = 2130772265;
        @AttrRes
        public static final int R = 2130772209;
        @AttrRes
        public static final int S = 2130772240;
        @AttrRes
        public static final int T = 2130772258;
        @AttrRes
        public static final int U = 2130772259;
        @AttrRes
        public static final int V = 2130772192;
        @AttrRes
        public static final int W = 2130772334;
        @AttrRes
        public static final int X = 2130772056;
        @AttrRes
        public static final int Y = 2130772291;
        @AttrRes
        public static final int Z = 2130772058;
        @AttrRes
        public static final int a = 2130772114;
        @AttrRes
        public static final int aA = 2130772196;
        @AttrRes
        public static final int aB = 2130772349;
        @AttrRes
        public static final int aC = 2130772074;
        @AttrRes
        public static final int aD = 2130772424;
        @AttrRes
        public static final int aE = 2130772423;
        @AttrRes
        public static final int aF = 2130772235;
        @AttrRes
        public static final int aG = 2130772229;
        @AttrRes
        public static final int aH = 2130772254;
        @AttrRes
        public static final int aI = 2130772176;
        @AttrRes
        public static final int aJ = 2130772183;
        @AttrRes
        public static final int aK = 2130772180;
        @AttrRes
        public static final int aL = 2130772178;
        @AttrRes
        public static final int aM = 2130772179;
        @AttrRes
        public static final int aN = 2130772177;
        @AttrRes
        public static final int aO = 2130772174;
        @AttrRes
        public static final int aP = 2130772175;
        @AttrRes
        public static final int aQ = 2130772181;
        @AttrRes
        public static final int aR = 2130772354;
        @AttrRes
        public static final int aS = 2130771969;
        @AttrRes
        public static final int aT = 2130772067;
        @AttrRes
        public static final int aU = 2130772071;
        @AttrRes
        public static final int aV = 2130772068;
        @AttrRes
        public static final int aW = 2130772069;
        @AttrRes
        public static final int aX = 2130772066;
        @AttrRes
        public static final int aY = 2130772070;
        @AttrRes
        public static final int aZ = 2130772230;
        @AttrRes
        public static final int aa = 2130772057;
        @AttrRes
        public static final int ab = 2130772433;
        @AttrRes
        public static final int ac = 2130772434;
        @AttrRes
        public static final int ad = 2130772260;
        @AttrRes
        public static final int ae = 2130772277;
        @AttrRes
        public static final int af = 2130772207;
        @AttrRes
        public static final int ag = 2130772344;
        @AttrRes
        public static final int ah = 2130772206;
        @AttrRes
        public static final int ai = 2130772208;
        @AttrRes
        public static final int aj = 2130772275;
        @AttrRes
        public static final int ak = 2130772146;
        @AttrRes
        public static final int al = 2130772251;
        @AttrRes
        public static final int am = 2130772252;
        @AttrRes
        public static final int an = 2130772143;
        @AttrRes
        public static final int ao = 2130772190;
        @AttrRes
        public static final int ap = 2130772191;
        @AttrRes
        public static final int aq = 2130772189;
        @AttrRes
        public static final int ar = 2130772142;
        @AttrRes
        public static final int as = 2130772422;
        @AttrRes
        public static final int at = 2130772077;
        @AttrRes
        public static final int au = 2130772193;
        @AttrRes
        public static final int av = 2130772194;
        @AttrRes
        public static final int aw = 2130772241;
        @AttrRes
        public static final int ax = 2130772242;
        @AttrRes
        public static final int ay = 2130771968;
        @AttrRes
        public static final int az = 2130772195;
        @AttrRes
        public static final int b = 2130772115;
        @AttrRes
        public static final int bA = 2130772155;
        @AttrRes
        public static final int bB = 2130772154;
        @AttrRes
        public static final int bC = 2130772197;
        @AttrRes
        public static final int bD = 2130772072;
        @AttrRes
        public static final int bE = 2130772401;
        @AttrRes
        public static final int bF = 2130772402;
        @AttrRes
        public static final int bG = 2130772076;
        @AttrRes
        public static final int bH = 2130772083;
        @AttrRes
        public static final int bI = 2130772236;
        @AttrRes
        public static final int bJ = 2130772223;
        @AttrRes
        public static final int bK = 2130772227;
        @AttrRes
        public static final int bL = 2130772226;
        @AttrRes
        public static final int bM = 2130772224;
        @AttrRes
        public static final int bN = 2130772225;
        @AttrRes
        public static final int bO = 2130772228;
        @AttrRes
        public static final int bP = 2130772273;
        @AttrRes
        public static final int bQ = 2130772279;
        @AttrRes
        public static final int bR = 2130772285;
        @AttrRes
        public static final int bS = 2130772286;
        @AttrRes
        public static final int bT = 2130772210;
        @AttrRes
        public static final int bU = 2130772262;
        @AttrRes
        public static final int bV = 2130772263;
        @AttrRes
        public static final int bW = 2130772278;
        @AttrRes
        public static final int bX = 2130772257;
        @AttrRes
        public static final int bY = 2130772350;
        @AttrRes
        public static final int bZ = 2130772327;
        @AttrRes
        public static final int ba = 2130772182;
        @AttrRes
        public static final int bb = 2130772403;
        @AttrRes
        public static final int bc = 2130772404;
        @AttrRes
        public static final int bd = 2130772406;
        @AttrRes
        public static final int be = 2130772405;
        @AttrRes
        public static final int bf = 2130772215;
        @AttrRes
        public static final int bg = 2130772216;
        @AttrRes
        public static final int bh = 2130772217;
        @AttrRes
        public static final int bi = 2130772220;
        @AttrRes
        public static final int bj = 2130772219;
        @AttrRes
        public static final int bk = 2130772222;
        @AttrRes
        public static final int bl = 2130772218;
        @AttrRes
        public static final int bm = 2130772221;
        @AttrRes
        public static final int bn = 2130772059;
        @AttrRes
        public static final int bo = 2130772348;
        @AttrRes
        public static final int bp = 2130772135;
        @AttrRes
        public static final int bq = 2130772134;
        @AttrRes
        public static final int br = 2130772049;
        @AttrRes
        public static final int bs = 2130772055;
        @AttrRes
        public static final int bt = 2130772148;
        @AttrRes
        public static final int bu = 2130772310;
        @AttrRes
        public static final int bv = 2130772147;
        @AttrRes
        public static final int bw = 2130772256;
        @AttrRes
        public static final int bx = 2130771970;
        @AttrRes
        public static final int by = 2130772166;
        @AttrRes
        public static final int bz = 2130772138;
        @AttrRes
        public static final int c = 2130772108;
        @AttrRes
        public static final int cA = 2130772246;
        @AttrRes
        public static final int cB = 2130772248;
        @AttrRes
        public static final int cC = 2130772245;
        @AttrRes
        public static final int cD = 2130772238;
        @AttrRes
        public static final int cE = 2130772239;
        @AttrRes
        public static final int cF = 2130771973;
        @AttrRes
        public static final int cG = 2130771974;
        @AttrRes
        public static final int cH = 2130771975;
        @AttrRes
        public static final int cI = 2130771976;
        @AttrRes
        public static final int cJ = 2130771977;
        @AttrRes
        public static final int cK = 2130771978;
        @AttrRes
        public static final int cL = 2130771979;
        @AttrRes
        public static final int cM = 2130771980;
        @AttrRes
        public static final int cN = 2130771981;
        @AttrRes
        public static final int cO = 2130771982;
        @AttrRes
        public static final int cP = 2130771983;
        @AttrRes
        public static final int cQ = 2130771984;
        @AttrRes
        public static final int cR = 2130771985;
        @AttrRes
        public static final int cS = 2130771986;
        @AttrRes
        public static final int cT = 2130771987;
        @AttrRes
        public static final int cU = 2130771988;
        @AttrRes
        public static final int cV = 2130771989;
        @AttrRes
        public static final int cW = 2130771990;
        @AttrRes
        public static final int cX = 2130771991;
        @AttrRes
        public static final int cY = 2130771992;
        @AttrRes
        public static final int cZ = 2130771993;
        @AttrRes
        public static final int ca = 2130772322;
        @AttrRes
        public static final int cb = 2130771971;
        @AttrRes
        public static final int cc = 2130772065;
        @AttrRes
        public static final int cd = 2130772407;
        @AttrRes
        public static final int ce = 2130772400;
        @AttrRes
        public static final int cf = 2130772399;
        @AttrRes
        public static final int cg = 2130772140;
        @AttrRes
        public static final int ch = 2130772060;
        @AttrRes
        public static final int ci = 2130772053;
        @AttrRes
        public static final int cj = 2130772346;
        @AttrRes
        public static final int ck = 2130772156;
        @AttrRes
        public static final int cl = 2130772062;
        @AttrRes
        public static final int cm = 2130772075;
        @AttrRes
        public static final int cn = 2130772343;
        @AttrRes
        public static final int co = 2130772332;
        @AttrRes
        public static final int cp = 2130771972;
        @AttrRes
        public static final int cq = 2130772320;
        @AttrRes
        public static final int cr = 2130772318;
        @AttrRes
        public static final int cs = 2130772064;
        @AttrRes
        public static final int ct = 2130772321;
        @AttrRes
        public static final int cu = 2130772319;
        @AttrRes
        public static final int cv = 2130772264;
        @AttrRes
        public static final int cw = 2130772243;
        @AttrRes
        public static final int cx = 2130772345;
        @AttrRes
        public static final int cy = 2130772339;
        @AttrRes
        public static final int cz = 2130772271;
        @AttrRes
        public static final int d = 2130772113;
        @AttrRes
        public static final int dA = 2130772247;
        @AttrRes
        public static final int dB = 2130772015;
        @AttrRes
        public static final int dC = 2130772267;
        @AttrRes
        public static final int dD = 2130772086;
        @AttrRes
        public static final int dE = 2130772087;
        @AttrRes
        public static final int dF = 2130772173;
        @AttrRes
        public static final int dG = 2130772136;
        @AttrRes
        public static final int dH = 2130772081;
        @AttrRes
        public static final int dI = 2130772078;
        @AttrRes
        public static final int dJ = 2130772205;
        @AttrRes
        public static final int dK = 2130772167;
        @AttrRes
        public static final int dL = 2130772161;
        @AttrRes
        public static final int dM = 2130772163;
        @AttrRes
        public static final int dN = 2130772162;
        @AttrRes
        public static final int dO = 2130772164;
        @AttrRes
        public static final int dP = 2130772165;
        @AttrRes
        public static final int dQ = 2130772054;
        @AttrRes
        public static final int dR = 2130772427;
        @AttrRes
        public static final int dS = 2130772360;
        @AttrRes
        public static final int dT = 2130772421;
        @AttrRes
        public static final int dU = 2130772308;
        @AttrRes
        public static final int dV = 2130772317;
        @AttrRes
        public static final int dW = 2130772372;
        @AttrRes
        public static final int dX = 2130772373;
        @AttrRes
        public static final int dY = 2130772376;
        @AttrRes
        public static final int dZ = 2130772377;
        @AttrRes
        public static final int da = 2130771994;
        @AttrRes
        public static final int db = 2130771995;
        @AttrRes
        public static final int dc = 2130771996;
        @AttrRes
        public static final int dd = 2130771997;
        @AttrRes
        public static final int de = 2130771998;
        @AttrRes
        public static final int df = 2130771999;
        @AttrRes
        public static final int dg = 2130772000;
        @AttrRes
        public static final int dh = 2130772001;
        @AttrRes
        public static final int di = 2130772002;
        @AttrRes
        public static final int dj = 2130772003;
        @AttrRes
        public static final int dk = 2130772004;
        @AttrRes
        public static final int dl = 2130772005;
        @AttrRes
        public static final int dm = 2130772006;
        @AttrRes
        public static final int dn = 2130772250;
        @AttrRes
        public static final int do_ = 2130772007;
        @AttrRes
        public static final int dp = 2130772008;
        @AttrRes
        public static final int dq = 2130772270;
        @AttrRes
        public static final int dr = 2130772268;
        @AttrRes
        public static final int ds = 2130772269;
        @AttrRes
        public static final int dt = 2130772009;
        @AttrRes
        public static final int du = 2130772010;
        @AttrRes
        public static final int dv = 2130772011;
        @AttrRes
        public static final int dw = 2130772012;
        @AttrRes
        public static final int dx = 2130772013;
        @AttrRes
        public static final int dy = 2130772014;
        @AttrRes
        public static final int dz = 2130772249;
        @AttrRes
        public static final int e = 2130772110;
        @AttrRes
        public static final int eA = 2130772153;
        @AttrRes
        public static final int eB = 2130772315;
        @AttrRes
        public static final int eC = 2130772293;
        @AttrRes
        public static final int eD = 2130772274;
        @AttrRes
        public static final int eE = 2130772335;
        @AttrRes
        public static final int eF = 2130772289;
        @AttrRes
        public static final int eG = 2130772287;
        @AttrRes
        public static final int eH = 2130772288;
        @AttrRes
        public static final int eI = 2130772063;
        @AttrRes
        public static final int eJ = 2130772061;
        @AttrRes
        public static final int eK = 2130772336;
        @AttrRes
        public static final int eL = 2130772325;
        @AttrRes
        public static final int eM = 2130772356;
        @AttrRes
        public static final int eN = 2130772347;
        @AttrRes
        public static final int eO = 2130772198;
        @AttrRes
        public static final int eP = 2130772212;
        @AttrRes
        public static final int eQ = 2130772330;
        @AttrRes
        public static final int eR = 2130772199;
        @AttrRes
        public static final int eS = 2130772200;
        @AttrRes
        public static final int eT = 2130772201;
        @AttrRes
        public static final int eU = 2130772283;
        @AttrRes
        public static final int eV = 2130772284;
        @AttrRes
        public static final int eW = 2130772341;
        @AttrRes
        public static final int eX = 2130772272;
        @AttrRes
        public static final int eY = 2130772294;
        @AttrRes
        public static final int eZ = 2130772303;
        @AttrRes
        public static final int ea = 2130772375;
        @AttrRes
        public static final int eb = 2130772374;
        @AttrRes
        public static final int ec = 2130772079;
        @AttrRes
        public static final int ed = 2130772426;
        @AttrRes
        public static final int ee = 2130772425;
        @AttrRes
        public static final int ef = 2130772048;
        @AttrRes
        public static final int eg = 2130772329;
        @AttrRes
        public static final int eh = 2130772323;
        @AttrRes
        public static final int ei = 2130772292;
        @AttrRes
        public static final int ej = 2130772337;
        @AttrRes
        public static final int ek = 2130772431;
        @AttrRes
        public static final int el = 2130772430;
        @AttrRes
        public static final int em = 2130772338;
        @AttrRes
        public static final int en = 2130772211;
        @AttrRes
        public static final int eo = 2130772170;
        @AttrRes
        public static final int ep = 2130772172;
        @AttrRes
        public static final int eq = 2130772171;
        @AttrRes
        public static final int er = 2130772410;
        @AttrRes
        public static final int es = 2130772409;
        @AttrRes
        public static final int et = 2130772408;
        @AttrRes
        public static final int eu = 2130772411;
        @AttrRes
        public static final int ev = 2130772412;
        @AttrRes
        public static final int ew = 2130772281;
        @AttrRes
        public static final int ex = 2130772282;
        @AttrRes
        public static final int ey = 2130772152;
        @AttrRes
        public static final int ez = 2130772073;
        @AttrRes
        public static final int f = 2130772109;
        @AttrRes
        public static final int fA = 2130772328;
        @AttrRes
        public static final int fB = 2130772213;
        @AttrRes
        public static final int fC = 2130772333;
        @AttrRes
        public static final int fD = 2130772340;
        @AttrRes
        public static final int fE = 2130772255;
        @AttrRes
        public static final int fF = 2130772139;
        @AttrRes
        public static final int fG = 2130772203;
        @AttrRes
        public static final int fH = 2130772370;
        @AttrRes
        public static final int fI = 2130772088;
        @AttrRes
        public static final int fJ = 2130772342;
        @AttrRes
        public static final int fK = 2130772324;
        @AttrRes
        public static final int fL = 2130772084;
        @AttrRes
        public static final int fM = 2130772085;
        @AttrRes
        public static final int fN = 2130772244;
        @AttrRes
        public static final int fO = 2130772231;
        @AttrRes
        public static final int fP = 2130772331;
        @AttrRes
        public static final int fQ = 2130772326;
        @AttrRes
        public static final int fR = 2130772214;
        @AttrRes
        public static final int fS = 2130772017;
        @AttrRes
        public static final int fT = 2130772316;
        @AttrRes
        public static final int fU = 2130772357;
        @AttrRes
        public static final int fV = 2130772050;
        @AttrRes
        public static final int fW = 2130772414;
        @AttrRes
        public static final int fX = 2130772429;
        @AttrRes
        public static final int fY = 2130772052;
        @AttrRes
        public static final int fZ = 2130772355;
        @AttrRes
        public static final int fa = 2130772299;
        @AttrRes
        public static final int fb = 2130772298;
        @AttrRes
        public static final int fc = 2130772302;
        @AttrRes
        public static final int fd = 2130772301;
        @AttrRes
        public static final int fe = 2130772296;
        @AttrRes
        public static final int ff = 2130772297;
        @AttrRes
        public static final int fg = 2130772300;
        @AttrRes
        public static final int fh = 2130772304;
        @AttrRes
        public static final int fi = 2130772295;
        @AttrRes
        public static final int fj = 2130772306;
        @AttrRes
        public static final int fk = 2130772307;
        @AttrRes
        public static final int fl = 2130772305;
        @AttrRes
        public static final int fm = 2130772234;
        @AttrRes
        public static final int fn = 2130772233;
        @AttrRes
        public static final int fo = 2130772352;
        @AttrRes
        public static final int fp = 2130772351;
        @AttrRes
        public static final int fq = 2130772160;
        @AttrRes
        public static final int fr = 2130772202;
        @AttrRes
        public static final int fs = 2130772144;
        @AttrRes
        public static final int ft = 2130772145;
        @AttrRes
        public static final int fu = 2130772016;
        @AttrRes
        public static final int fv = 2130772311;
        @AttrRes
        public static final int fw = 2130772309;
        @AttrRes
        public static final int fx = 2130772371;
        @AttrRes
        public static final int fy = 2130772082;
        @AttrRes
        public static final int fz = 2130772080;
        @AttrRes
        public static final int g = 2130772104;
        @AttrRes
        public static final int gA = 2130772157;
        @AttrRes
        public static final int gB = 2130772132;
        @AttrRes
        public static final int gC = 2130772188;
        @AttrRes
        public static final int gD = 2130772253;
        @AttrRes
        public static final int gE = 2130772159;
        @AttrRes
        public static final int gF = 2130772432;
        @AttrRes
        public static final int gG = 2130772261;
        @AttrRes
        public static final int gH = 2130772366;
        @AttrRes
        public static final int gI = 2130772361;
        @AttrRes
        public static final int gJ = 2130772362;
        @AttrRes
        public static final int gK = 2130772089;
        @AttrRes
        public static final int gL = 2130772090;
        @AttrRes
        public static final int gM = 2130772091;
        @AttrRes
        public static final int gN = 2130772018;
        @AttrRes
        public static final int gO = 2130772237;
        @AttrRes
        public static final int gP = 2130772415;
        @AttrRes
        public static final int gQ = 2130772419;
        @AttrRes
        public static final int gR = 2130772417;
        @AttrRes
        public static final int gS = 2130772416;
        @AttrRes
        public static final int gT = 2130772418;
        @AttrRes
        public static final int gU = 2130772420;
        @AttrRes
        public static final int gV = 2130772413;
        @AttrRes
        public static final int gW = 2130772428;
        @AttrRes
        public static final int gX = 2130772051;
        @AttrRes
        public static final int gY = 2130772019;
        @AttrRes
        public static final int gZ = 2130772020;
        @AttrRes
        public static final int ga = 2130772368;
        @AttrRes
        public static final int gb = 2130772369;
        @AttrRes
        public static final int gc = 2130772204;
        @AttrRes
        public static final int gd = 2130772367;
        @AttrRes
        public static final int ge = 2130772386;
        @AttrRes
        public static final int gf = 2130772385;
        @AttrRes
        public static final int gg = 2130772388;
        @AttrRes
        public static final int gh = 2130772383;
        @AttrRes
        public static final int gi = 2130772384;
        @AttrRes
        public static final int gj = 2130772390;
        @AttrRes
        public static final int gk = 2130772389;
        @AttrRes
        public static final int gl = 2130772387;
        @AttrRes
        public static final int gm = 2130772398;
        @AttrRes
        public static final int gn = 2130772397;
        @AttrRes
        public static final int go = 2130772396;
        @AttrRes
        public static final int gp = 2130772394;
        @AttrRes
        public static final int gq = 2130772395;
        @AttrRes
        public static final int gr = 2130772393;
        @AttrRes
        public static final int gs = 2130772391;
        @AttrRes
        public static final int gt = 2130772392;
        @AttrRes
        public static final int gu = 2130772092;
        @AttrRes
        public static final int gv = 2130772131;
        @AttrRes
        public static final int gw = 2130772168;
        @AttrRes
        public static final int gx = 2130772169;
        @AttrRes
        public static final int gy = 2130772133;
        @AttrRes
        public static final int gz = 2130772158;
        @AttrRes
        public static final int h = 2130772103;
        @AttrRes
        public static final int hA = 2130772042;
        @AttrRes
        public static final int hB = 2130772043;
        @AttrRes
        public static final int hC = 2130772044;
        @AttrRes
        public static final int hD = 2130772045;
        @AttrRes
        public static final int hE = 2130772046;
        @AttrRes
        public static final int hF = 2130772232;
        @AttrRes
        public static final int hG = 2130772151;
        @AttrRes
        public static final int hH = 2130772150;
        @AttrRes
        public static final int hI = 2130772363;
        @AttrRes
        public static final int hJ = 2130772364;
        @AttrRes
        public static final int hK = 2130772365;
        @AttrRes
        public static final int hL = 2130772047;
        @AttrRes
        public static final int hM = 2130772276;
        @AttrRes
        public static final int hN = 2130772280;
        @AttrRes
        public static final int hO = 2130772353;
        @AttrRes
        public static final int hP = 2130772435;
        @AttrRes
        public static final int hQ = 2130772093;
        @AttrRes
        public static final int hR = 2130772095;
        @AttrRes
        public static final int hS = 2130772096;
        @AttrRes
        public static final int hT = 2130772100;
        @AttrRes
        public static final int hU = 2130772098;
        @AttrRes
        public static final int hV = 2130772097;
        @AttrRes
        public static final int hW = 2130772099;
        @AttrRes
        public static final int hX = 2130772101;
        @AttrRes
        public static final int hY = 2130772102;
        @AttrRes
        public static final int hZ = 2130772094;
        @AttrRes
        public static final int ha = 2130772021;
        @AttrRes
        public static final int hb = 2130772381;
        @AttrRes
        public static final int hc = 2130772379;
        @AttrRes
        public static final int hd = 2130772382;
        @AttrRes
        public static final int he = 2130772380;
        @AttrRes
        public static final int hf = 2130772378;
        @AttrRes
        public static final int hg = 2130772022;
        @AttrRes
        public static final int hh = 2130772023;
        @AttrRes
        public static final int hi = 2130772024;
        @AttrRes
        public static final int hj = 2130772025;
        @AttrRes
        public static final int hk = 2130772026;
        @AttrRes
        public static final int hl = 2130772027;
        @AttrRes
        public static final int hm = 2130772028;
        @AttrRes
        public static final int hn = 2130772029;
        @AttrRes
        public static final int ho = 2130772030;
        @AttrRes
        public static final int hp = 2130772031;
        @AttrRes
        public static final int hq = 2130772032;
        @AttrRes
        public static final int hr = 2130772033;
        @AttrRes
        public static final int hs = 2130772034;
        @AttrRes
        public static final int ht = 2130772035;
        @AttrRes
        public static final int hu = 2130772036;
        @AttrRes
        public static final int hv = 2130772037;
        @AttrRes
        public static final int hw = 2130772038;
        @AttrRes
        public static final int hx = 2130772039;
        @AttrRes
        public static final int hy = 2130772040;
        @AttrRes
        public static final int hz = 2130772041;
        @AttrRes
        public static final int i = 2130772105;
        @AttrRes
        public static final int j = 2130772111;
        @AttrRes
        public static final int k = 2130772112;
        @AttrRes
        public static final int l = 2130772141;
        @AttrRes
        public static final int m = 2130772137;
        @AttrRes
        public static final int n = 2130772312;
        @AttrRes
        public static final int o = 2130772116;
        @AttrRes
        public static final int p = 2130772117;
        @AttrRes
        public static final int q = 2130772120;
        @AttrRes
        public static final int r = 2130772119;
        @AttrRes
        public static final int s = 2130772122;
        @AttrRes
        public static final int t = 2130772124;
        @AttrRes
        public static final int u = 2130772123;
        @AttrRes
        public static final int v = 2130772128;
        @AttrRes
        public static final int w = 2130772125;
        @AttrRes
        public static final int x = 2130772130;
        @AttrRes
        public static final int y = 2130772126;
        @AttrRes
        public static final int z = 2130772127;
    }

    /**
     * Two boolean resource IDs. They are IDs, not the booleans themselves; a lookup such as
     * Resources.getBoolean resolves one to the value configured for the device's current
     * configuration.
     */
    public static final class Bool {
        @BoolRes
        public static final int a = 2131558400;
        @BoolRes
        public static final int b = 2131558401;
    }

    public static final class Color {
        @ColorRes
        public static final int A = 2131492870;
        @ColorRes
        public static final int B = 2131492871;
        @ColorRes
        public static final int C = 2131492872;
        @ColorRes
        public static final int D = 2131492873;
        @ColorRes
        public static final int E = 2131492874;
        @ColorRes
        public static final int F = 2131492875;
        @ColorRes
        public static final int G = 2131492876;
        @ColorRes
        public static final int H = 2131492877;
        @ColorRes
        public static final int I = 2131492878;
        @ColorRes
        public static final int J = 2131492879;
        @ColorRes
        public static final int K = 2131492880;
        @ColorRes
        public static final int L = 2131492881;
        @ColorRes
        public static final int M = 2131492882;
        @ColorRes
        public static final int N = 2131492883;
        @ColorRes
        public static final int O = 2131492884;
        @ColorRes
        public static final int P = 2131492885;
        @ColorRes
        public static final int Q = 2131492886;
        @ColorRes
        public static final int R = 2131492887;
        @ColorRes
        public static final int S = 2131492888;
        @ColorRes
        public static final int T = 2131492889;
        @ColorRes
        public static final int U = 2131492890;
        @ColorRes
        public static final int V = 2131492891;
        @ColorRes
        public static final int W = 2131492892;
        @ColorRes
        public static final int X = 2131492893;
        @ColorRes
        public static final int Y = 2131492894;
        @ColorRes
        public static final int Z = 2131492895;
        @ColorRes
        public static final int a = 2131493009;
        @ColorRes
        public static final int aA = 2131492920;
        @ColorRes
        public static final int aB = 2131492921;
        @ColorRes
        public static final int aC = 2131492922;
        @ColorRes
        public static final int aD = 2131492923;
        @ColorRes
        public static final int aE = 2131492924;
        @ColorRes
        public static final int aF = 2131492925;
        @ColorRes
        public static final int aG = 2131492926;
        @ColorRes
        public static final int aH = 2131492927;
        @ColorRes
        public static final int aI = 2131492928;
        @ColorRes
        public static final int aJ = 2131492929;
        @ColorRes
        public static final int aK = 2131492930;
        @ColorRes
        public static final int aL = 2131492931;
        @ColorRes
        public static final int aM = 2131492932;
        @ColorRes
        public static final int aN = 2131492933;
        @ColorRes
        public static final int aO = 2131492934;
        @ColorRes
        public static final int aP = 2131492935;
        @ColorRes
        public static final int aQ = 2131492936;
        @ColorRes
        public static final int aR = 2131492937;
        @ColorRes
        public static final int aS = 2131492938;
        @ColorRes
        public static final int aT = 2131492939;
        @ColorRes
        public static final int aU = 2131492940;
        @ColorRes
        public static final int aV = 2131492941;
        @ColorRes
        public static final int aW = 2131492942;
        @ColorRes
        public static final int aX = 2131492943;
        @ColorRes
        public static final int aY = 2131492944;
        @ColorRes
        public static final int aZ = 2131492945;
        @ColorRes
        public static final int aa = 2131492896;
        @ColorRes
        public static final int ab = 2131493030;
        @ColorRes
        public static final int ac = 2131492897;
        @ColorRes
        public static final int ad = 2131492898;
        @ColorRes
        public static final int ae = 2131492899;
        @ColorRes
        public static final int af = 2131492900;
        @ColorRes
        public static final int ag = 2131492901;
        @ColorRes
        public static final int ah = 2131492902;
        @ColorRes
        public static final int ai = 2131492903;
        @ColorRes
        public static final int aj = 2131492904;
        @ColorRes
        public static final int ak = 2131492905;
        @ColorRes
        public static final int al = 2131492906;
        @ColorRes
        public static final int am = 2131493031;
        @ColorRes
        public static final int an = 2131492907;
        @ColorRes
        public static final int ao = 2131492908;
        @ColorRes
        public static final int ap = 2131492909;
        @ColorRes
        public static final int aq = 2131492910;
        @ColorRes
        public static final int ar = 2131492911;
        @ColorRes
        public static final int as = 2131492912;
        @ColorRes
        public static final int at = 2131492913;
        @ColorRes
        public static final int au = 2131492914;
        @ColorRes
        public static final int av = 2131492915;
        @ColorRes
        public static final int aw = 2131492916;
        @ColorRes
        public static final int ax = 2131492917;
        @ColorRes
        public static final int ay = 2131492918;
        @ColorRes
        public static final int az = 2131492919;
        @ColorRes
        public static final int b = 2131493010;
        @ColorRes
        public static final int bA = 2131492971;
        @ColorRes
        public static final int bB = 2131492972;
        @ColorRes
        public static final int bC = 2131492973;
        @ColorRes
        public static final int bD = 2131493032;
        @ColorRes
        public static final int bE = 2131493033;
        @ColorRes
        public static final int bF = 2131492974;
        @ColorRes
        public static final int bG = 2131492975;
        @ColorRes
        public static final int bH = 2131493034;
        @ColorRes
        public static final int bI = 2131492976;
        @ColorRes
        public static final int bJ = 2131492977;
        @ColorRes
        public static final int bK = 2131492978;
        @ColorRes
        public static final int bL = 2131492979;
        @ColorRes
        public static final int bM = 2131492980;
        @ColorRes
        public static final int bN = 2131492981;
        @ColorRes
        public static final int bO = 2131492982;
        @ColorRes
        public static final int bP = 2131492983;
        @ColorRes
        public static final int bQ = 2131493035;
        @ColorRes
        public static final int bR = 2131492984;
        @ColorRes
        public static final int bS = 2131492985;
        @ColorRes
        public static final int bT = 2131492986;
        @ColorRes
        public static final int bU = 2131492987;
        @ColorRes
        public static final int bV = 2131492988;
        @ColorRes
        public static final int bW = 2131492989;
        @ColorRes
        public static final int bX = 2131492990;
        @ColorRes
        public static final int bY = 2131492991;
        @ColorRes
        public static final int bZ = 2131492992;
        @ColorRes
        public static final int ba = 2131492946;
        @ColorRes
        public static final int bb = 2131492947;
        @ColorRes
        public static final int bc = 2131492948;
        @ColorRes
        public static final int bd = 2131492949;
        @ColorRes
        public static final int be = 2131492950;
        @ColorRes
        public static final int bf = 2131492951;
        @ColorRes
        public static final int bg = 2131492952;
        @ColorRes
        public static final int bh = 2131492953;
        @ColorRes
        public static final int bi = 2131492954;
        @ColorRes
        public static final int bj = 2131492955;
        @ColorRes
        public static final int bk = 2131492864;
        @ColorRes
        public static final int bl = 2131492956;
        @ColorRes
        public static final int bm = 2131492957;
        @ColorRes
        public static final int bn = 2131492958;
        @ColorRes
        public static final int bo = 2131492959;
        @ColorRes
        public static final int bp = 2131492960;
        @ColorRes
        public static final int bq = 2131492961;
        @ColorRes
        public static final int br = 2131492962;
        @ColorRes
        public static final int bs = 2131492963;
        @ColorRes
        public static final int bt = 2131492964;
        @ColorRes
        public static final int bu = 2131492965;
        @ColorRes
        public static final int bv = 2131492966;
        @ColorRes
        public static final int bw = 2131492967;
        @ColorRes
        public static final int bx = 2131492968;
        @ColorRes
        public static final int by = 2131492969;
        @ColorRes
        public static final int bz = 2131492970;
        @ColorRes
        public static final int c = 2131493011;
        @ColorRes
        public static final int ca = 2131492993;
        @ColorRes
        public static final int cb = 2131492994;
        @ColorRes
        public static final int cc = 2131492995;
        @ColorRes
        public static final int cd = 2131492996;
        @ColorRes
        public static final int ce = 2131492997;
        @ColorRes
        public static final int cf = 2131492998;
        @ColorRes
        public static final int cg = 2131492999;
        @ColorRes
        public static final int ch = 2131493000;
        @ColorRes
        public static final int ci = 2131493001;
        @ColorRes
        public static final int cj = 2131493002;
        @ColorRes
        public static final int ck = 2131493003;
        @ColorRes
        public static final int cl = 2131493004;
        @ColorRes
        public static final int cm = 2131493005;
        @ColorRes
        public static final int cn = 2131493006;
        @ColorRes
        public static final int co = 2131493007;
        @ColorRes
        public static final int cp = 2131493008;
        @ColorRes
        public static final int d = 2131493012;
        @ColorRes
        public static final int e = 2131493013;
        @ColorRes
        public static final int f = 2131493014;
        @ColorRes
        public static final int g = 2131493015;
        @ColorRes
        public static final int h = 2131492865;
        @ColorRes
        public static final int i = 2131493016;
        @ColorRes
        public static final int j = 2131493017;
        @ColorRes
        public static final int k = 2131493018;
        @ColorRes
        public static final int l = 2131493019;
        @ColorRes
        public static final int m = 2131493020;
        @ColorRes
        public static final int n = 2131492866;
        @ColorRes
        public static final int o = 2131492867;
        @ColorRes
        public static final int p = 2131492868;
        @ColorRes
        public static final int q = 2131493021;
        @ColorRes
        public static final int r = 2131493022;
        @ColorRes
        public static final int s = 2131493023;
        @ColorRes
        public static final int t = 2131493024;
        @ColorRes
        public static final int u = 2131493025;
        @ColorRes
        public static final int v = 2131493026;
        @ColorRes
        public static final int w = 2131493027;
        @ColorRes
        public static final int x = 2131493028;
        @ColorRes
        public static final int y = 2131493029;
        @ColorRes
        public static final int z = 2131492869;
    }

    /**
     * Dimension resource IDs; the ID itself is not a size. Resolving one through Resources, for
     * example with getDimensionPixelSize, turns the stored dimension into pixels for the current
     * screen density.
     */
    public static final class Dimen {
        @DimenRes
        public static final int A = 2131230767;
        @DimenRes
        public static final int B = 2131230726;
        @DimenRes
        public static final int C = 2131230727;
        @DimenRes
        public static final int D = 2131230728;
        @DimenRes
        public static final int E = 2131230729;
        @DimenRes
        public static final int F = 2131230768;
        @DimenRes
        public static final int G = 2131230769;
        @DimenRes
        public static final int H = 2131230730;
        @DimenRes
        public static final int I = 2131230731;
        @DimenRes
        public static final int J = 2131230770;
        @DimenRes
        public static final int K = 2131230771;
        @DimenRes
        public static final int L = 2131230772;
        @DimenRes
        public static final int M = 2131230773;
        @DimenRes
        public static final int N = 2131230774;
        @DimenRes
        public static final int O = 2131230775;
        @DimenRes
        public static final int P = 2131230776;
        @DimenRes
        public static final int Q = 2131230777;
        @DimenRes
        public static final int R = 2131230778;
        @DimenRes
        public static final int S = 2131230779;
        @DimenRes
        public static final int T = 2131230780;
        @DimenRes
        public static final int U = 2131230781;
        @DimenRes
        public static final int V = 2131230782;
        @DimenRes
        public static final int W = 2131230783;
        @DimenRes
        public static final int X = 2131230784;
        @DimenRes
        public static final int Y = 2131230785;
        @DimenRes
        public static final int Z = 2131230786;
        @DimenRes
        public static final int a = 2131230732;
        @DimenRes
        public static final int aA = 2131230810;
        @DimenRes
        public static final int aB = 2131230811;
        @DimenRes
        public static final int aC = 2131230812;
        @DimenRes
        public static final int aD = 2131230813;
        @DimenRes
        public static final int aE = 2131230814;
        @DimenRes
        public static final int aF = 2131230815;
        @DimenRes
        public static final int aG = 2131230816;
        @DimenRes
        public static final int aH = 2131230817;
        @DimenRes
        public static final int aI = 2131230818;
        @DimenRes
        public static final int aJ = 2131230819;
        @DimenRes
        public static final int aK = 2131230820;
        @DimenRes
        public static final int aL = 2131230821;
        @DimenRes
        public static final int aM = 2131230822;
        @DimenRes
        public static final int aN = 2131230823;
        @DimenRes
        public static final int aO = 2131230824;
        @DimenRes
        public static final int aP = 2131230825;
        @DimenRes
        public static final int aQ = 2131230826;
        @DimenRes
        public static final int aR = 2131230827;
        @DimenRes
        public static final int aS = 2131230828;
        @DimenRes
        public static final int aT = 2131230829;
        @DimenRes
        public static final int aU = 2131230830;
        @DimenRes
        public static final int aV = 2131230831;
        @DimenRes
        public static final int aW = 2131230832;
        @DimenRes
        public static final int aX = 2131230833;
        @DimenRes
        public static final int aY = 2131230834;
        @DimenRes
        public static final int aZ = 2131230835;
        @DimenRes
        public static final int aa = 2131230787;
        @DimenRes
        public static final int ab = 2131230788;
        @DimenRes
        public static final int ac = 2131230789;
        @DimenRes
        public static final int ad = 2131230745;
        @DimenRes
        public static final int ae = 2131230790;
        @DimenRes
        public static final int af = 2131230791;
        @DimenRes
        public static final int ag = 2131230792;
        @DimenRes
        public static final int ah = 2131230793;
        @DimenRes
        public static final int ai = 2131230794;
        @DimenRes
        public static final int aj = 2131230795;
        @DimenRes
        public static final int ak = 2131230796;
        @DimenRes
        public static final int al = 2131230797;
        @DimenRes
        public static final int am = 2131230798;
        @DimenRes
        public static final int an = 2131230799;
        @DimenRes
        public static final int ao = 2131230800;
        @DimenRes
        public static final int ap = 2131230801;
        @DimenRes
        public static final int aq = 2131230802;
        @DimenRes
        public static final int ar = 2131230803;
        @DimenRes
        public static final int as = 2131230804;
        @DimenRes
        public static final int at = 2131230723;
        @DimenRes
        public static final int au = 2131230805;
        @DimenRes
        public static final int av = 2131230724;
        @DimenRes
        public static final int aw = 2131230806;
        @DimenRes
        public static final int ax = 2131230807;
        @DimenRes
        public static final int ay = 2131230808;
        @DimenRes
        public static final int az = 2131230809;
        @DimenRes
        public static final int b = 2131230733;
        @DimenRes
        public static final int bA = 2131230854;
        @DimenRes
        public static final int bB = 2131230855;
        @DimenRes
        public static final int bC = 2131230856;
        @DimenRes
        public static final int bD = 2131230857;
        @DimenRes
        public static final int bE = 2131230858;
        @DimenRes
        public static final int bF = 2131230859;
        @DimenRes
        public static final int bG = 2131230860;
        @DimenRes
        public static final int bH = 2131230861;
        @DimenRes
        public static final int bI = 2131230862;
        @DimenRes
        public static final int bJ = 2131230863;
        @DimenRes
        public static final int bK = 2131230864;
        @DimenRes
        public static final int bL = 2131230865;
        @DimenRes
        public static final int bM = 2131230866;
        @DimenRes
        public static final int bN = 2131230867;
        @DimenRes
        public static final int bO = 2131230868;
        @DimenRes
        public static final int bP = 2131230869;
        @DimenRes
        public static final int bQ = 2131230870;
        @DimenRes
        public static final int bR = 2131230871;
        @DimenRes
        public static final int bS = 2131230872;
        @DimenRes
        public static final int bT = 2131230873;
        @DimenRes
        public static final int bU = 2131230746;
        @DimenRes
        public static final int bV = 2131230874;
        @DimenRes
        public static final int bW = 2131230875;
        @DimenRes
        public static final int bX = 2131230747;
        @DimenRes
        public static final int bY = 2131230748;
        @DimenRes
        public static final int bZ = 2131230876;
        @DimenRes
        public static final int ba = 2131230836;
        @DimenRes
        public static final int bb = 2131230837;
        @DimenRes
        public static final int bc = 2131230838;
        @DimenRes
        public static final int bd = 2131230839;
        @DimenRes
        public static final int be = 2131230840;
        @DimenRes
        public static final int bf = 2131230841;
        @DimenRes
        public static final int bg = 2131230842;
        @DimenRes
        public static final int bh = 2131230843;
        @DimenRes
        public static final int bi = 2131230844;
        @DimenRes
        public static final int bj = 2131230845;
        @DimenRes
        public static final int bk = 2131230736;
        @DimenRes
        public static final int bl = 2131230846;
        @DimenRes
        public static final int bm = 2131230847;
        @DimenRes
        public static final int bn = 2131230737;
        @DimenRes
        public static final int bo = 2131230738;
        @DimenRes
        public static final int bp = 2131230848;
        @DimenRes
        public static final int bq = 2131230739;
        @DimenRes
        public static final int br = 2131230740;
        @DimenRes
        public static final int bs = 2131230741;
        @DimenRes
        public static final int bt = 2131230849;
        @DimenRes
        public static final int bu = 2131230850;
        @DimenRes
        public static final int bv = 2131230742;
        @DimenRes
        public static final int bw = 2131230851;
        @DimenRes
        public static final int bx = 2131230852;
        @DimenRes
        public static final int by = 2131230743;
        @DimenRes
        public static final int bz = 2131230853;
        @DimenRes
        public static final int c = 2131230721;
        @DimenRes
        public static final int ca = 2131230744;
        @DimenRes
        public static final int cb = 2131230877;
        @DimenRes
        public static final int cc = 2131230878;
        @DimenRes
        public static final int cd = 2131230879;
        @DimenRes
        public static final int ce = 2131230880;
        @DimenRes
        public static final int cf = 2131230881;
        @DimenRes
        public static final int cg = 2131230882;
        @DimenRes
        public static final int ch = 2131230883;
        @DimenRes
        public static final int ci = 2131230884;
        @DimenRes
        public static final int cj = 2131230885;
        @DimenRes
        public static final int ck = 2131230886;
        @DimenRes
        public static final int cl = 2131230887;
        @DimenRes
        public static final int cm = 2131230888;
        @DimenRes
        public static final int cn = 2131230889;
        @DimenRes
        public static final int co = 2131230890;
        @DimenRes
        public static final int cp = 2131230891;
        @DimenRes
        public static final int cq = 2131230892;
        @DimenRes
        public static final int cr = 2131230893;
        @DimenRes
        public static final int cs = 2131230894;
        @DimenRes
        public static final int ct = 2131230895;
        @DimenRes
        public static final int cu = 2131230896;
        @DimenRes
        public static final int cv = 2131230897;
        @DimenRes
        public static final int cw = 2131230898;
        @DimenRes
        public static final int d = 2131230734;
        @DimenRes
        public static final int e = 2131230735;
        @DimenRes
        public static final int f = 2131230749;
        @DimenRes
        public static final int g = 2131230750;
        @DimenRes
        public static final int h = 2131230751;
        @DimenRes
        public static final int i = 2131230752;
        @DimenRes
        public static final int j = 2131230722;
        @DimenRes
        public static final int k = 2131230753;
        @DimenRes
        public static final int l = 2131230754;
        @DimenRes
        public static final int m = 2131230755;
        @DimenRes
        public static final int n = 2131230756;
        @DimenRes
        public static final int o = 2131230757;
        @DimenRes
        public static final int p = 2131230758;
        @DimenRes
        public static final int q = 2131230759;
        @DimenRes
        public static final int r = 2131230720;
        @DimenRes
        public static final int s = 2131230760;
        @DimenRes
        public static final int t = 2131230761;
        @DimenRes
        public static final int u = 2131230762;
        @DimenRes
        public static final int v = 2131230763;
        @DimenRes
        public static final int w = 2131230764;
        @DimenRes
        public static final int x = 2131230725;
        @DimenRes
        public static final int y = 2131230765;
        @DimenRes
        public static final int z = 2131230766;
    }

    public static final class Drawable {
        @DrawableRes
        public static final int A = 2130837530;
        @DrawableRes
        public static final int B = 2130837531;
        @DrawableRes
        public static final int C = 2130837532;
        @DrawableRes
        public static final int D = 2130837533;
        @DrawableRes
        public static final int E = 2130837534;
        @DrawableRes
        public static final int F = 2130837535;
        @DrawableRes
        public static final int G = 2130837536;
        @DrawableRes
        public static final int H = 2130837537;
        @DrawableRes
        public static final int I = 2130837538;
        @DrawableRes
        public static final int J = 2130837539;
        @DrawableRes
        public static final int K = 2130837540;
        @DrawableRes
        public static final int L = 2130837541;
        @DrawableRes
        public static final int M = 2130837542;
        @DrawableRes
        public static final int N = 2130837543;
        @DrawableRes
        public static final int O = 2130837544;
        @DrawableRes
        public static final int P = 2130837545;
        @DrawableRes
        public static final int Q = 2130837546;
        @DrawableRes
        public static final int R = 2130837547;
        @DrawableRes
        public static final int S = 2130837548;
        @DrawableRes
        public static final int T = 2130837549;
        @DrawableRes
        public static final int U = 2130837550;
        @DrawableRes
        public static final int V = 2130837551;
        @DrawableRes
        public static final int W = 2130837552;
        @DrawableRes
        public static final int X = 2130837553;
        @DrawableRes
        public static final int Y = 2130837554;
        @DrawableRes
        public static final int Z = 2130837555;
        @DrawableRes
        public static final int a = 2130837504;
        @DrawableRes
        public static final int aA = 2130837582;
        @DrawableRes
        public static final int aB = 2130837583;
        @DrawableRes
        public static final int aC = 2130837584;
        @DrawableRes
        public static final int aD = 2130837585;
        @DrawableRes
        public static final int aE = 2130837586;
        @DrawableRes
        public static final int aF = 2130837587;
        @DrawableRes
        public static final int aG = 2130837736;
        @DrawableRes
        public static final int aH = 2130837737;
        @DrawableRes
        public static final int aI = 2130837738;
        @DrawableRes
        public static final int aJ = 2130837588;
        @DrawableRes
        public static final int aK = 2130837739;
        @DrawableRes
        public static final int aL = 2130837740;
        @DrawableRes
        public static final int aM = 2130837741;
        @DrawableRes
        public static final int aN = 2130837589;
        @DrawableRes
        public static final int aO = 2130837590;
        @DrawableRes
        public static final int aP = 2130837591;
        @DrawableRes
        public static final int aQ = 2130837592;
        @DrawableRes
        public static final int aR = 2130837593;
        @DrawableRes
        public static final int aS = 2130837594;
        @DrawableRes
        public static final int aT = 2130837595;
        @DrawableRes
        public static final int aU = 2130837596;
        @DrawableRes
        public static final int aV = 2130837597;
        @DrawableRes
        public static final int aW = 2130837598;
        @DrawableRes
        public static final int aX = 2130837599;
        @DrawableRes
        public static final int aY = 2130837600;
        @DrawableRes
        public static final int aZ = 2130837601;
        @DrawableRes
        public static final int aa = 2130837556;
        @DrawableRes
        public static final int ab = 2130837557;
        @DrawableRes
        public static final int ac = 2130837558;
        @DrawableRes
        public static final int ad = 2130837559;
        @DrawableRes
        public static final int ae = 2130837560;
        @DrawableRes
        public static final int af = 2130837561;
        @DrawableRes
        public static final int ag = 2130837562;
        @DrawableRes
        public static final int ah = 2130837563;
        @DrawableRes
        public static final int ai = 2130837564;
        @DrawableRes
        public static final int aj = 2130837565;
        @DrawableRes
        public static final int ak = 2130837566;
        @DrawableRes
        public static final int al = 2130837567;
        @DrawableRes
        public static final int am = 2130837568;
        @DrawableRes
        public static final int an = 2130837569;
        @DrawableRes
        public static final int ao = 2130837570;
        @DrawableRes
        public static final int ap = 2130837571;
        @DrawableRes
        public static final int aq = 2130837572;
        @DrawableRes
        public static final int ar = 2130837573;
        @DrawableRes
        public static final int as = 2130837574;
        @DrawableRes
        public static final int at = 2130837575;
        @DrawableRes
        public static final int au = 2130837576;
        @DrawableRes
        public static final int av = 2130837577;
        @DrawableRes
        public static final int aw = 2130837578;
        @DrawableRes
        public static final int ax = 2130837579;
        @DrawableRes
        public static final int ay = 2130837580;
        @DrawableRes
        public static final int az = 2130837581;
        @DrawableRes
        public static final int b = 2130837505;
        @DrawableRes
        public static final int bA = 2130837628;
        @DrawableRes
        public static final int bB = 2130837629;
        @DrawableRes
        public static final int bC = 2130837630;
        @DrawableRes
        public static final int bD = 2130837631;
        @DrawableRes
        public static final int bE = 2130837632;
        @DrawableRes
        public static final int bF = 2130837633;
        @DrawableRes
        public static final int bG = 2130837634;
        @DrawableRes
        public static final int bH = 2130837635;
        @DrawableRes
        public static final int bI = 2130837636;
        @DrawableRes
        public static final int bJ = 2130837637;
        @DrawableRes
        public static final int bK = 2130837638;
        @DrawableRes
        public static final int bL = 2130837639;
        @DrawableRes
        public static final int bM = 2130837640;
        @DrawableRes
        public static final int bN = 2130837641;
        @DrawableRes
        public static final int bO = 2130837642;
        @DrawableRes
        public static final int bP = 2130837643;
        @DrawableRes
        public static final int bQ = 2130837644;
        @DrawableRes
        public static final int bR = 2130837645;
        @DrawableRes
        public static final int bS = 2130837646;
        @DrawableRes
        public static final int bT = 2130837647;
        @DrawableRes
        public static final int bU = 2130837648;
        @DrawableRes
        public static final int bV = 2130837649;
        @DrawableRes
        public static final int bW = 2130837650;
        @DrawableRes
        public static final int bX = 2130837651;
        @DrawableRes
        public static final int bY = 2130837652;
        @DrawableRes
        public static final int bZ = 2130837653;
        @DrawableRes
        public static final int ba = 2130837602;
        @DrawableRes
        public static final int bb = 2130837603;
        @DrawableRes
        public static final int bc = 2130837604;
        @DrawableRes
        public static final int bd = 2130837605;
        @DrawableRes
        public static final int be = 2130837606;
        @DrawableRes
        public static final int bf = 2130837607;
        @DrawableRes
        public static final int bg = 2130837608;
        @DrawableRes
        public static final int bh = 2130837609;
        @DrawableRes
        public static final int bi = 2130837610;
        @DrawableRes
        public static final int bj = 2130837611;
        @DrawableRes
        public static final int bk = 2130837612;
        @DrawableRes
        public static final int bl = 2130837613;
        @DrawableRes
        public static final int bm = 2130837614;
        @DrawableRes
        public static final int bn = 2130837615;
        @DrawableRes
        public static final int bo = 2130837616;
        @DrawableRes
        public static final int bp = 2130837617;
        @DrawableRes
        public static final int bq = 2130837618;
        @DrawableRes
        public static final int br = 2130837619;
        @DrawableRes
        public static final int bs = 2130837620;
        @DrawableRes
        public static final int bt = 2130837621;
        @DrawableRes
        public static final int bu = 2130837622;
        @DrawableRes
        public static final int bv = 2130837623;
        @DrawableRes
        public static final int bw = 2130837624;
        @DrawableRes
        public static final int bx = 2130837625;
        @DrawableRes
        public static final int by = 2130837626;
        @DrawableRes
        public static final int bz = 2130837627;
        @DrawableRes
        public static final int c = 2130837506;
        @DrawableRes
        public static final int cA = 2130837678;
        @DrawableRes
        public static final int cB = 2130837679;
        @DrawableRes
        public static final int cC = 2130837680;
        @DrawableRes
        public static final int cD = 2130837681;
        @DrawableRes
        public static final int cE = 2130837682;
        @DrawableRes
        public static final int cF = 2130837683;
        @DrawableRes
        public static final int cG = 2130837684;
        @DrawableRes
        public static final int cH = 2130837685;
        @DrawableRes
        public static final int cI = 2130837686;
        @DrawableRes
        public static final int cJ = 2130837687;
        @DrawableRes
        public static final int cK = 2130837688;
        @DrawableRes
        public static final int cL = 2130837689;
        @DrawableRes
        public static final int cM = 2130837690;
        @DrawableRes
        public static final int cN = 2130837691;
        @DrawableRes
        public static final int cO = 2130837692;
        @DrawableRes
        public static final int cP = 2130837693;
        @DrawableRes
        public static final int cQ = 2130837694;
        @DrawableRes
        public static final int cR = 2130837695;
        @DrawableRes
        public static final int cS = 2130837696;
        @DrawableRes
        public static final int cT = 2130837697;
        @DrawableRes
        public static final int cU = 2130837698;
        @DrawableRes
        public static final int cV = 2130837699;
        @DrawableRes
        public static final int cW = 2130837700;
        @DrawableRes
        public static final int cX = 2130837701;
        @DrawableRes
        public static final int cY = 2130837702;
        @DrawableRes
        public static final int cZ = 2130837703;
        @DrawableRes
        public static final int ca = 2130837654;
        @DrawableRes
        public static final int cb = 2130837655;
        @DrawableRes
        public static final int cc = 2130837656;
        @DrawableRes
        public static final int cd = 2130837657;
        @DrawableRes
        public static final int ce = 2130837658;
        @DrawableRes
        public static final int cf = 2130837659;
        @DrawableRes
        public static final int cg = 2130837660;
        @DrawableRes
        public static final int ch = 2130837661;
        @DrawableRes
        public static final int ci = 2130837662;
        @DrawableRes
        public static final int cj = 2130837663;
        @DrawableRes
        public static final int ck = 2130837664;
        @DrawableRes
        public static final int cl = 2130837734;
        @DrawableRes
        public static final int cm = 2130837735;
        @DrawableRes
        public static final int cn = 2130837665;
        @DrawableRes
        public static final int co = 2130837666;
        @DrawableRes
        public static final int cp = 2130837667;
        @DrawableRes
        public static final int cq = 2130837668;
        @DrawableRes
        public static final int cr = 2130837669;
        @DrawableRes
        public static final int cs = 2130837670;
        @DrawableRes
        public static final int ct = 2130837671;
        @DrawableRes
        public static final int cu = 2130837672;
        @DrawableRes
        public static final int cv = 2130837673;
        @DrawableRes
        public static final int cw = 2130837674;
        @DrawableRes
        public static final int cx = 2130837675;
        @DrawableRes
        public static final int cy = 2130837676;
        @DrawableRes
        public static final int cz = 2130837677;
        @DrawableRes
        public static final int d = 2130837507;
        @DrawableRes
        public static final int dA = 2130837730;
        @DrawableRes
        public static final int dB = 2130837731;
        @DrawableRes
        public static final int dC = 2130837732;
        @DrawableRes
        public static final int dD = 2130837733;
        @DrawableRes
        public static final int da = 2130837704;
        @DrawableRes
        public static final int db = 2130837705;
        @DrawableRes
        public static final int dc = 2130837706;
        @DrawableRes
        public static final int dd = 2130837707;
        @DrawableRes
        public static final int de = 2130837708;
        @DrawableRes
        public static final int df = 2130837709;
        @DrawableRes
        public static final int dg = 2130837710;
        @DrawableRes
        public static final int dh = 2130837711;
        @DrawableRes
        public static final int di = 2130837712;
        @DrawableRes
        public static final int dj = 2130837713;
        @DrawableRes
        public static final int dk = 2130837714;
        @DrawableRes
        public static final int dl = 2130837715;
        @DrawableRes
        public static final int dm = 2130837716;
        @DrawableRes
        public static final int dn = 2130837717;
        @DrawableRes
        public static final int do_ = 2130837718;
        @DrawableRes
        public static final int dp = 2130837719;
        @DrawableRes
        public static final int dq = 2130837720;
        @DrawableRes
        public static final int dr = 2130837721;
        @DrawableRes
        public static final int ds = 2130837722;
        @DrawableRes
        public static final int dt = 2130837723;
        @DrawableRes
        public static final int du = 2130837724;
        @DrawableRes
        public static final int dv = 2130837725;
        @DrawableRes
        public static final int dw = 2130837726;
        @DrawableRes
        public static final int dx = 2130837727;
        @DrawableRes
        public static final int dy = 2130837728;
        @DrawableRes
        public static final int dz = 2130837729;
        @DrawableRes
        public static final int e = 2130837508;
        @DrawableRes
        public static final int f = 2130837509;
        @DrawableRes
        public static final int g = 2130837510;
        @DrawableRes
        public static final int h = 2130837511;
        @DrawableRes
        public static final int i = 2130837512;
        @DrawableRes
        public static final int j = 2130837513;
        @DrawableRes
        public static final int k = 2130837514;
        @DrawableRes
        public static final int l = 2130837515;
        @DrawableRes
        public static final int m = 2130837516;
        @DrawableRes
        public static final int n = 2130837517;
        @DrawableRes
        public static final int o = 2130837518;
        @DrawableRes
        public static final int p = 2130837519;
        @DrawableRes
        public static final int q = 2130837520;
        @DrawableRes
        public static final int r = 2130837521;
        @DrawableRes
        public static final int s = 2130837522;
        @DrawableRes
        public static final int t = 2130837523;
        @DrawableRes
        public static final int u = 2130837524;
        @DrawableRes
        public static final int v = 2130837525;
        @DrawableRes
        public static final int w = 2130837526;
        @DrawableRes
        public static final int x = 2130837527;
        @DrawableRes
        public static final int y = 2130837528;
        @DrawableRes
        public static final int z = 2130837529;
    }

    public static final class Id {
        @IdRes
        public static final int A = 2131165221;
        @IdRes
        public static final int B = 2131165222;
        @IdRes
        public static final int C = 2131165223;
        @IdRes
        public static final int D = 2131165224;
        @IdRes
        public static final int E = 2131165225;
        @IdRes
        public static final int F = 2131165226;
        @IdRes
        public static final int G = 2131165227;
        @IdRes
        public static final int H = 2131165228;
        @IdRes
        public static final int I = 2131165229;
        @IdRes
        public static final int J = 2131165194;
        @IdRes
        public static final int K = 2131165195;
        @IdRes
        public static final int L = 2131165196;
        @IdRes
        public static final int M = 2131165197;
        @IdRes
        public static final int N = 2131165198;
        @IdRes
        public static final int O = 2131165199;
        @IdRes
        public static final int P = 2131165200;
        @IdRes
        public static final int Q = 2131165201;
        @IdRes
        public static final int R = 2131165202;
        @IdRes
        public static final int S = 2131165230;
        @IdRes
        public static final int T = 2131165231;
        @IdRes
        public static final int U = 2131165232;
        @IdRes
        public static final int V = 2131165233;
        @IdRes
        public static final int W = 2131165234;
        @IdRes
        public static final int X = 2131165235;
        @IdRes
        public static final int Y = 2131165236;
        @IdRes
        public static final int Z = 2131165237;
        @IdRes
        public static final int a = 2131165205;
        @IdRes
        public static final int aA = 2131165262;
        @IdRes
        public static final int aB = 2131165263;
        @IdRes
        public static final int aC = 2131165264;
        @IdRes
        public static final int aD = 2131165265;
        @IdRes
        public static final int aE = 2131165266;
        @IdRes
        public static final int aF = 2131165267;
        @IdRes
        public static final int aG = 2131165268;
        @IdRes
        public static final int aH = 2131165269;
        @IdRes
        public static final int aI = 2131165270;
        @IdRes
        public static final int aJ = 2131165271;
        @IdRes
        public static final int aK = 2131165272;
        @IdRes
        public static final int aL = 2131165273;
        @IdRes
        public static final int aM = 2131165274;
        @IdRes
        public static final int aN = 2131165275;
        @IdRes
        public static final int aO = 2131165276;
        @IdRes
        public static final int aP = 2131165277;
        @IdRes
        public static final int aQ = 2131165278;
        @IdRes
        public static final int aR = 2131165279;
        @IdRes
        public static final int aS = 2131165280;
        @IdRes
        public static final int aT = 2131165281;
        @IdRes
        public static final int aU = 2131165282;
        @IdRes
        public static final int aV = 2131165283;
        @IdRes
        public static final int aW = 2131165284;
        @IdRes
        public static final int aX = 2131165285;
        @IdRes
        public static final int aY = 2131165286;
        @IdRes
        public static final int aZ = 2131165287;
        @IdRes
        public static final int aa = 2131165238;
        @IdRes
        public static final int ab = 2131165239;
        @IdRes
        public static final int ac = 2131165240;
        @IdRes
        public static final int ad = 2131165241;
        @IdRes
        public static final int ae = 2131165242;
        @IdRes
        public static final int af = 2131165243;
        @IdRes
        public static final int ag = 2131165244;
        @IdRes
        public static final int ah = 2131165245;
        @IdRes
        public static final int ai = 2131165246;
        @IdRes
        public static final int aj = 2131165203;
        @IdRes
        public static final int ak = 2131165247;
        @IdRes
        public static final int al = 2131165248;
        @IdRes
        public static final int am = 2131165204;
        @IdRes
        public static final int an = 2131165249;
        @IdRes
        public static final int ao = 2131165250;
        @IdRes
        public static final int ap = 2131165251;
        @IdRes
        public static final int aq = 2131165252;
        @IdRes
        public static final int ar = 2131165253;
        @IdRes
        public static final int as = 2131165254;
        @IdRes
        public static final int at = 2131165255;
        @IdRes
        public static final int au = 2131165256;
        @IdRes
        public static final int av = 2131165257;
        @IdRes
        public static final int aw = 2131165258;
        @IdRes
        public static final int ax = 2131165259;
        @IdRes
        public static final int ay = 2131165260;
        @IdRes
        public static final int az = 2131165261;
        @IdRes
        public static final int b = 2131165206;
        @IdRes
        public static final int bA = 2131165314;
        @IdRes
        public static final int bB = 2131165315;
        @IdRes
        public static final int bC = 2131165316;
        @IdRes
        public static final int bD = 2131165317;
        @IdRes
        public static final int bE = 2131165318;
        @IdRes
        public static final int bF = 2131165319;
        @IdRes
        public static final int ba = 2131165288;
        @IdRes
        public static final int bb = 2131165289;
        @IdRes
        public static final int bc = 2131165290;
        @IdRes
        public static final int bd = 2131165291;
        @IdRes
        public static final int be = 2131165292;
        @IdRes
        public static final int bf = 2131165293;
        @IdRes
        public static final int bg = 2131165294;
        @IdRes
        public static final int bh = 2131165295;
        @IdRes
        public static final int bi = 2131165296;
        @IdRes
        public static final int bj = 2131165297;
        @IdRes
        public static final int bk = 2131165298;
        @IdRes
        public static final int bl = 2131165299;
        @IdRes
        public static final int bm = 2131165300;
        @IdRes
        public static final int bn = 2131165301;
        @IdRes
        public static final int bo = 2131165302;
        @IdRes
        public static final int bp = 2131165303;
        @IdRes
        public static final int bq = 2131165304;
        @IdRes
        public static final int br = 2131165305;
        @IdRes
        public static final int bs = 2131165306;
        @IdRes
        public static final int bt = 2131165307;
        @IdRes
        public static final int bu = 2131165308;
        @IdRes
        public static final int bv = 2131165309;
        @IdRes
        public static final int bw = 2131165310;
        @IdRes
        public static final int bx = 2131165311;
        @IdRes
        public static final int by = 2131165312;
        @IdRes
        public static final int bz = 2131165313;
        @IdRes
        public static final int c = 2131165207;
        @IdRes
        public static final int d = 2131165208;
        @IdRes
        public static final int e = 2131165209;
        @IdRes
        public static final int f = 2131165210;
        @IdRes
        public static final int g = 2131165211;
        @IdRes
        public static final int h = 2131165212;
        @IdRes
        public static final int i = 2131165213;
        @IdRes
        public static final int j = 2131165214;
        @IdRes
        public static final int k = 2131165215;
        @IdRes
        public static final int l = 2131165216;
        @IdRes
        public static final int m = 2131165217;
        @IdRes
        public static final int n = 2131165184;
        @IdRes
        public static final int o = 2131165185;
        @IdRes
        public static final int p = 2131165186;
        @IdRes
        public static final int q = 2131165187;
        @IdRes
        public static final int r = 2131165188;
        @IdRes
        public static final int s = 2131165189;
        @IdRes
        public static final int t = 2131165190;
        @IdRes
        public static final int u = 2131165191;
        @IdRes
        public static final int v = 2131165192;
        @IdRes
        public static final int w = 2131165193;
        @IdRes
        public static final int x = 2131165218;
        @IdRes
        public static final int y = 2131165219;
        @IdRes
        public static final int z = 2131165220;
    }

    /**
     * Integer resource IDs, to be resolved with a lookup such as Resources.getInteger. Inside R2
     * the simple name Integer now means this nested class, so any code written within R2 that
     * needs java.lang.Integer must use the fully qualified name.
     */
    public static final class Integer {
        @IntegerRes
        public static final int a = 2131361792;
        @IntegerRes
        public static final int b = 2131361793;
        @IntegerRes
        public static final int c = 2131361794;
        @IntegerRes
        public static final int d = 2131361795;
        @IntegerRes
        public static final int e = 2131361796;
        @IntegerRes
        public static final int f = 2131361797;
        @IntegerRes
        public static final int g = 2131361798;
    }

    public static final class Layout {
        @LayoutRes
        public static final int a = 2131427329;
        @LayoutRes
        public static final int b = 2131427330;
        @LayoutRes
        public static final int c = 2131427331;
        @LayoutRes
        public static final int d = 2131427332;
        @LayoutRes
        public static final int e = 2131427333;
        @LayoutRes
        public static final int f = 2131427334;
        @LayoutRes
        public static final int g = 2131427335;
        @LayoutRes
        public static final int h = 2131427336;
        @LayoutRes
        public static final int i = 2131427337;
        @LayoutRes
        public static final int j = 2131427328;
        @LayoutRes
        public static final int k = 2131427338;
        @LayoutRes
        public static final int l = 2131427339;
        @LayoutRes
        public static final int m = 2131427340;
        @LayoutRes
        public static final int n = 2131427341;
        @LayoutRes
        public static final int o = 2131427342;
    }

    /**
     * String resource IDs, resolved through getString or passed to setters that take a string
     * resource ID, such as TextView.setText(int). Like Integer above, this class hides
     * java.lang.String everywhere inside R2. A member of R2 that declares a String parameter or
     * field would get this class unless it writes java.lang.String in full.
     */
    public static final class String {
        @StringRes
        public static final int A = 2131623939;
        @StringRes
        public static final int B = 2131624085;
        @StringRes
        public static final int C = 2131624084;
        @StringRes
        public static final int D = 2131624055;
        @StringRes
        public static final int E = 2131624190;
        @StringRes
        public static final int F = 2131624204;
        @StringRes
        public static final int G = 2131624056;
        @StringRes
        public static final int H = 2131623991;
        @StringRes
        public static final int I = 2131624076;
        @StringRes
        public static final int J = 2131623965;
        @StringRes
        public static final int K = 2131624038;
        @StringRes
        public static final int L = 2131623998;
        @StringRes
        public static final int M = 2131624025;
        @StringRes
        public static final int N = 2131623966;
        @StringRes
        public static final int O = 2131624036;
        @StringRes
        public static final int P = 2131623999;
        @StringRes
        public static final int Q = 2131624132;
        @StringRes
        public static final int R = 2131624154;
        @StringRes
        public static final int S = 2131624063;
        @StringRes
        public static final int T = 2131624192;
        @StringRes
        public static final int U = 2131624000;
        @StringRes
        public static final int V = 2131624028;
        @StringRes
        public static final int W = 2131624029;
        @StringRes
        public static final int X = 2131624001;
        @StringRes
        public static final int Y = 2131624002;
        @StringRes
        public static final int Z = 2131623967;
        @StringRes
        public static final int a = 2131623971;
        @StringRes
        public static final int aA = 2131623986;
        @StringRes
        public static final int aB = 2131623987;
        @StringRes
        public static final int aC = 2131623942;
        @StringRes
        public static final int aD = 2131624252;
        @StringRes
        public static final int aE = 2131624129;
        @StringRes
        public static final int aF = 2131624156;
        @StringRes
        public static final int aG = 2131623988;
        @StringRes
        public static final int aH = 2131624057;
        @StringRes
        public static final int aI = 2131624078;
        @StringRes
        public static final int aJ = 2131624013;
        @StringRes
        public static final int aK = 2131624014;
        @StringRes
        public static final int aL = 2131624004;
        @StringRes
        public static final int aM = 2131624030;
        @StringRes
        public static final int aN = 2131624031;
        @StringRes
        public static final int aO = 2131624032;
        @StringRes
        public static final int aP = 2131624033;
        @StringRes
        public static final int aQ = 2131624034;
        @StringRes
        public static final int aR = 2131624051;
        @StringRes
        public static final int aS = 2131624021;
        @StringRes
        public static final int aT = 2131624022;
        @StringRes
        public static final int aU = 2131624035;
        @StringRes
        public static final int aV = 2131624046;
        @StringRes
        public static final int aW = 2131623943;
        @StringRes
        public static final int aX = 2131623981;
        @StringRes
        public static final int aY = 2131624061;
        @StringRes
        public static final int aZ = 2131624205;
        @StringRes
        public static final int aa = 2131624079;
        @StringRes
        public static final int ab = 2131624187;
        @StringRes
        public static final int ac = 2131624200;
        @StringRes
        public static final int ad = 2131624011;
        @StringRes
        public static final int ae = 2131624012;
        @StringRes
        public static final int af = 2131624039;
        @StringRes
        public static final int ag = 2131624015;
        @StringRes
        public static final int ah = 2131624016;
        @StringRes
        public static final int ai = 2131624120;
        @StringRes
        public static final int aj = 2131624121;
        @StringRes
        public static final int ak = 2131624066;
        @StringRes
        public static final int al = 2131623940;
        @StringRes
        public static final int am = 2131623941;
        @StringRes
        public static final int an = 2131624073;
        @StringRes
        public static final int ao = 2131624072;
        @StringRes
        public static final int ap = 2131624086;
        @StringRes
        public static final int aq = 2131624059;
        @StringRes
        public static final int ar = 2131624110;
        @StringRes
        public static final int as = 2131624117;
        @StringRes
        public static final int at = 2131624116;
        @StringRes
        public static final int au = 2131624115;
        @StringRes
        public static final int av = 2131624114;
        @StringRes
        public static final int aw = 2131623980;
        @StringRes
        public static final int ax = 2131624090;
        @StringRes
        public static final int ay = 2131624003;
        @StringRes
        public static final int az = 2131624209;
        @StringRes
        public static final int b = 2131623974;
        @StringRes
        public static final int bA = 2131624243;
        @StringRes
        public static final int bB = 2131624216;
        @StringRes
        public static final int bC = 2131624247;
        @StringRes
        public static final int bD = 2131624047;
        @StringRes
        public static final int bE = 2131624186;
        @StringRes
        public static final int bF = 2131624257;
        @StringRes
        public static final int bG = 2131624194;
        @StringRes
        public static final int bH = 2131624037;
        @StringRes
        public static final int bI = 2131624027;
        @StringRes
        public static final int bJ = 2131623992;
        @StringRes
        public static final int bK = 2131624113;
        @StringRes
        public static final int bL = 2131624041;
        @StringRes
        public static final int bM = 2131623968;
        @StringRes
        public static final int bN = 2131623978;
        @StringRes
        public static final int bO = 2131624203;
        @StringRes
        public static final int bP = 2131624197;
        @StringRes
        public static final int bQ = 2131624196;
        @StringRes
        public static final int bR = 2131624019;
        @StringRes
        public static final int bS = 2131623963;
        @StringRes
        public static final int bT = 2131624009;
        @StringRes
        public static final int bU = 2131623960;
        @StringRes
        public static final int bV = 2131624065;
        @StringRes
        public static final int bW = 2131624126;
        @StringRes
        public static final int bX = 2131624010;
        @StringRes
        public static final int bY = 2131624251;
        @StringRes
        public static final int bZ = 2131624235;
        @StringRes
        public static final int ba = 2131624040;
        @StringRes
        public static final int bb = 2131624058;
        @StringRes
        public static final int bc = 2131624201;
        @StringRes
        public static final int bd = 2131623944;
        @StringRes
        public static final int be = 2131623945;
        @StringRes
        public static final int bf = 2131624176;
        @StringRes
        public static final int bg = 2131624130;
        @StringRes
        public static final int bh = 2131624185;
        @StringRes
        public static final int bi = 2131624253;
        @StringRes
        public static final int bj = 2131624219;
        @StringRes
        public static final int bk = 2131623946;
        @StringRes
        public static final int bl = 2131624214;
        @StringRes
        public static final int bm = 2131624108;
        @StringRes
        public static final int bn = 2131623947;
        @StringRes
        public static final int bo = 2131624005;
        @StringRes
        public static final int bp = 2131624206;
        @StringRes
        public static final int bq = 2131624208;
        @StringRes
        public static final int br = 2131623977;
        @StringRes
        public static final int bs = 2131624060;
        @StringRes
        public static final int bt = 2131624105;
        @StringRes
        public static final int bu = 2131624212;
        @StringRes
        public static final int bv = 2131623948;
        @StringRes
        public static final int bw = 2131624250;
        @StringRes
        public static final int bx = 2131624127;
        @StringRes
        public static final int by = 2131624239;
        @StringRes
        public static final int bz = 2131624149;
        @StringRes
        public static final int c = 2131623969;
        @StringRes
        public static final int cA = 2131624097;
        @StringRes
        public static final int cB = 2131624101;
        @StringRes
        public static final int cC = 2131624102;
        @StringRes
        public static final int cD = 2131624048;
        @StringRes
        public static final int cE = 2131624080;
        @StringRes
        public static final int cF = 2131623982;
        @StringRes
        public static final int cG = 2131623983;
        @StringRes
        public static final int cH = 2131623984;
        @StringRes
        public static final int cI = 2131624218;
        @StringRes
        public static final int cJ = 2131624107;
        @StringRes
        public static final int cK = 2131624112;
        @StringRes
        public static final int cL = 2131624111;
        @StringRes
        public static final int cM = 2131623990;
        @StringRes
        public static final int cN = 2131624023;
        @StringRes
        public static final int cO = 2131624024;
        @StringRes
        public static final int cP = 2131624064;
        @StringRes
        public static final int cQ = 2131623951;
        @StringRes
        public static final int cR = 2131623961;
        @StringRes
        public static final int cS = 2131623964;
        @StringRes
        public static final int cT = 2131623994;
        @StringRes
        public static final int cU = 2131623995;
        @StringRes
        public static final int cV = 2131623996;
        @StringRes
        public static final int cW = 2131624007;
        @StringRes
        public static final int cX = 2131624193;
        @StringRes
        public static final int cY = 2131624026;
        @StringRes
        public static final int cZ = 2131624082;
        @StringRes
        public static final int ca = 2131623949;
        @StringRes
        public static final int cb = 2131623950;
        @StringRes
        public static final int cc = 2131624217;
        @StringRes
        public static final int cd = 2131624081;
        @StringRes
        public static final int ce = 2131624106;
        @StringRes
        public static final int cf = 2131624104;
        @StringRes
        public static final int cg = 2131624006;
        @StringRes
        public static final int ch = 2131624202;
        @StringRes
        public static final int ci = 2131624198;
        @StringRes
        public static final int cj = 2131624017;
        @StringRes
        public static final int ck = 2131624018;
        @StringRes
        public static final int cl = 2131624215;
        @StringRes
        public static final int cm = 2131623993;
        @StringRes
        public static final int cn = 2131623989;
        @StringRes
        public static final int co = 2131624071;
        @StringRes
        public static final int cp = 2131624067;
        @StringRes
        public static final int cq = 2131624068;
        @StringRes
        public static final int cr = 2131624052;
        @StringRes
        public static final int cs = 2131624092;
        @StringRes
        public static final int ct = 2131624091;
        @StringRes
        public static final int cu = 2131624093;
        @StringRes
        public static final int cv = 2131624098;
        @StringRes
        public static final int cw = 2131624094;
        @StringRes
        public static final int cx = 2131624100;
        @StringRes
        public static final int cy = 2131624095;
        @StringRes
        public static final int cz = 2131624096;
        @StringRes
        public static final int d = 2131624049;
        @StringRes
        public static final int dA = 2131624172;
        @StringRes
        public static final int dB = 2131624173;
        @StringRes
        public static final int dC = 2131624174;
        @StringRes
        public static final int dD = 2131624175;
        @StringRes
        public static final int dE = 2131624158;
        @StringRes
        public static final int dF = 2131624178;
        @StringRes
        public static final int dG = 2131624179;
        @StringRes
        public static final int dH = 2131624180;
        @StringRes
        public static final int dI = 2131624181;
        @StringRes
        public static final int dJ = 2131624182;
        @StringRes
        public static final int dK = 2131624183;
        @StringRes
        public static final int dL = 2131624184;
        @StringRes
        public static final int dM = 2131624159;
        @StringRes
        public static final int dN = 2131624160;
        @StringRes
        public static final int dO = 2131624161;
        @StringRes
        public static final int dP = 2131624162;
        @StringRes
        public static final int dQ = 2131624163;
        @StringRes
        public static final int dR = 2131624164;
        @StringRes
        public static final int dS = 2131624165;
        @StringRes
        public static final int dT = 2131624177;
        @StringRes
        public static final int dU = 2131624144;
        @StringRes
        public static final int dV = 2131624145;
        @StringRes
        public static final int dW = 2131624150;
        @StringRes
        public static final int dX = 2131624146;
        @StringRes
        public static final int dY = 2131624237;
        @StringRes
        public static final int dZ = 2131624238;
        @StringRes
        public static final int da = 2131624099;
        @StringRes
        public static final int db = 2131623979;
        @StringRes
        public static final int dc = 2131624125;
        @StringRes
        public static final int dd = 2131624207;
        @StringRes
        public static final int de = 2131624070;
        @StringRes
        public static final int df = 2131624069;
        @StringRes
        public static final int dg = 2131624118;
        @StringRes
        public static final int dh = 2131623952;
        @StringRes
        public static final int di = 2131623953;
        @StringRes
        public static final int dj = 2131624199;
        @StringRes
        public static final int dk = 2131624062;
        @StringRes
        public static final int dl = 2131624077;
        @StringRes
        public static final int dm = 2131624075;
        @StringRes
        public static final int dn = 2131624008;
        @StringRes
        public static final int do_ = 2131624074;
        @StringRes
        public static final int dp = 2131624103;
        @StringRes
        public static final int dq = 2131624109;
        @StringRes
        public static final int dr = 2131623954;
        @StringRes
        public static final int ds = 2131623955;
        @StringRes
        public static final int dt = 2131624157;
        @StringRes
        public static final int du = 2131624166;
        @StringRes
        public static final int dv = 2131624167;
        @StringRes
        public static final int dw = 2131624168;
        @StringRes
        public static final int dx = 2131624169;
        @StringRes
        public static final int dy = 2131624170;
        @StringRes
        public static final int dz = 2131624171;
        @StringRes
        public static final int e = 2131623975;
        @StringRes
        public static final int eA = 2131624255;
        @StringRes
        public static final int eB = 2131623956;
        @StringRes
        public static final int eC = 2131624135;
        @StringRes
        public static final int eD = 2131624248;
        @StringRes
        public static final int eE = 2131624249;
        @StringRes
        public static final int eF = 2131624213;
        @StringRes
        public static final int eG = 2131624136;
        @StringRes
        public static final int eH = 2131623957;
        @StringRes
        public static final int eI = 2131624139;
        @StringRes
        public static final int eJ = 2131624138;
        @StringRes
        public static final int eK = 2131624140;
        @StringRes
        public static final int eL = 2131624230;
        @StringRes
        public static final int eM = 2131624220;
        @StringRes
        public static final int eN = 2131624224;
        @StringRes
        public static final int eO = 2131624221;
        @StringRes
        public static final int eP = 2131624227;
        @StringRes
        public static final int eQ = 2131624226;
        @StringRes
        public static final int eR = 2131624223;
        @StringRes
        public static final int eS = 2131624222;
        @StringRes
        public static final int eT = 2131624225;
        @StringRes
        public static final int eU = 2131624231;
        @StringRes
        public static final int eV = 2131624232;
        @StringRes
        public static final int eW = 2131624233;
        @StringRes
        public static final int eX = 2131624228;
        @StringRes
        public static final int eY = 2131624229;
        @StringRes
        public static final int eZ = 2131623958;
        @StringRes
        public static final int ea = 2131624254;
        @StringRes
        public static final int eb = 2131624119;
        @StringRes
        public static final int ec = 2131624242;
        @StringRes
        public static final int ed = 2131624246;
        @StringRes
        public static final int ee = 2131624155;
        @StringRes
        public static final int ef = 2131624134;
        @StringRes
        public static final int eg = 2131624147;
        @StringRes
        public static final int eh = 2131624148;
        @StringRes
        public static final int ei = 2131624151;
        @StringRes
        public static final int ej = 2131624152;
        @StringRes
        public static final int ek = 2131624153;
        @StringRes
        public static final int el = 2131624128;
        @StringRes
        public static final int em = 2131624240;
        @StringRes
        public static final int en = 2131624241;
        @StringRes
        public static final int eo = 2131624133;
        @StringRes
        public static final int ep = 2131624122;
        @StringRes
        public static final int eq = 2131624244;
        @StringRes
        public static final int er = 2131624245;
        @StringRes
        public static final int es = 2131624137;
        @StringRes
        public static final int et = 2131624123;
        @StringRes
        public static final int eu = 2131624131;
        @StringRes
        public static final int ev = 2131624124;
        @StringRes
        public static final int ew = 2131624236;
        @StringRes
        public static final int ex = 2131624142;
        @StringRes
        public static final int ey = 2131624141;
        @StringRes
        public static final int ez = 2131624143;
        @StringRes
        public static final int f = 2131623972;
        @StringRes
        public static final int fa = 2131623985;
        @StringRes
        public static final int fb = 2131623959;
        @StringRes
        public static final int fc = 2131624256;
        @StringRes
        public static final int fd = 2131624210;
        @StringRes
        public static final int fe = 2131624211;
        @StringRes
        public static final int ff = 2131624234;
        @StringRes
        public static final int fg = 2131624042;
        @StringRes
        public static final int fh = 2131623962;
        @StringRes
        public static final int fi = 2131623997;
        @StringRes
        public static final int fj = 2131624020;
        @StringRes
        public static final int g = 2131624043;
        @StringRes
        public static final int h = 2131624044;
        @StringRes
        public static final int i = 2131624050;
        @StringRes
        public static final int j = 2131623976;
        @StringRes
        public static final int k = 2131624045;
        @StringRes
        public static final int l = 2131623970;
        @StringRes
        public static final int m = 2131623973;
        @StringRes
        public static final int n = 2131624191;
        @StringRes
        public static final int o = 2131624088;
        @StringRes
        public static final int p = 2131623936;
        @StringRes
        public static final int q = 2131624087;
        @StringRes
        public static final int r = 2131624083;
        @StringRes
        public static final int s = 2131623937;
        @StringRes
        public static final int t = 2131624054;
        @StringRes
        public static final int u = 2131624053;
        @StringRes
        public static final int v = 2131624188;
        @StringRes
        public static final int w = 2131624089;
        @StringRes
        public static final int x = 2131624195;
        @StringRes
        public static final int y = 2131624189;
        @StringRes
        public static final int z = 2131623938;
    }
}
