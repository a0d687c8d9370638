/*
 * Holds fixed integer tables for the rest of the program: a long run of scalar int constants whose
 * values lie between 0 and 73, followed by int arrays of large hexadecimal entries. There are no
 * methods, constructors or instance fields, and every member is public static final, so callers
 * read values directly by name. In every array with two or more entries the values rise strictly
 * and none repeats, so each entry has one stable position and Arrays.binarySearch can find it.
 * Many values recur across several arrays, and a few arrays hold exactly the same entries as
 * another.
 */
package app.resources;

/**
 * Declared abstract but with no abstract members, so new ResourceIds() does not compile and
 * nothing here needs an instance; every member is reached as ResourceIds.name.
 */
public abstract class ResourceIds {

	/**
	 * Each scalar below is a compile-time constant, so javac copies its value into every class
	 * that reads it. If a value here changes, those readers keep the old number until they are
	 * recompiled too.
	 */
	public static final int A0 = 15;
	/**
	 * Scalar and array names sometimes differ only by letter case (scalar G and array g, scalar A0
	 * and array A). Java treats them as separate fields, so a wrong case compiles against the
	 * other member.
	 */
	public static final int A1 = 39;
	public static final int A4 = 4;
	public static final int A7 = 24;
	public static final int A8 = 25;
	public static final int A9 = 33;
	public static final int Aa = 7;
	public static final int B0 = 16;
	public static final int B1 = 40;
	public static final int B4 = 5;
	/**
	 * A8 and B7 both hold 25, so code that gets 25 at run time cannot tell which name produced it.
	 * A switch cannot use both as case labels, because duplicate case values do not compile.
	 */
	public static final int B7 = 25;
	public static final int B8 = 26;
	public static final int B9 = 34;
	public static final int Ba = 8;
	public static final int C0 = 17;
	public static final int C1 = 41;
	public static final int C4 = 6;
	/**
	 * Zero is shared by many names, among them C6, D8, E1, E3, G, I2 and I4, so a test such as x
	 * == C6 is also true for every other zero-valued name.
	 */
	public static final int C6 = 0;
	public static final int C7 = 26;
	public static final int C9 = 35;
	public static final int D0 = 18;
	public static final int D4 = 7;
	/**
	 * D5 and D6 are both 1; swapping one name for the other changes nothing at run time, but the
	 * compiler cannot flag the swap.
	 */
	public static final int D5 = 1;
	public static final int D6 = 1;
	public static final int D7 = 27;
	public static final int D8 = 0;
	public static final int D9 = 36;
	public static final int E0 = 19;
	public static final int E1 = 0;
	public static final int E3 = 0;
	public static final int E4 = 8;
	public static final int E5 = 2;
	public static final int E6 = 2;
	public static final int E7 = 28;
	public static final int E8 = 1;
	public static final int E9 = 37;
	public static final int F0 = 20;
	public static final int F1 = 1;
	public static final int F3 = 1;
	public static final int F4 = 9;
	public static final int F5 = 3;
	public static final int F6 = 3;
	public static final int F7 = 29;
	public static final int F8 = 2;
	public static final int F9 = 38;
	/**
	 * Single-letter scalars G through Z run upward from 0 to 19 in steps of one, for example G 0,
	 * H 1, I 2 and Z 19.
	 */
	public static final int G = 0;
	public static final int G0 = 21;
	public static final int G1 = 2;
	public static final int G3 = 2;
	public static final int G5 = 4;
	public static final int G6 = 4;
	public static final int G8 = 3;
	public static final int G9 = 39;
	public static final int H = 1;
	public static final int H0 = 23;
	public static final int H1 = 3;
	public static final int H3 = 3;
	public static final int H5 = 5;
	public static final int H6 = 5;
	public static final int H8 = 4;
	public static final int H9 = 40;
	public static final int I = 2;
	public static final int I1 = 4;
	public static final int I2 = 0;
	public static final int I3 = 4;
	public static final int I4 = 0;
	public static final int I5 = 6;
	public static final int I6 = 6;
	public static final int I7 = 0;
	public static final int I8 = 5;
	public static final int I9 = 41;
	public static final int J = 3;
	public static final int J1 = 5;
	public static final int J2 = 1;
	public static final int J3 = 5;
	public static final int J4 = 1;
	public static final int J5 = 7;
	public static final int J6 = 7;
	public static final int J7 = 1;
	public static final int J8 = 6;
	public static final int J9 = 42;
	public static final int K = 4;
	public static final int K1 = 6;
	public static final int K3 = 6;
	public static final int K4 = 2;
	public static final int K5 = 8;
	public static final int K6 = 8;
	public static final int K7 = 2;
	public static final int K8 = 7;
	public static final int K9 = 43;
	public static final int L = 5;
	public static final int L2 = 0;
	public static final int L4 = 3;
	public static final int L5 = 9;
	public static final int L6 = 9;
	public static final int L7 = 3;
	public static final int L8 = 8;
	public static final int L9 = 44;
	public static final int M = 6;
	public static final int M0 = 0;
	public static final int M2 = 1;
	public static final int M3 = 0;
	public static final int M4 = 4;
	public static final int M5 = 10;
	public static final int M7 = 4;
	public static final int M8 = 9;
	public static final int M9 = 45;
	public static final int N = 7;
	public static final int N1 = 0;
	public static final int N2 = 2;
	public static final int N3 = 1;
	public static final int N4 = 6;
	public static final int N5 = 11;
	public static final int N6 = 0;
	public static final int N7 = 5;
	public static final int N8 = 10;
	public static final int N9 = 46;
	public static final int O = 8;
	public static final int O1 = 1;
	public static final int O2 = 3;
	public static final int O3 = 2;
	public static final int O4 = 7;
	public static final int O5 = 12;
	public static final int O6 = 1;
	public static final int O7 = 6;
	public static final int O8 = 12;
	public static final int O9 = 47;
	public static final int P = 9;
	public static final int P0 = 0;
	public static final int P2 = 4;
	public static final int P3 = 3;
	public static final int P4 = 8;
	public static final int P5 = 13;
	public static final int P6 = 2;
	public static final int P7 = 7;
	public static final int P8 = 14;
	public static final int P9 = 48;
	public static final int Q = 10;
	public static final int Q0 = 1;
	public static final int Q1 = 0;
	public static final int Q2 = 5;
	public static final int Q3 = 4;
	public static final int Q4 = 9;
	public static final int Q5 = 14;
	public static final int Q6 = 3;
	public static final int Q7 = 8;
	public static final int Q9 = 49;
	public static final int R = 11;
	public static final int R0 = 3;
	public static final int R1 = 1;
	public static final int R2 = 6;
	public static final int R3 = 5;
	public static final int R4 = 10;
	public static final int R5 = 15;
	public static final int R6 = 4;
	public static final int R7 = 9;
	public static final int R8 = 0;
	public static final int R9 = 50;
	public static final int S = 12;
	public static final int S0 = 4;
	public static final int S1 = 2;
	public static final int S2 = 7;
	public static final int S3 = 6;
	public static final int S5 = 16;
	public static final int S6 = 5;
	public static final int S9 = 51;
	public static final int T = 13;
	public static final int T0 = 5;
	public static final int T2 = 8;
	public static final int T3 = 7;
	public static final int T5 = 17;
	public static final int T6 = 6;
	public static final int T8 = 0;
	public static final int T9 = 52;
	public static final int U = 14;
	public static final int U0 = 6;
	public static final int U1 = 0;
	public static final int U2 = 9;
	public static final int U3 = 8;
	public static final int U5 = 18;
	public static final int U6 = 9;
	public static final int U8 = 1;
	public static final int U9 = 53;
	public static final int V = 15;
	public static final int V0 = 7;
	public static final int V1 = 1;
	public static final int V2 = 10;
	public static final int V3 = 9;
	public static final int V4 = 0;
	public static final int V5 = 19;
	public static final int V6 = 10;
	public static final int V8 = 2;
	public static final int V9 = 54;
	public static final int W = 16;
	public static final int W0 = 8;
	public static final int W1 = 2;
	public static final int W2 = 11;
	public static final int W3 = 10;
	public static final int W4 = 1;
	public static final int W5 = 20;
	public static final int W8 = 3;
	public static final int W9 = 55;
	public static final int X = 17;
	public static final int X0 = 9;
	public static final int X1 = 3;
	public static final int X2 = 12;
	public static final int X3 = 11;
	public static final int X5 = 21;
	public static final int X6 = 2;
	public static final int X8 = 4;
	public static final int X9 = 56;
	public static final int Y = 18;
	public static final int Y0 = 10;
	public static final int Y1 = 4;
	public static final int Y2 = 15;
	public static final int Y3 = 12;
	public static final int Y4 = 0;
	public static final int Y5 = 22;
	public static final int Y6 = 3;
	public static final int Y8 = 5;
	public static final int Y9 = 57;
	public static final int Z = 19;
	public static final int Z0 = 11;
	public static final int Z1 = 5;
	public static final int Z2 = 16;
	public static final int Z3 = 13;
	public static final int Z4 = 1;
	public static final int Z5 = 23;
	public static final int Z6 = 4;
	public static final int Z8 = 6;
	public static final int Z9 = 58;
	public static final int a0 = 20;
	public static final int a1 = 12;
	public static final int a2 = 6;
	public static final int a4 = 14;
	public static final int a6 = 24;
	public static final int a7 = 5;
	public static final int a9 = 7;
	public static final int aa = 59;
	public static final int b0 = 21;
	public static final int b1 = 13;
	public static final int b2 = 7;
	public static final int b3 = 0;
	public static final int b4 = 15;
	public static final int b6 = 25;
	public static final int b7 = 6;
	public static final int b8 = 0;
	public static final int b9 = 8;
	public static final int ba = 60;
	public static final int c0 = 22;
	public static final int c1 = 14;
	public static final int c2 = 8;
	public static final int c4 = 16;
	public static final int c5 = 0;
	public static final int c6 = 26;
	public static final int c8 = 1;
	public static final int c9 = 9;
	public static final int ca = 61;
	public static final int d0 = 23;
	public static final int d1 = 15;
	public static final int d2 = 9;
	public static final int d3 = 0;
	public static final int d4 = 19;
	public static final int d5 = 1;
	public static final int d6 = 27;
	public static final int d7 = 0;
	public static final int d8 = 2;
	public static final int d9 = 10;
	public static final int da = 64;
	public static final int e0 = 24;
	public static final int e1 = 16;
	public static final int e2 = 10;
	public static final int e3 = 1;
	public static final int e4 = 20;
	public static final int e5 = 2;
	public static final int e6 = 28;
	public static final int e7 = 2;
	public static final int e8 = 3;
	public static final int e9 = 11;
	public static final int ea = 65;
	public static final int f0 = 25;
	public static final int f1 = 17;
	public static final int f2 = 11;
	public static final int f4 = 21;
	public static final int f6 = 31;
	public static final int f7 = 3;
	public static final int f8 = 4;
	public static final int f9 = 12;
	public static final int fa = 66;
	public static final int g0 = 26;
	public static final int g1 = 18;
	public static final int g2 = 12;
	public static final int g5 = 0;
	public static final int g6 = 32;
	public static final int g7 = 4;
	public static final int g8 = 5;
	public static final int g9 = 13;
	public static final int ga = 67;
	public static final int h1 = 19;
	public static final int h2 = 13;
	public static final int h4 = 0;
	public static final int h5 = 1;
	public static final int h6 = 33;
	public static final int h7 = 5;
	public static final int h8 = 6;
	public static final int h9 = 14;
	public static final int ha = 68;
	public static final int i1 = 20;
	public static final int i2 = 14;
	public static final int i3 = 0;
	public static final int i4 = 1;
	public static final int i5 = 2;
	public static final int i6 = 34;
	public static final int i7 = 6;
	public static final int i8 = 7;
	public static final int i9 = 15;
	public static final int ia = 69;
	public static final int j1 = 21;
	public static final int j2 = 15;
	public static final int j3 = 1;
	public static final int j4 = 2;
	public static final int j6 = 35;
	public static final int j7 = 7;
	public static final int j8 = 8;
	public static final int j9 = 16;
	public static final int ja = 70;
	public static final int k1 = 22;
	public static final int k2 = 16;
	public static final int k3 = 2;
	public static final int k4 = 3;
	public static final int k7 = 8;
	public static final int k8 = 9;
	public static final int k9 = 17;
	public static final int ka = 71;
	/**
	 * The lowercase single-letter scalars l through y restart at 0, so l and G are both 0, and m
	 * and H are both 1.
	 */
	public static final int l = 0;
	public static final int l0 = 0;
	public static final int l1 = 23;
	public static final int l2 = 17;
	public static final int l5 = 0;
	public static final int l7 = 9;
	public static final int l8 = 10;
	public static final int l9 = 18;
	public static final int la = 72;
	public static final int m = 1;
	public static final int m0 = 1;
	public static final int m1 = 24;
	public static final int m2 = 18;
	public static final int m4 = 1;
	public static final int m5 = 1;
	public static final int m7 = 10;
	public static final int m8 = 11;
	public static final int m9 = 19;
	/**
	 * ma is 73, the largest scalar value in the class; the smallest is 0, so no scalar here is
	 * negative.
	 */
	public static final int ma = 73;
	public static final int n = 2;
	public static final int n0 = 2;
	public static final int n1 = 25;
	public static final int n2 = 19;
	public static final int n4 = 2;
	public static final int n5 = 2;
	public static final int n7 = 11;
	public static final int n8 = 12;
	public static final int n9 = 20;
	public static final int o = 3;
	public static final int o0 = 3;
	public static final int o1 = 26;
	public static final int o2 = 20;
	public static final int o4 = 3;
	public static final int o5 = 3;
	public static final int o7 = 12;
	public static final int o8 = 13;
	public static final int o9 = 21;
	/**
	 * oa through za climb from 0, while ta restarts at 0 after qa is 2, so names in one alphabetic
	 * run do not form one unbroken count.
	 */
	public static final int oa = 0;
	public static final int p = 4;
	public static final int p0 = 4;
	public static final int p1 = 27;
	public static final int p2 = 21;
	public static final int p4 = 4;
	public static final int p5 = 4;
	public static final int p7 = 13;
	public static final int p8 = 14;
	public static final int p9 = 22;
	public static final int pa = 1;
	public static final int q = 5;
	public static final int q0 = 5;
	public static final int q1 = 28;
	public static final int q2 = 22;
	public static final int q4 = 5;
	public static final int q6 = 0;
	public static final int q7 = 14;
	public static final int q8 = 15;
	public static final int q9 = 23;
	public static final int qa = 2;
	public static final int r = 6;
	public static final int r0 = 6;
	public static final int r1 = 29;
	public static final int r2 = 23;
	public static final int r4 = 7;
	public static final int r7 = 15;
	public static final int r8 = 16;
	public static final int r9 = 24;
	public static final int s = 7;
	public static final int s0 = 7;
	public static final int s1 = 30;
	public static final int s4 = 8;
	public static final int s7 = 16;
	public static final int s8 = 17;
	public static final int s9 = 25;
	public static final int t = 8;
	public static final int t0 = 8;
	public static final int t1 = 31;
	public static final int t2 = 0;
	public static final int t4 = 9;
	public static final int t7 = 17;
	public static final int t8 = 18;
	public static final int t9 = 26;
	public static final int ta = 0;
	public static final int u0 = 9;
	public static final int u1 = 32;
	public static final int u2 = 1;
	public static final int u4 = 10;
	public static final int u6 = 0;
	public static final int u7 = 18;
	public static final int u8 = 19;
	public static final int u9 = 27;
	public static final int ua = 1;
	public static final int v0 = 10;
	public static final int v1 = 33;
	public static final int v7 = 19;
	public static final int v8 = 20;
	public static final int v9 = 28;
	public static final int va = 2;
	public static final int w = 0;
	public static final int w0 = 11;
	public static final int w1 = 34;
	public static final int w4 = 0;
	public static final int w6 = 0;
	public static final int w7 = 20;
	public static final int w8 = 21;
	public static final int w9 = 29;
	public static final int wa = 3;
	public static final int x = 1;
	public static final int x0 = 12;
	public static final int x1 = 35;
	public static final int x4 = 1;
	public static final int x7 = 21;
	public static final int x8 = 22;
	public static final int x9 = 30;
	public static final int xa = 4;
	public static final int y = 2;
	public static final int y0 = 13;
	public static final int y1 = 36;
	public static final int y4 = 2;
	public static final int y6 = 0;
	public static final int y7 = 22;
	public static final int y8 = 23;
	public static final int y9 = 31;
	public static final int ya = 5;
	public static final int z0 = 14;
	public static final int z1 = 37;
	public static final int z4 = 3;
	public static final int z7 = 23;
	public static final int z8 = 24;
	public static final int z9 = 32;
	public static final int za = 6;

	/**
	 * Holds 29 entries, so indexes 0 to 28 are valid. Because the entries rise strictly,
	 * Arrays.binarySearch(a, 0x7f04015e) returns 3. A value that falls between entries, such as
	 * 0x7f040056 (between index 0 and index 1), returns -2, which is minus one minus the insertion
	 * point 1. The final keyword fixes only the reference. The elements can still be written, and
	 * every reader shares this one array, so any write would be seen everywhere; treat the
	 * contents as read-only.
	 */
	public static final int[] a = {
		0x7f040055,
		0x7f04005c,
		0x7f04005d,
		0x7f04015e,
		0x7f04015f,
		0x7f040160,
		0x7f040161,
		0x7f040162,
		0x7f040163,
		0x7f04018d,
		0x7f0401bb,
		0x7f0401bc,
		0x7f0401e1,
		0x7f04026f,
		0x7f040277,
		0x7f04027d,
		0x7f04027e,
		0x7f040282,
		0x7f040297,
		0x7f0402b6,
		0x7f04034e,
		0x7f0403f6,
		0x7f040459,
		0x7f04046c,
		0x7f04046d,
		0x7f0404ff,
		0x7f040503,
		0x7f040594,
		0x7f0405a2,
	};

	/**
	 * Holds one entry, so b[0] is the only valid index. Its value also opens C2, y3 and C5.
	 */
	public static final int[] b = {
		0x010100b3,
	};

	/**
	 * Holds a single entry that also appears inside K0, x2, y2, A2, S8 and sa.
	 */
	public static final int[] c = {
		0x0101013f,
	};

	/**
	 * Length is zero. A loop over d runs no times, d[0] throws ArrayIndexOutOfBoundsException, and
	 * Arrays.binarySearch(d, anything) returns -1 because the insertion point is 0.
	 */
	public static final int[] d = {
	};

	/**
	 * Six entries, five of which also appear in a. Only 0x7f040109 is unique to this array.
	 */
	public static final int[] e = {
		0x7f040055,
		0x7f04005c,
		0x7f040109,
		0x7f04026f,
		0x7f040503,
		0x7f0405a2,
	};

	/**
	 * Two entries; a lookup that misses both gives a negative binarySearch result, from -1 to -3
	 * depending on where the value falls.
	 */
	public static final int[] f = {
		0x7f040201,
		0x7f04029e,
	};

	/**
	 * Entries whose top half is 0x0101 are smaller than those starting 0x7f04, so in mixed arrays
	 * such as this one they always come first. Here only index 0 is in the 0x0101 group, and the
	 * same value is also in Z7 and Ia.
	 */
	public static final int[] g = {
		0x010100f2,
		0x7f0400a8,
		0x7f0400ab,
		0x7f040342,
		0x7f040343,
		0x7f0403f2,
		0x7f0404c0,
		0x7f0404c8,
	};

	/**
	 * Same six entries in the same order as U7, yet the two are separate array objects. h == U7 is
	 * false while Arrays.equals(h, U7) is true, and writing to one leaves the other unchanged.
	 */
	public static final int[] h = {
		0x0101011c,
		0x01010194,
		0x01010195,
		0x01010196,
		0x0101030c,
		0x0101030d,
	};

	/**
	 * Two entries. The second, 0x01010199, also leads j and is the only entry of V7.
	 */
	public static final int[] i = {
		0x010100d0,
		0x01010199,
	};

	/**
	 * Four entries, all in the 0x0101 group, starting with the value shared with i and V7.
	 */
	public static final int[] j = {
		0x01010199,
		0x01010449,
		0x0101044a,
		0x0101044b,
	};

	/**
	 * Nine entries: three in the 0x0101 group at indexes 0 to 2, then six in the 0x7f04 group at
	 * indexes 3 to 8.
	 */
	public static final int[] k = {
		0x010100d4,
		0x0101048f,
		0x01010540,
		0x7f0401e1,
		0x7f040202,
		0x7f040337,
		0x7f040338,
		0x7f040339,
		0x7f0404f5,
	};

	/**
	 * Four entries in two adjacent pairs, 0x7f0404ec and 0x7f0404ed, then 0x7f0404f1 and
	 * 0x7f0404f2.
	 */
	public static final int[] u = {
		0x7f0404ec,
		0x7f0404ed,
		0x7f0404f1,
		0x7f0404f2,
	};

	/**
	 * Three consecutive values, so index n holds 0x7f040331 plus n, for n from 0 to 2.
	 */
	public static final int[] v = {
		0x7f040331,
		0x7f040332,
		0x7f040333,
	};

	/**
	 * Empty like d, but a separate object, so d == z is false. Any indexing throws, and a search
	 * returns -1.
	 */
	public static final int[] z = {
	};

	/**
	 * Four entries, one in the 0x0101 group and then three in the 0x7f04 group, the last two
	 * adjacent.
	 */
	public static final int[] A = {
		0x01010119,
		0x7f0404e0,
		0x7f040591,
		0x7f040592,
	};

	/**
	 * Four entries. The first also appears in X7, and the last three are consecutive values.
	 */
	public static final int[] B = {
		0x01010142,
		0x7f04058b,
		0x7f04058c,
		0x7f04058d,
	};

	/**
	 * All seven entries belong to the 0x0101 group. Indexes 1 to 4 hold four consecutive values,
	 * 0x0101016d to 0x01010170.
	 */
	public static final int[] C = {
		0x01010034,
		0x0101016d,
		0x0101016e,
		0x0101016f,
		0x01010170,
		0x01010392,
		0x01010393,
	};

	/**
	 * Holds 22 entries. Its last four, 0x7f04024a, 0x7f040254, 0x7f040536 and 0x7f04056d, are also
	 * the last four of C8, in the same order.
	 */
	public static final int[] D = {
		0x01010034,
		0x7f04004e,
		0x7f04004f,
		0x7f040050,
		0x7f040051,
		0x7f040052,
		0x7f0401cb,
		0x7f0401cc,
		0x7f0401cd,
		0x7f0401ce,
		0x7f0401d0,
		0x7f0401d1,
		0x7f0401d2,
		0x7f0401d3,
		0x7f0401e5,
		0x7f040224,
		0x7f04024a,
		0x7f040254,
		0x7f0402d4,
		0x7f04033b,
		0x7f040536,
		0x7f04056d,
	};

	/**
	 * The largest array here, with 127 entries and indexes 0 to 126. Two entries are in the 0x0101
	 * group and 125 in the 0x7f04 group. Since 127 is below 128, a binary search needs at most 7
	 * comparisons.
	 */
	public static final int[] E = {
		0x01010057,
		0x010100ae,
		0x7f040002,
		0x7f040003,
		0x7f040004,
		0x7f040005,
		0x7f040006,
		0x7f040007,
		0x7f040008,
		0x7f040009,
		0x7f04000a,
		0x7f04000b,
		0x7f04000c,
		0x7f04000d,
		0x7f04000e,
		0x7f040010,
		0x7f040011,
		0x7f040012,
		0x7f040013,
		0x7f040014,
		0x7f040015,
		0x7f040016,
		0x7f040017,
		0x7f040018,
		0x7f040019,
		0x7f04001a,
		0x7f04001b,
		0x7f04001c,
		0x7f04001d,
		0x7f04001e,
		0x7f04001f,
		0x7f040020,
		0x7f040021,
		0x7f040022,
		0x7f040028,
		0x7f04002f,
		0x7f040030,
		0x7f040031,
		0x7f040032,
		0x7f04004b,
		0x7f04008d,
		0x7f0400a0,
		0x7f0400a1,
		0x7f0400a2,
		0x7f0400a3,
		0x7f0400a4,
		0x7f0400ad,
		0x7f0400ae,
		0x7f0400d2,
		0x7f0400dd,
		0x7f040116,
		0x7f040117,
		0x7f040118,
		0x7f04011a,
		0x7f04011b,
		0x7f04011c,
		0x7f04011d,
		0x7f040136,
		0x7f040138,
		0x7f04014e,
		0x7f04016d,
		0x7f0401b2,
		0x7f0401b7,
		0x7f0401b8,
		0x7f0401c1,
		0x7f0401c6,
		0x7f0401d8,
		0x7f0401d9,
		0x7f0401dd,
		0x7f0401de,
		0x7f0401e0,
		0x7f04027d,
		0x7f040290,
		0x7f04033e,
		0x7f04033f,
		0x7f040340,
		0x7f040341,
		0x7f040344,
		0x7f040345,
		0x7f040346,
		0x7f040347,
		0x7f040348,
		0x7f040349,
		0x7f04034a,
		0x7f04034b,
		0x7f04034c,
		0x7f040414,
		0x7f040415,
		0x7f040416,
		0x7f040458,
		0x7f04045a,
		0x7f040474,
		0x7f040476,
		0x7f040477,
		0x7f040478,
		0x7f040499,
		0x7f04049e,
		0x7f0404a0,
		0x7f0404a1,
		0x7f0404d4,
		0x7f0404d5,
		0x7f040511,
		0x7f04054d,
		0x7f04054f,
		0x7f040550,
		0x7f040551,
		0x7f040553,
		0x7f040554,
		0x7f040555,
		0x7f040556,
		0x7f040561,
		0x7f040562,
		0x7f0405a5,
		0x7f0405a6,
		0x7f0405a8,
		0x7f0405a9,
		0x7f0405dc,
		0x7f0405eb,
		0x7f0405ec,
		0x7f0405ed,
		0x7f0405ee,
		0x7f0405ef,
		0x7f0405f0,
		0x7f0405f1,
		0x7f0405f2,
		0x7f0405f3,
		0x7f0405f4,
	};

	/**
	 * Holds 27 entries, all in the 0x7f04 group. Indexes 2 to 6 are consecutive values, and so are
	 * indexes 7 to 17.
	 */
	public static final int[] F = {
		0x7f040049,
		0x7f040056,
		0x7f040060,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f040064,
		0x7f040066,
		0x7f040067,
		0x7f040068,
		0x7f040069,
		0x7f04006a,
		0x7f04006b,
		0x7f04006c,
		0x7f04006d,
		0x7f04006e,
		0x7f04006f,
		0x7f040070,
		0x7f04027f,
		0x7f040280,
		0x7f0402d3,
		0x7f04038b,
		0x7f040390,
		0x7f0403fd,
		0x7f0403ff,
		0x7f0405d9,
		0x7f0405da,
	};

	/**
	 * Ten entries. Only index 0 is in the 0x0101 group, and the other nine are spread across the
	 * 0x7f04 group.
	 */
	public static final int[] h0 = {
		0x01010139,
		0x7f040274,
		0x7f040298,
		0x7f04029d,
		0x7f0403b9,
		0x7f0404b3,
		0x7f0404b5,
		0x7f0405b1,
		0x7f0405b4,
		0x7f0405bb,
	};

	/**
	 * Holds 17 entries. Indexes 3 to 9 run consecutively from 0x7f040214 to 0x7f04021a, so index 3
	 * plus n holds 0x7f040214 plus n.
	 */
	public static final int[] i0 = {
		0x7f04002d,
		0x7f04005e,
		0x7f0401e1,
		0x7f040214,
		0x7f040215,
		0x7f040216,
		0x7f040217,
		0x7f040218,
		0x7f040219,
		0x7f04021a,
		0x7f040278,
		0x7f040395,
		0x7f0403f5,
		0x7f04040c,
		0x7f04040e,
		0x7f04040f,
		0x7f040482,
	};

	/**
	 * Five entries. The last two, 0x7f0404a5 and 0x7f0404ad, occur together in many arrays,
	 * including k0, O0, K2, L3 and G4, and X4 holds only that pair.
	 */
	public static final int[] j0 = {
		0x01010140,
		0x7f040154,
		0x7f0402b0,
		0x7f0404a5,
		0x7f0404ad,
	};

	/**
	 * Holds 24 entries. It contains every entry of q3 except 0x7f040411, so a membership test can
	 * succeed against q3 and fail here.
	 */
	public static final int[] k0 = {
		0x0101011f,
		0x01010120,
		0x01010440,
		0x7f04005e,
		0x7f040077,
		0x7f040078,
		0x7f040079,
		0x7f04007a,
		0x7f04007b,
		0x7f04007d,
		0x7f04007e,
		0x7f04007f,
		0x7f040080,
		0x7f04025c,
		0x7f040356,
		0x7f040357,
		0x7f040358,
		0x7f04040c,
		0x7f04040e,
		0x7f04040f,
		0x7f040413,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404b2,
	};

	/**
	 * Holds one entry; I0[0] is the only valid index.
	 */
	public static final int[] I0 = {
		0x7f040038,
	};

	/**
	 * Two entries, neither shared with the arrays immediately around it.
	 */
	public static final int[] J0 = {
		0x7f040473,
		0x7f0404b0,
	};

	/**
	 * Thirteen entries. Five of them (0x7f040164, 165, 167, 168, 16a) also occur in M6, which
	 * additionally holds 166 and 169.
	 */
	public static final int[] K0 = {
		0x0101013f,
		0x01010140,
		0x7f0400b9,
		0x7f0400ba,
		0x7f0400bb,
		0x7f0400bd,
		0x7f0400be,
		0x7f0400bf,
		0x7f040164,
		0x7f040165,
		0x7f040167,
		0x7f040168,
		0x7f04016a,
	};

	/**
	 * All eleven entries are consecutive, so index n holds 0x7f0400c1 plus n. For example, index
	 * 10 is 0x7f0400cb.
	 */
	public static final int[] L0 = {
		0x7f0400c1,
		0x7f0400c2,
		0x7f0400c3,
		0x7f0400c4,
		0x7f0400c5,
		0x7f0400c6,
		0x7f0400c7,
		0x7f0400c8,
		0x7f0400c9,
		0x7f0400ca,
		0x7f0400cb,
	};

	/**
	 * Four entries: one in the 0x0101 group, then three consecutive values from 0x7f0400cf.
	 */
	public static final int[] N0 = {
		0x01010108,
		0x7f0400cf,
		0x7f0400d0,
		0x7f0400d1,
	};

	/**
	 * Holds 42 entries, seven in the 0x0101 group (indexes 0 to 6) and 35 in the 0x7f04 group.
	 * Indexes 25 to 31 run consecutively from 0x7f040102 to 0x7f040108.
	 */
	public static final int[] O0 = {
		0x01010034,
		0x01010095,
		0x01010098,
		0x010100ab,
		0x0101011f,
		0x0101014f,
		0x010101e5,
		0x7f0400d5,
		0x7f0400d6,
		0x7f0400da,
		0x7f0400db,
		0x7f0400de,
		0x7f0400df,
		0x7f0400e0,
		0x7f0400e2,
		0x7f0400e3,
		0x7f0400e4,
		0x7f0400e5,
		0x7f0400e6,
		0x7f0400e7,
		0x7f0400e8,
		0x7f0400ed,
		0x7f0400ee,
		0x7f0400ef,
		0x7f0400f1,
		0x7f040102,
		0x7f040103,
		0x7f040104,
		0x7f040105,
		0x7f040106,
		0x7f040107,
		0x7f040108,
		0x7f0401f4,
		0x7f040275,
		0x7f040283,
		0x7f040288,
		0x7f040484,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404bb,
		0x7f040563,
		0x7f040572,
	};

	/**
	 * Seven entries. Indexes 1 to 3 are consecutive, and the last value also appears in g4.
	 */
	public static final int[] D1 = {
		0x7f0400d4,
		0x7f0400e9,
		0x7f0400ea,
		0x7f0400eb,
		0x7f0404a2,
		0x7f0404c9,
		0x7f0404cb,
	};

	/**
	 * Three entries; the second and third are adjacent values, the first is two below them.
	 */
	public static final int[] L1 = {
		0x7f040299,
		0x7f04029b,
		0x7f04029c,
	};

	/**
	 * Two entries, three apart in value.
	 */
	public static final int[] M1 = {
		0x7f0400fe,
		0x7f040101,
	};

	/**
	 * Three entries; the middle one is the only entry of p6.
	 */
	public static final int[] P1 = {
		0x7f0400ff,
		0x7f040375,
		0x7f0404a3,
	};

	/**
	 * Holds 24 entries. Indexes 4 to 11 run consecutively from 0x7f040204 to 0x7f04020b.
	 */
	public static final int[] T1 = {
		0x7f04010d,
		0x7f04010e,
		0x7f04010f,
		0x7f04016b,
		0x7f040204,
		0x7f040205,
		0x7f040206,
		0x7f040207,
		0x7f040208,
		0x7f040209,
		0x7f04020a,
		0x7f04020b,
		0x7f040213,
		0x7f040256,
		0x7f04038f,
		0x7f040493,
		0x7f040495,
		0x7f0404f6,
		0x7f040594,
		0x7f040596,
		0x7f040597,
		0x7f04059e,
		0x7f0405a1,
		0x7f0405a4,
	};

	/**
	 * Two adjacent values.
	 */
	public static final int[] s2 = {
		0x7f0402e3,
		0x7f0402e4,
	};

	/**
	 * Five entries: three in the 0x0101 group, then two in the 0x7f04 group.
	 */
	public static final int[] v2 = {
		0x010101a5,
		0x0101031f,
		0x01010647,
		0x7f040039,
		0x7f0402cf,
	};

	/**
	 * Four entries. The first two are also the first two of H4, and the last but one, 0x7f0400af,
	 * is in H4 and U4 as well.
	 */
	public static final int[] w2 = {
		0x01010107,
		0x7f0400a5,
		0x7f0400af,
		0x7f0400b0,
	};

	/**
	 * Holds 124 entries: 27 in the 0x0101 group, then 97. A run of 46 consecutive values starts at
	 * index 55, so index 55 plus n holds 0x7f0402e5 plus n for n from 0 to 45; for example, index
	 * 100 holds 0x7f040312.
	 */
	public static final int[] x2 = {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f04003e,
		0x7f040041,
		0x7f040072,
		0x7f040073,
		0x7f040074,
		0x7f0400cd,
		0x7f040159,
		0x7f04015a,
		0x7f0401ca,
		0x7f040236,
		0x7f040237,
		0x7f040238,
		0x7f040239,
		0x7f04023a,
		0x7f04023b,
		0x7f04023c,
		0x7f04023d,
		0x7f04023e,
		0x7f04023f,
		0x7f040240,
		0x7f040241,
		0x7f040242,
		0x7f040244,
		0x7f040245,
		0x7f040246,
		0x7f040247,
		0x7f040248,
		0x7f040269,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f1,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f0402f7,
		0x7f0402f8,
		0x7f0402f9,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402fd,
		0x7f0402fe,
		0x7f0402ff,
		0x7f040300,
		0x7f040301,
		0x7f040302,
		0x7f040303,
		0x7f040304,
		0x7f040305,
		0x7f040306,
		0x7f040307,
		0x7f040308,
		0x7f040309,
		0x7f04030a,
		0x7f04030b,
		0x7f04030c,
		0x7f04030d,
		0x7f04030e,
		0x7f04030f,
		0x7f040310,
		0x7f040311,
		0x7f040312,
		0x7f040314,
		0x7f040315,
		0x7f040319,
		0x7f04031a,
		0x7f04031b,
		0x7f04031c,
		0x7f04031d,
		0x7f04031e,
		0x7f04031f,
		0x7f040323,
		0x7f040336,
		0x7f0403ec,
		0x7f0403ed,
		0x7f04041c,
		0x7f040424,
		0x7f040456,
		0x7f04046e,
		0x7f04046f,
		0x7f040470,
		0x7f0405be,
		0x7f0405c0,
		0x7f0405c2,
		0x7f0405e1,
	};

	/**
	 * Holds 115 entries. It carries the same 46-value consecutive run as x2 but starts it at a
	 * different index, and it also holds 0x7f0402db, which x2 lacks.
	 */
	public static final int[] y2 = {
		0x010100c4,
		0x010100d5,
		0x010100d6,
		0x010100d7,
		0x010100d8,
		0x010100d9,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f6,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010103b3,
		0x010103b4,
		0x010103b5,
		0x010103b6,
		0x01010440,
		0x0101053b,
		0x0101053c,
		0x7f040072,
		0x7f040073,
		0x7f040074,
		0x7f0400cd,
		0x7f0400f6,
		0x7f0400f7,
		0x7f0400f8,
		0x7f0400f9,
		0x7f0400fa,
		0x7f040156,
		0x7f040159,
		0x7f04015a,
		0x7f040236,
		0x7f040237,
		0x7f040238,
		0x7f040239,
		0x7f04023a,
		0x7f04023b,
		0x7f04023c,
		0x7f04023d,
		0x7f04023e,
		0x7f04023f,
		0x7f040240,
		0x7f040241,
		0x7f040242,
		0x7f040244,
		0x7f040245,
		0x7f040246,
		0x7f040247,
		0x7f040248,
		0x7f040269,
		0x7f0402db,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f1,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f0402f7,
		0x7f0402f8,
		0x7f0402f9,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402fd,
		0x7f0402fe,
		0x7f0402ff,
		0x7f040300,
		0x7f040301,
		0x7f040302,
		0x7f040303,
		0x7f040304,
		0x7f040305,
		0x7f040306,
		0x7f040307,
		0x7f040308,
		0x7f040309,
		0x7f04030a,
		0x7f04030b,
		0x7f04030c,
		0x7f04030d,
		0x7f04030e,
		0x7f04030f,
		0x7f040310,
		0x7f040311,
		0x7f040312,
		0x7f040314,
		0x7f040315,
		0x7f040319,
		0x7f04031a,
		0x7f04031b,
		0x7f04031c,
		0x7f04031d,
		0x7f04031e,
		0x7f04031f,
		0x7f040323,
		0x7f04032f,
		0x7f040336,
	};

	/**
	 * Two entries, far apart in value.
	 */
	public static final int[] z2 = {
		0x7f04015c,
		0x7f04042a,
	};

	/**
	 * Holds 123 entries. Unlike x2, it lacks 0x7f0402f7 and 0x7f04030e, so the run-based index
	 * arithmetic that holds for x2 breaks here after each gap.
	 */
	public static final int[] A2 = {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010101b5,
		0x010101b6,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f04003e,
		0x7f040041,
		0x7f040072,
		0x7f040073,
		0x7f040074,
		0x7f0400cd,
		0x7f040155,
		0x7f040159,
		0x7f04015a,
		0x7f0401b1,
		0x7f0401ca,
		0x7f040236,
		0x7f040237,
		0x7f040238,
		0x7f040239,
		0x7f04023a,
		0x7f04023b,
		0x7f04023c,
		0x7f04023d,
		0x7f04023e,
		0x7f04023f,
		0x7f040240,
		0x7f040241,
		0x7f040242,
		0x7f040244,
		0x7f040245,
		0x7f040246,
		0x7f040247,
		0x7f040248,
		0x7f040269,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f1,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f0402f8,
		0x7f0402f9,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402fd,
		0x7f0402fe,
		0x7f0402ff,
		0x7f040300,
		0x7f040301,
		0x7f040302,
		0x7f040303,
		0x7f040304,
		0x7f040305,
		0x7f040306,
		0x7f040307,
		0x7f040308,
		0x7f040309,
		0x7f04030a,
		0x7f04030b,
		0x7f04030c,
		0x7f04030d,
		0x7f04030f,
		0x7f040310,
		0x7f040311,
		0x7f040312,
		0x7f040314,
		0x7f040315,
		0x7f040319,
		0x7f04031a,
		0x7f04031b,
		0x7f04031c,
		0x7f04031d,
		0x7f04031e,
		0x7f04031f,
		0x7f040323,
		0x7f040336,
		0x7f0403ec,
		0x7f0403ed,
		0x7f04041c,
		0x7f040424,
		0x7f040456,
		0x7f040470,
		0x7f0404ea,
		0x7f0405c0,
		0x7f0405c2,
	};

	/**
	 * Two entries.
	 */
	public static final int[] B2 = {
		0x7f0402ce,
		0x7f0404f4,
	};

	/**
	 * Seven entries. The first, in the 0x0101 group, matches b.
	 */
	public static final int[] C2 = {
		0x010100b3,
		0x7f0402df,
		0x7f0402e0,
		0x7f0402e2,
		0x7f040313,
		0x7f040321,
		0x7f040322,
	};

	/**
	 * Eleven entries. Indexes 1 to 6 run from 0x7f040187 to 0x7f04018c, then 0x7f04018d is skipped
	 * and the run resumes at 0x7f04018e.
	 */
	public static final int[] D2 = {
		0x7f040048,
		0x7f040187,
		0x7f040188,
		0x7f040189,
		0x7f04018a,
		0x7f04018b,
		0x7f04018c,
		0x7f04018e,
		0x7f04018f,
		0x7f040190,
		0x7f0403b6,
	};

	/**
	 * Eight entries, all in the 0x7f04 group; only the first two are adjacent.
	 */
	public static final int[] E2 = {
		0x7f040046,
		0x7f040047,
		0x7f040071,
		0x7f040115,
		0x7f0401cf,
		0x7f04025b,
		0x7f0404d3,
		0x7f040578,
	};

	/**
	 * A single entry, 0x7f0401e1, which is also found in a, k, i0, G2, K2, L3, A5, C5, z6 and H7.
	 */
	public static final int[] F2 = {
		0x7f0401e1,
	};

	/**
	 * Seven entries, including the value held alone by F2.
	 */
	public static final int[] G2 = {
		0x7f04010c,
		0x7f0401e1,
		0x7f04020c,
		0x7f04020d,
		0x7f040275,
		0x7f0404bb,
		0x7f0404c1,
	};

	/**
	 * Two adjacent values. a3 holds only the first of them.
	 */
	public static final int[] H2 = {
		0x7f040075,
		0x7f040076,
	};

	/**
	 * Holds 17 entries, one in the 0x0101 group and sixteen in the 0x7f04 group.
	 */
	public static final int[] K2 = {
		0x0101000e,
		0x7f04005e,
		0x7f04005f,
		0x7f04008c,
		0x7f0401e1,
		0x7f0401f4,
		0x7f04021b,
		0x7f04021c,
		0x7f040275,
		0x7f040281,
		0x7f04038d,
		0x7f04046a,
		0x7f040484,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404bb,
		0x7f0405d2,
	};

	/**
	 * A single entry, equal to H2[0].
	 */
	public static final int[] a3 = {
		0x7f040075,
	};

	/**
	 * Two entries.
	 */
	public static final int[] c3 = {
		0x7f0402c1,
		0x7f04033c,
	};

	/**
	 * All eight entries are consecutive, so index n holds 0x7f04024b plus n.
	 */
	public static final int[] f3 = {
		0x7f04024b,
		0x7f04024c,
		0x7f04024d,
		0x7f04024e,
		0x7f04024f,
		0x7f040250,
		0x7f040251,
		0x7f040252,
	};

	/**
	 * Ten entries: five in the 0x0101 group, then five in the 0x7f04 group, three of them
	 * consecutive.
	 */
	public static final int[] g3 = {
		0x01010532,
		0x01010533,
		0x0101053f,
		0x0101056f,
		0x01010570,
		0x7f040249,
		0x7f040253,
		0x7f040254,
		0x7f040255,
		0x7f0405c7,
	};

	/**
	 * Three entries.
	 */
	public static final int[] h3 = {
		0x01010109,
		0x01010200,
		0x7f040258,
	};

	/**
	 * Three entries. m3 is this array without its middle value, so index 1 means different values
	 * in the two.
	 */
	public static final int[] l3 = {
		0x01010003,
		0x010100d0,
		0x010100d1,
	};

	/**
	 * Two entries, the first and last of l3.
	 */
	public static final int[] m3 = {
		0x01010003,
		0x010100d1,
	};

	/**
	 * All twelve entries are in the 0x0101 group. Four consecutive values, 0x01010510 to
	 * 0x01010513, fill indexes 8 to 11.
	 */
	public static final int[] n3 = {
		0x0101019d,
		0x0101019e,
		0x010101a1,
		0x010101a2,
		0x010101a3,
		0x010101a4,
		0x01010201,
		0x0101020b,
		0x01010510,
		0x01010511,
		0x01010512,
		0x01010513,
	};

	/**
	 * Two entries, the first shared with v2 and z5.
	 */
	public static final int[] o3 = {
		0x010101a5,
		0x01010514,
	};

	/**
	 * Holds 14 entries, including consecutive runs 0x7f040291 to 0x7f040293 and 0x7f04048e to
	 * 0x7f040490.
	 */
	public static final int[] p3 = {
		0x7f04003b,
		0x7f040081,
		0x7f04009f,
		0x7f04016c,
		0x7f040181,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040295,
		0x7f04040a,
		0x7f04048e,
		0x7f04048f,
		0x7f040490,
		0x7f0405e3,
	};

	/**
	 * Eight entries; all but 0x7f040411 also appear in k0.
	 */
	public static final int[] q3 = {
		0x7f040356,
		0x7f040357,
		0x7f040358,
		0x7f04040c,
		0x7f04040e,
		0x7f04040f,
		0x7f040411,
		0x7f040413,
	};

	/**
	 * Holds 19 entries. Indexes 0 to 9 are ten consecutive values from 0x0101031f.
	 */
	public static final int[] r3 = {
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040186,
		0x7f04025a,
		0x7f0403ec,
		0x7f0403ee,
		0x7f0405be,
		0x7f0405c0,
		0x7f0405c2,
	};

	/**
	 * Holds 21 entries. Its first sixteen match u3 exactly; the last five here are 0x7f0405e5 to
	 * 0x7f0405e9, one step above the last five of u3.
	 */
	public static final int[] s3 = {
		0x0101031f,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040186,
		0x7f04025a,
		0x7f0403ec,
		0x7f0403ee,
		0x7f0405c0,
		0x7f0405c2,
		0x7f0405e5,
		0x7f0405e6,
		0x7f0405e7,
		0x7f0405e8,
		0x7f0405e9,
	};

	/**
	 * Twelve entries. Indexes 6 to 9 run consecutively from 0x7f04041e.
	 */
	public static final int[] t3 = {
		0x7f040186,
		0x7f0401ca,
		0x7f04025a,
		0x7f0402cc,
		0x7f0403ee,
		0x7f04041c,
		0x7f04041e,
		0x7f04041f,
		0x7f040420,
		0x7f040421,
		0x7f0404cc,
		0x7f0405c0,
	};

	/**
	 * Holds 21 entries, the same length as s3. Both arrays contain 0x7f0405e5 to 0x7f0405e8, but
	 * at index 16 this array holds 0x7f0405e4 and s3 holds 0x7f0405e5.
	 */
	public static final int[] u3 = {
		0x0101031f,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040186,
		0x7f04025a,
		0x7f0403ec,
		0x7f0403ee,
		0x7f0405c0,
		0x7f0405c2,
		0x7f0405e4,
		0x7f0405e5,
		0x7f0405e6,
		0x7f0405e7,
		0x7f0405e8,
	};

	/**
	 * Thirteen entries, all in the 0x7f04 group, ending with two runs of three consecutive values.
	 */
	public static final int[] v3 = {
		0x7f04025a,
		0x7f0403ee,
		0x7f0403ef,
		0x7f0403f0,
		0x7f040400,
		0x7f040402,
		0x7f040403,
		0x7f0405c4,
		0x7f0405c5,
		0x7f0405c6,
		0x7f0405de,
		0x7f0405df,
		0x7f0405e0,
	};

	/**
	 * Holds 76 entries, nine in the 0x0101 group. Its long consecutive stretch skips 0x7f040307,
	 * unlike x2.
	 */
	public static final int[] w3 = {
		0x010100c4,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x010103b5,
		0x010103b6,
		0x7f040072,
		0x7f040073,
		0x7f040074,
		0x7f0400cd,
		0x7f040159,
		0x7f04015a,
		0x7f040269,
		0x7f0402e5,
		0x7f0402e6,
		0x7f0402e7,
		0x7f0402e8,
		0x7f0402e9,
		0x7f0402ea,
		0x7f0402eb,
		0x7f0402ec,
		0x7f0402ed,
		0x7f0402ee,
		0x7f0402ef,
		0x7f0402f0,
		0x7f0402f1,
		0x7f0402f2,
		0x7f0402f3,
		0x7f0402f4,
		0x7f0402f5,
		0x7f0402f6,
		0x7f0402f7,
		0x7f0402f8,
		0x7f0402f9,
		0x7f0402fa,
		0x7f0402fb,
		0x7f0402fc,
		0x7f0402fd,
		0x7f0402fe,
		0x7f0402ff,
		0x7f040300,
		0x7f040301,
		0x7f040302,
		0x7f040303,
		0x7f040304,
		0x7f040305,
		0x7f040306,
		0x7f040308,
		0x7f040309,
		0x7f04030a,
		0x7f04030b,
		0x7f04030c,
		0x7f04030d,
		0x7f04030e,
		0x7f04030f,
		0x7f040310,
		0x7f040311,
		0x7f040312,
		0x7f040314,
		0x7f040315,
		0x7f040319,
		0x7f04031a,
		0x7f04031b,
		0x7f04031c,
		0x7f04031d,
		0x7f04031e,
		0x7f04031f,
		0x7f040323,
		0x7f040336,
		0x7f04038c,
		0x7f040392,
		0x7f0403b8,
		0x7f0403bd,
	};

	/**
	 * Nine entries: five in the 0x0101 group, then four in the 0x7f04 group.
	 */
	public static final int[] x3 = {
		0x010100af,
		0x010100c4,
		0x01010126,
		0x01010127,
		0x01010128,
		0x7f0401bc,
		0x7f0401c4,
		0x7f040393,
		0x7f0404b9,
	};

	/**
	 * Four entries, all in the 0x0101 group; the first matches b.
	 */
	public static final int[] y3 = {
		0x010100b3,
		0x010100f4,
		0x010100f5,
		0x01010181,
	};

	/**
	 * Three entries.
	 */
	public static final int[] z3 = {
		0x7f040296,
		0x7f04029a,
		0x7f0405ba,
	};

	/**
	 * Two adjacent values.
	 */
	public static final int[] A3 = {
		0x010102ac,
		0x010102ad,
	};

	/**
	 * Five entries; the first four are consecutive from 0x7f040057.
	 */
	public static final int[] B3 = {
		0x7f040057,
		0x7f040058,
		0x7f040059,
		0x7f04005a,
		0x7f04005e,
	};

	/**
	 * All six entries are consecutive, so index n holds 0x7f040359 plus n.
	 */
	public static final int[] C3 = {
		0x7f040359,
		0x7f04035a,
		0x7f04035b,
		0x7f04035c,
		0x7f04035d,
		0x7f04035e,
	};

	/**
	 * Seven entries. The last four, 0x7f0404c4 to 0x7f0404c7, are consecutive.
	 */
	public static final int[] D3 = {
		0x01010220,
		0x0101048c,
		0x7f0401d7,
		0x7f0404c4,
		0x7f0404c5,
		0x7f0404c6,
		0x7f0404c7,
	};

	/**
	 * Holds 22 entries. Indexes 1 to 4 are the same four consecutive values that open v4.
	 */
	public static final int[] L3 = {
		0x010100d4,
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x010101e5,
		0x7f04005e,
		0x7f04005f,
		0x7f040175,
		0x7f0401e1,
		0x7f040282,
		0x7f040284,
		0x7f040285,
		0x7f040286,
		0x7f040289,
		0x7f04028a,
		0x7f040484,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404f7,
		0x7f0404f8,
		0x7f0405a3,
	};

	/**
	 * Four entries, sharing its last two with D1.
	 */
	public static final int[] g4 = {
		0x0101000e,
		0x7f0400d3,
		0x7f0404a2,
		0x7f0404cb,
	};

	/**
	 * Eleven entries. Indexes 2 to 5 and 8 to 10 are consecutive runs.
	 */
	public static final int[] l4 = {
		0x0101020d,
		0x7f04005e,
		0x7f0401a4,
		0x7f0401a5,
		0x7f0401a6,
		0x7f0401a7,
		0x7f0403fc,
		0x7f040475,
		0x7f0405f5,
		0x7f0405f6,
		0x7f0405f7,
	};

	/**
	 * Ten entries. The first four are in the 0x0101 group, and the last one matches an entry of A5
	 * and C5.
	 */
	public static final int[] v4 = {
		0x010101b7,
		0x010101b8,
		0x010101b9,
		0x010101ba,
		0x7f0402ae,
		0x7f0402ba,
		0x7f0402bb,
		0x7f0402c2,
		0x7f0402c3,
		0x7f0402c8,
	};

	/**
	 * Thirteen entries; indexes 3 to 6 are consecutive, from 0x7f0400d7.
	 */
	public static final int[] G4 = {
		0x010101e5,
		0x7f0400bc,
		0x7f0400d5,
		0x7f0400d7,
		0x7f0400d8,
		0x7f0400d9,
		0x7f0400da,
		0x7f040484,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404ee,
		0x7f0404f7,
		0x7f0404f8,
	};

	/**
	 * Eleven entries. It contains both entries of U4 and both leading entries of w2.
	 */
	public static final int[] H4 = {
		0x01010107,
		0x7f0400a5,
		0x7f0400a7,
		0x7f0400a9,
		0x7f0400aa,
		0x7f0400af,
		0x7f0400cc,
		0x7f0400dc,
		0x7f0401f7,
		0x7f0401fe,
		0x7f0405d4,
	};

	/**
	 * Two adjacent values.
	 */
	public static final int[] S4 = {
		0x7f0404ef,
		0x7f0404f0,
	};

	/**
	 * Five entries.
	 */
	public static final int[] T4 = {
		0x7f0401bd,
		0x7f0401c2,
		0x7f0401c3,
		0x7f0401c5,
		0x7f0402d5,
	};

	/**
	 * Two entries, both also found in H4. The second is the only entry of Y7.
	 */
	public static final int[] U4 = {
		0x7f0400af,
		0x7f0405d4,
	};

	/**
	 * Exactly the pair 0x7f0404a5 and 0x7f0404ad that recurs throughout the later arrays.
	 */
	public static final int[] X4 = {
		0x7f0404a5,
		0x7f0404ad,
	};

	/**
	 * Seven entries in two consecutive runs: four from 0x7f04057c and three from 0x7f0405b5.
	 */
	public static final int[] a5 = {
		0x7f04057c,
		0x7f04057d,
		0x7f04057e,
		0x7f04057f,
		0x7f0405b5,
		0x7f0405b6,
		0x7f0405b7,
	};

	/**
	 * Three entries. f5 differs only at index 0, so code comparing the two must check that
	 * position.
	 */
	public static final int[] b5 = {
		0x010104b6,
		0x0101057f,
		0x7f04033b,
	};

	/**
	 * Same last two entries as b5; index 0 here is the smaller value 0x01010034.
	 */
	public static final int[] f5 = {
		0x01010034,
		0x0101057f,
		0x7f04033b,
	};

	/**
	 * Three entries.
	 */
	public static final int[] j5 = {
		0x7f04005e,
		0x7f040100,
		0x7f0402cd,
	};

	/**
	 * Five entries.
	 */
	public static final int[] k5 = {
		0x7f04034f,
		0x7f040351,
		0x7f0403f5,
		0x7f040500,
		0x7f040595,
	};

	/**
	 * Six entries, all in the 0x0101 group. Five also occur in r5; the last, 0x010101e0, does not.
	 */
	public static final int[] q5 = {
		0x0101000e,
		0x010100d0,
		0x01010194,
		0x010101de,
		0x010101df,
		0x010101e0,
	};

	/**
	 * Holds 23 entries: thirteen in the 0x0101 group, then ten in the 0x7f04 group.
	 */
	public static final int[] r5 = {
		0x01010002,
		0x0101000e,
		0x010100d0,
		0x01010106,
		0x01010194,
		0x010101de,
		0x010101df,
		0x010101e1,
		0x010101e2,
		0x010101e3,
		0x010101e4,
		0x010101e5,
		0x0101026f,
		0x7f04000f,
		0x7f040023,
		0x7f040025,
		0x7f04003a,
		0x7f04015d,
		0x7f040289,
		0x7f04028a,
		0x7f0403fe,
		0x7f0404b4,
		0x7f0405ab,
	};

	/**
	 * Nine entries; indexes 1 to 6 run consecutively from 0x0101012c.
	 */
	public static final int[] s5 = {
		0x010100ae,
		0x0101012c,
		0x0101012d,
		0x0101012e,
		0x0101012f,
		0x01010130,
		0x01010131,
		0x7f040469,
		0x7f0404f9,
	};

	/**
	 * All six entries are consecutive, so index n holds 0x7f0403be plus n.
	 */
	public static final int[] t5 = {
		0x7f0403be,
		0x7f0403bf,
		0x7f0403c0,
		0x7f0403c1,
		0x7f0403c2,
		0x7f0403c3,
	};

	/**
	 * Ten entries; three consecutive values sit at indexes 6 to 8.
	 */
	public static final int[] u5 = {
		0x7f04003e,
		0x7f040041,
		0x7f0401ca,
		0x7f0403eb,
		0x7f0403ed,
		0x7f04041c,
		0x7f04046e,
		0x7f04046f,
		0x7f040470,
		0x7f0405c0,
	};

	/**
	 * Two entries.
	 */
	public static final int[] v5 = {
		0x7f040401,
		0x7f040404,
	};

	/**
	 * Six entries.
	 */
	public static final int[] w5 = {
		0x7f040044,
		0x7f040183,
		0x7f0402db,
		0x7f0403c4,
		0x7f0403ec,
		0x7f0404bc,
	};

	/**
	 * Two entries.
	 */
	public static final int[] x5 = {
		0x7f0401a8,
		0x7f0402dc,
	};

	/**
	 * Three consecutive values from 0x7f040533.
	 */
	public static final int[] y5 = {
		0x7f040533,
		0x7f040534,
		0x7f040535,
	};

	/**
	 * Five entries: three in the 0x0101 group, then two in the 0x7f04 group.
	 */
	public static final int[] z5 = {
		0x01010155,
		0x01010159,
		0x010101a5,
		0x7f040355,
		0x7f0404a5,
	};

	/**
	 * Holds 16 entries, all in the 0x7f04 group.
	 */
	public static final int[] A5 = {
		0x7f040026,
		0x7f04005e,
		0x7f0401e1,
		0x7f0402ac,
		0x7f0402ad,
		0x7f0402b2,
		0x7f0402b3,
		0x7f0402b7,
		0x7f0402b8,
		0x7f0402b9,
		0x7f0402c5,
		0x7f0402c6,
		0x7f0402c7,
		0x7f0402c8,
		0x7f0402d2,
		0x7f040394,
	};

	/**
	 * Eight entries, ending in the recurring 0x7f0404a5 and 0x7f0404ad pair.
	 */
	public static final int[] B5 = {
		0x7f04026d,
		0x7f0402b5,
		0x7f040396,
		0x7f04040c,
		0x7f040411,
		0x7f040413,
		0x7f0404a5,
		0x7f0404ad,
	};

	/**
	 * Holds 36 entries. Indexes 17 to 23 run consecutively from 0x7f0402b9 to 0x7f0402bf.
	 */
	public static final int[] C5 = {
		0x010100b3,
		0x010100d4,
		0x010100dd,
		0x0101011f,
		0x7f04008f,
		0x7f0401c2,
		0x7f0401c3,
		0x7f0401d5,
		0x7f0401e1,
		0x7f04026d,
		0x7f0402ad,
		0x7f0402af,
		0x7f0402b1,
		0x7f0402b2,
		0x7f0402b3,
		0x7f0402b4,
		0x7f0402b9,
		0x7f0402ba,
		0x7f0402bb,
		0x7f0402bc,
		0x7f0402bd,
		0x7f0402be,
		0x7f0402bf,
		0x7f0402c0,
		0x7f0402c4,
		0x7f0402c6,
		0x7f0402c8,
		0x7f0402c9,
		0x7f040394,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404fa,
		0x7f0404fb,
		0x7f0404fc,
		0x7f0404fd,
		0x7f0405ac,
	};

	/**
	 * Two entries.
	 */
	public static final int[] k6 = {
		0x7f0400fd,
		0x7f040532,
	};

	/**
	 * Holds 19 entries, including runs of five and three consecutive values near the end.
	 */
	public static final int[] l6 = {
		0x7f04004a,
		0x7f0401c7,
		0x7f0401c8,
		0x7f0401c9,
		0x7f04033a,
		0x7f040388,
		0x7f040391,
		0x7f0403f1,
		0x7f0403fa,
		0x7f040406,
		0x7f04048d,
		0x7f0404db,
		0x7f0404dc,
		0x7f0404dd,
		0x7f0404de,
		0x7f0404df,
		0x7f0405ad,
		0x7f0405ae,
		0x7f0405af,
	};

	/**
	 * Three entries.
	 */
	public static final int[] m6 = {
		0x01010176,
		0x010102c9,
		0x7f040409,
	};

	/**
	 * A single entry.
	 */
	public static final int[] n6 = {
		0x7f0404eb,
	};

	/**
	 * Five entries.
	 */
	public static final int[] o6 = {
		0x010100dc,
		0x0101031f,
		0x7f040307,
		0x7f0403ec,
		0x7f0405e1,
	};

	/**
	 * A single entry, equal to P1[1].
	 */
	public static final int[] p6 = {
		0x7f040375,
	};

	/**
	 * Two entries.
	 */
	public static final int[] r6 = {
		0x7f0403bb,
		0x7f0405d8,
	};

	/**
	 * Two entries.
	 */
	public static final int[] s6 = {
		0x7f04040b,
		0x7f040412,
	};

	/**
	 * Twelve entries. Indexes 3 to 7 run consecutively from 0x7f04021d.
	 */
	public static final int[] t6 = {
		0x010100c4,
		0x010100eb,
		0x010100f1,
		0x7f04021d,
		0x7f04021e,
		0x7f04021f,
		0x7f040220,
		0x7f040221,
		0x7f0402dd,
		0x7f040483,
		0x7f0404d2,
		0x7f0404e1,
	};

	/**
	 * A single entry.
	 */
	public static final int[] v6 = {
		0x7f0402a6,
	};

	/**
	 * A single entry.
	 */
	public static final int[] x6 = {
		0x7f04007c,
	};

	/**
	 * Thirteen entries: three in the 0x0101 group, then ten in the 0x7f04 group.
	 */
	public static final int[] z6 = {
		0x01010034,
		0x0101014f,
		0x01010150,
		0x7f04005e,
		0x7f0401a9,
		0x7f0401ab,
		0x7f0401e1,
		0x7f040257,
		0x7f040276,
		0x7f0403f5,
		0x7f0404f7,
		0x7f0404f8,
		0x7f040593,
	};

	/**
	 * Holds 29 entries; seven in the 0x0101 group occupy indexes 0 to 6.
	 */
	public static final int[] A6 = {
		0x01010034,
		0x010100da,
		0x0101011f,
		0x0101014f,
		0x01010150,
		0x01010220,
		0x01010264,
		0x7f04003f,
		0x7f040040,
		0x7f04004d,
		0x7f040054,
		0x7f04005e,
		0x7f040102,
		0x7f040153,
		0x7f0401aa,
		0x7f04025d,
		0x7f04026d,
		0x7f040276,
		0x7f04028b,
		0x7f0402da,
		0x7f040471,
		0x7f040472,
		0x7f040496,
		0x7f040497,
		0x7f040498,
		0x7f0404fe,
		0x7f040507,
		0x7f0405d3,
		0x7f0405e2,
	};

	/**
	 * Ten entries covering 0x7f040170 to 0x7f04017a without 0x7f040175. Index 4 holds 0x7f040174,
	 * but index 5 holds 0x7f040176, so index n equals 0x7f040170 plus n only up to index 4.
	 */
	public static final int[] B6 = {
		0x7f040170,
		0x7f040171,
		0x7f040172,
		0x7f040173,
		0x7f040174,
		0x7f040176,
		0x7f040177,
		0x7f040178,
		0x7f040179,
		0x7f04017a,
	};

	/**
	 * Eleven entries. The first seven are consecutive, from 0x7f040164 to 0x7f04016a.
	 */
	public static final int[] M6 = {
		0x7f040164,
		0x7f040165,
		0x7f040166,
		0x7f040167,
		0x7f040168,
		0x7f040169,
		0x7f04016a,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404f7,
		0x7f0404f8,
	};

	/**
	 * Eight entries; the first three are in the 0x0101 group.
	 */
	public static final int[] W6 = {
		0x0101011f,
		0x01010120,
		0x01010440,
		0x7f04005e,
		0x7f040077,
		0x7f04016f,
		0x7f0404a5,
		0x7f0404ad,
	};

	/**
	 * Holds 30 entries, five in the 0x0101 group. The rest include several short consecutive runs.
	 */
	public static final int[] c7 = {
		0x0101000e,
		0x01010024,
		0x01010146,
		0x010102de,
		0x010102df,
		0x7f04026a,
		0x7f04026b,
		0x7f0402d0,
		0x7f0402d1,
		0x7f0403bc,
		0x7f040579,
		0x7f04057a,
		0x7f04057b,
		0x7f040580,
		0x7f040581,
		0x7f040582,
		0x7f040586,
		0x7f040587,
		0x7f040588,
		0x7f040589,
		0x7f04058a,
		0x7f04058e,
		0x7f04058f,
		0x7f040590,
		0x7f0405b1,
		0x7f0405b2,
		0x7f0405b3,
		0x7f0405b8,
		0x7f0405b9,
		0x7f0405ba,
	};

	/**
	 * Three consecutive values.
	 */
	public static final int[] G7 = {
		0x7f0404cf,
		0x7f0404d0,
		0x7f0404d1,
	};

	/**
	 * Ten entries; one in the 0x0101 group.
	 */
	public static final int[] H7 = {
		0x0101011f,
		0x7f040024,
		0x7f040042,
		0x7f04005b,
		0x7f04005e,
		0x7f04005f,
		0x7f0401e1,
		0x7f040389,
		0x7f0404a5,
		0x7f0404ad,
	};

	/**
	 * Five entries.
	 */
	public static final int[] S7 = {
		0x010100b2,
		0x01010176,
		0x0101017b,
		0x01010262,
		0x7f040459,
	};

	/**
	 * Two entries.
	 */
	public static final int[] T7 = {
		0x010100d0,
		0x7f04015b,
	};

	/**
	 * Identical in order and content to h, but a separate object, so an identity check against h
	 * is false.
	 */
	public static final int[] U7 = {
		0x0101011c,
		0x01010194,
		0x01010195,
		0x01010196,
		0x0101030c,
		0x0101030d,
	};

	/**
	 * A single entry, matching i[1] and j[0].
	 */
	public static final int[] V7 = {
		0x01010199,
	};

	/**
	 * A single entry.
	 */
	public static final int[] W7 = {
		0x7f0401ac,
	};

	/**
	 * Holds 14 entries. Three are in the 0x0101 group, including 0x01010142, which also opens B.
	 */
	public static final int[] X7 = {
		0x01010124,
		0x01010125,
		0x01010142,
		0x7f0404bf,
		0x7f0404da,
		0x7f04050d,
		0x7f04050e,
		0x7f040512,
		0x7f040583,
		0x7f040584,
		0x7f040585,
		0x7f0405b0,
		0x7f0405bc,
		0x7f0405bd,
	};

	/**
	 * A single entry, also found in H4 and U4.
	 */
	public static final int[] Y7 = {
		0x7f0405d4,
	};

	/**
	 * Three entries, all in the 0x0101 group.
	 */
	public static final int[] Z7 = {
		0x01010002,
		0x010100f2,
		0x0101014f,
	};

	/**
	 * Holds 27 entries. The first 22 are consecutive, so index 21 holds 0x7f04052a. Index 22 jumps
	 * to 0x7f04052c because 0x7f04052b is absent, and 0x7f04052e is skipped later as well.
	 */
	public static final int[] a8 = {
		0x7f040515,
		0x7f040516,
		0x7f040517,
		0x7f040518,
		0x7f040519,
		0x7f04051a,
		0x7f04051b,
		0x7f04051c,
		0x7f04051d,
		0x7f04051e,
		0x7f04051f,
		0x7f040520,
		0x7f040521,
		0x7f040522,
		0x7f040523,
		0x7f040524,
		0x7f040525,
		0x7f040526,
		0x7f040527,
		0x7f040528,
		0x7f040529,
		0x7f04052a,
		0x7f04052c,
		0x7f04052d,
		0x7f04052f,
		0x7f040530,
		0x7f040531,
	};

	/**
	 * Holds 16 entries. Its last four match the last four of D.
	 */
	public static final int[] C8 = {
		0x01010095,
		0x01010096,
		0x01010097,
		0x01010098,
		0x0101009a,
		0x0101009b,
		0x01010161,
		0x01010162,
		0x01010163,
		0x01010164,
		0x010103ac,
		0x01010585,
		0x7f04024a,
		0x7f040254,
		0x7f040536,
		0x7f04056d,
	};

	/**
	 * A single entry.
	 */
	public static final int[] Q8 = {
		0x7f040568,
	};

	/**
	 * Holds 74 entries: seven in the 0x0101 group, then 67 in the 0x7f04 group. Several runs are
	 * consecutive, for example 0x7f040094 to 0x7f04009e.
	 */
	public static final int[] S8 = {
		0x0101000e,
		0x0101009a,
		0x0101011f,
		0x0101013f,
		0x01010150,
		0x01010157,
		0x0101015a,
		0x7f040094,
		0x7f040095,
		0x7f040096,
		0x7f040097,
		0x7f040098,
		0x7f040099,
		0x7f04009a,
		0x7f04009b,
		0x7f04009c,
		0x7f04009d,
		0x7f04009e,
		0x7f04017b,
		0x7f04017c,
		0x7f04017d,
		0x7f04017e,
		0x7f04017f,
		0x7f040180,
		0x7f040184,
		0x7f040185,
		0x7f0401ea,
		0x7f0401eb,
		0x7f0401ec,
		0x7f0401ed,
		0x7f0401ee,
		0x7f0401ef,
		0x7f0401f0,
		0x7f0401f1,
		0x7f0401f8,
		0x7f0401f9,
		0x7f0401fa,
		0x7f0401fb,
		0x7f0401fc,
		0x7f0401fd,
		0x7f0401ff,
		0x7f040200,
		0x7f040203,
		0x7f040270,
		0x7f040271,
		0x7f040272,
		0x7f040273,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f04027c,
		0x7f040417,
		0x7f040418,
		0x7f040419,
		0x7f04041a,
		0x7f04041b,
		0x7f040427,
		0x7f040428,
		0x7f040429,
		0x7f040466,
		0x7f040467,
		0x7f040468,
		0x7f0404a5,
		0x7f0404ad,
		0x7f0404e3,
		0x7f0404e4,
		0x7f0404e5,
		0x7f0404e6,
		0x7f0404e7,
		0x7f0404e8,
		0x7f0404e9,
		0x7f040504,
		0x7f040505,
		0x7f040506,
	};

	/**
	 * Three entries.
	 */
	public static final int[] na = {
		0x01010034,
		0x7f0401f2,
		0x7f0401f3,
	};

	/**
	 * Holds 30 entries. Indexes 5 to 10 are the same six consecutive values that fill indexes 3 to
	 * 8 of a.
	 */
	public static final int[] ra = {
		0x010100af,
		0x01010140,
		0x7f0400a6,
		0x7f04010a,
		0x7f04010b,
		0x7f04015e,
		0x7f04015f,
		0x7f040160,
		0x7f040161,
		0x7f040162,
		0x7f040163,
		0x7f04034e,
		0x7f040350,
		0x7f04038a,
		0x7f040394,
		0x7f0403f3,
		0x7f0403f4,
		0x7f040459,
		0x7f0404ff,
		0x7f040501,
		0x7f040502,
		0x7f040594,
		0x7f040598,
		0x7f040599,
		0x7f04059a,
		0x7f04059b,
		0x7f04059c,
		0x7f04059d,
		0x7f04059f,
		0x7f0405a0,
	};

	/**
	 * Nine entries: seven in the 0x0101 group, then two.
	 */
	public static final int[] sa = {
		0x01010034,
		0x01010098,
		0x010100d5,
		0x010100f6,
		0x0101013f,
		0x01010140,
		0x0101014f,
		0x7f04005e,
		0x7f0404ba,
	};

	/**
	 * Twelve entries. The first nine are consecutive from 0x01010320, which also appear in r3.
	 */
	public static final int[] Ca = {
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f0405be,
	};

	/**
	 * Eleven entries; only the first is in the 0x0101 group.
	 */
	public static final int[] Da = {
		0x010100d0,
		0x7f040053,
		0x7f040157,
		0x7f040158,
		0x7f0401db,
		0x7f0402dc,
		0x7f0403e9,
		0x7f04041c,
		0x7f0404e2,
		0x7f0405bf,
		0x7f0405c1,
	};

	/**
	 * Five entries. The last four are consecutive from 0x7f04047e.
	 */
	public static final int[] Ea = {
		0x7f04015b,
		0x7f04047e,
		0x7f04047f,
		0x7f040480,
		0x7f040481,
	};

	/**
	 * Five entries. 0x01010000 at index 0 is the smallest value in any array here.
	 */
	public static final int[] Fa = {
		0x01010000,
		0x010100da,
		0x7f04040d,
		0x7f040410,
		0x7f040577,
	};

	/**
	 * Three entries.
	 */
	public static final int[] Ga = {
		0x010100d4,
		0x7f04005e,
		0x7f04005f,
	};

	/**
	 * A single entry, also present in x2, y2, A2, w3, x3 and t6.
	 */
	public static final int[] Ha = {
		0x010100c4,
	};

	/**
	 * Three entries, all in the 0x0101 group, the last two adjacent.
	 */
	public static final int[] Ia = {
		0x010100d0,
		0x010100f2,
		0x010100f3,
	};

}
