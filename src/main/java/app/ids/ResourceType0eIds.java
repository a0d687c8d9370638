/*
 * Defines a flat table of named int constants whose values all share the high half 0x7f0e, and
 * each name ends with the same eight hex digits as its value, so resource7f0e0038 holds
 * 0x7f0e0038. The class keeps no state and has no methods; callers read the fields through the
 * class name. Each field is static final and set from a literal, so javac treats it as a
 * compile-time constant and copies the value into every class that reads it, meaning an edited
 * value reaches those classes only when they are recompiled.
 */
package app.ids;

/**
 * Being abstract with only static constants, it never needs an instance, and its fields can serve
 * as switch case labels because they are compile-time constants.
 */
public abstract class ResourceType0eIds {

    /**
     * Fields come in rows of three that step up together: this row opens runs at 0x0038, 0x009c
     * and 0x0172, and the next row continues with 0x0039, 0x009d and 0x0173. Each field is set
     * from its own literal and none refers to another, so declaration order has no effect on any
     * value.
     */
    public static final int resource7f0e0038 = 0x7f0e0038;
    /**
     * Every value fits in a positive int: 0x7f0e0000 is 2131623936, plus 0x38 (56) gives
     * 2131623992 for the entry above, still below Integer.MAX_VALUE 2147483647 because the top
     * byte 0x7f is under 0x80.
     */
    public static final int resource7f0e009c = 0x7f0e009c;
    public static final int resource7f0e0172 = 0x7f0e0172;
    public static final int resource7f0e0039 = 0x7f0e0039;
    public static final int resource7f0e009d = 0x7f0e009d;
    public static final int resource7f0e0173 = 0x7f0e0173;
    public static final int resource7f0e003a = 0x7f0e003a;
    public static final int resource7f0e009e = 0x7f0e009e;
    /**
     * The third run jumps from 0x0173 to 0x0176, so the values are not contiguous and adding one
     * to a constant can land on a value with no field here.
     */
    public static final int resource7f0e0176 = 0x7f0e0176;
    public static final int resource7f0e003b = 0x7f0e003b;
    public static final int resource7f0e009f = 0x7f0e009f;
    public static final int resource7f0e0177 = 0x7f0e0177;
    /**
     * The first run also has gaps, resuming at 0x0050 after 0x003b, then 0x0064 and 0x006a on the
     * following rows.
     */
    public static final int resource7f0e0050 = 0x7f0e0050;
    public static final int resource7f0e00a0 = 0x7f0e00a0;
    public static final int resource7f0e0179 = 0x7f0e0179;
    public static final int resource7f0e0064 = 0x7f0e0064;
    public static final int resource7f0e00a6 = 0x7f0e00a6;
    public static final int resource7f0e017e = 0x7f0e017e;
    public static final int resource7f0e006a = 0x7f0e006a;
    public static final int resource7f0e00a7 = 0x7f0e00a7;
    public static final int resource7f0e0183 = 0x7f0e0183;
    public static final int resource7f0e006b = 0x7f0e006b;
    /**
     * The middle run jumps from 0x00a7 to 0x011d here, while the first run stays consecutive from
     * 0x006a through 0x0076.
     */
    public static final int resource7f0e011d = 0x7f0e011d;
    public static final int resource7f0e0184 = 0x7f0e0184;
    public static final int resource7f0e006c = 0x7f0e006c;
    public static final int resource7f0e011e = 0x7f0e011e;
    public static final int resource7f0e0185 = 0x7f0e0185;
    public static final int resource7f0e006d = 0x7f0e006d;
    public static final int resource7f0e011f = 0x7f0e011f;
    public static final int resource7f0e0187 = 0x7f0e0187;
    public static final int resource7f0e006e = 0x7f0e006e;
    public static final int resource7f0e0120 = 0x7f0e0120;
    public static final int resource7f0e0188 = 0x7f0e0188;
    public static final int resource7f0e006f = 0x7f0e006f;
    public static final int resource7f0e0121 = 0x7f0e0121;
    public static final int resource7f0e0189 = 0x7f0e0189;
    public static final int resource7f0e0070 = 0x7f0e0070;
    public static final int resource7f0e0122 = 0x7f0e0122;
    public static final int resource7f0e018b = 0x7f0e018b;
    public static final int resource7f0e0071 = 0x7f0e0071;
    public static final int resource7f0e0124 = 0x7f0e0124;
    public static final int resource7f0e0191 = 0x7f0e0191;
    public static final int resource7f0e0072 = 0x7f0e0072;
    public static final int resource7f0e0125 = 0x7f0e0125;
    public static final int resource7f0e0194 = 0x7f0e0194;
    public static final int resource7f0e0073 = 0x7f0e0073;
    public static final int resource7f0e0126 = 0x7f0e0126;
    public static final int resource7f0e0195 = 0x7f0e0195;
    public static final int resource7f0e0074 = 0x7f0e0074;
    public static final int resource7f0e0127 = 0x7f0e0127;
    public static final int resource7f0e0197 = 0x7f0e0197;
    public static final int resource7f0e0075 = 0x7f0e0075;
    public static final int resource7f0e0128 = 0x7f0e0128;
    public static final int resource7f0e0198 = 0x7f0e0198;
    public static final int resource7f0e0076 = 0x7f0e0076;
    public static final int resource7f0e012a = 0x7f0e012a;
    public static final int resource7f0e019b = 0x7f0e019b;
    /**
     * The first run skips 0x0077, going from 0x0076 straight to 0x0078.
     */
    public static final int resource7f0e0078 = 0x7f0e0078;
    public static final int resource7f0e012b = 0x7f0e012b;
    public static final int resource7f0e019c = 0x7f0e019c;
    public static final int resource7f0e0079 = 0x7f0e0079;
    public static final int resource7f0e012f = 0x7f0e012f;
    public static final int resource7f0e019d = 0x7f0e019d;
    public static final int resource7f0e007a = 0x7f0e007a;
    public static final int resource7f0e0130 = 0x7f0e0130;
    public static final int resource7f0e019e = 0x7f0e019e;
    public static final int resource7f0e007c = 0x7f0e007c;
    public static final int resource7f0e0131 = 0x7f0e0131;
    public static final int resource7f0e019f = 0x7f0e019f;
    public static final int resource7f0e007d = 0x7f0e007d;
    public static final int resource7f0e0132 = 0x7f0e0132;
    public static final int resource7f0e01a0 = 0x7f0e01a0;
    public static final int resource7f0e007e = 0x7f0e007e;
    public static final int resource7f0e0133 = 0x7f0e0133;
    public static final int resource7f0e01a1 = 0x7f0e01a1;
    public static final int resource7f0e007f = 0x7f0e007f;
    public static final int resource7f0e0134 = 0x7f0e0134;
    public static final int resource7f0e01a3 = 0x7f0e01a3;
    /**
     * Rows widen to four from here, with a new leading run starting at 0x001e, the smallest value
     * in the class and below the 0x0038 that opened the table.
     */
    public static final int resource7f0e001e = 0x7f0e001e;
    public static final int resource7f0e0080 = 0x7f0e0080;
    public static final int resource7f0e0138 = 0x7f0e0138;
    public static final int resource7f0e01a7 = 0x7f0e01a7;
    public static final int resource7f0e001f = 0x7f0e001f;
    public static final int resource7f0e0081 = 0x7f0e0081;
    public static final int resource7f0e0139 = 0x7f0e0139;
    public static final int resource7f0e01aa = 0x7f0e01aa;
    public static final int resource7f0e0020 = 0x7f0e0020;
    public static final int resource7f0e0082 = 0x7f0e0082;
    public static final int resource7f0e013a = 0x7f0e013a;
    public static final int resource7f0e01ae = 0x7f0e01ae;
    public static final int resource7f0e0021 = 0x7f0e0021;
    public static final int resource7f0e0083 = 0x7f0e0083;
    public static final int resource7f0e013b = 0x7f0e013b;
    public static final int resource7f0e01b0 = 0x7f0e01b0;
    public static final int resource7f0e0022 = 0x7f0e0022;
    public static final int resource7f0e0084 = 0x7f0e0084;
    public static final int resource7f0e013c = 0x7f0e013c;
    public static final int resource7f0e01b1 = 0x7f0e01b1;
    public static final int resource7f0e0023 = 0x7f0e0023;
    public static final int resource7f0e0085 = 0x7f0e0085;
    public static final int resource7f0e0140 = 0x7f0e0140;
    public static final int resource7f0e01b2 = 0x7f0e01b2;
    public static final int resource7f0e0024 = 0x7f0e0024;
    public static final int resource7f0e0086 = 0x7f0e0086;
    public static final int resource7f0e0141 = 0x7f0e0141;
    public static final int resource7f0e01b3 = 0x7f0e01b3;
    public static final int resource7f0e0025 = 0x7f0e0025;
    public static final int resource7f0e0087 = 0x7f0e0087;
    public static final int resource7f0e0142 = 0x7f0e0142;
    public static final int resource7f0e01b4 = 0x7f0e01b4;
    public static final int resource7f0e0026 = 0x7f0e0026;
    /**
     * The run holding 0x0087 skips 0x0088 and resumes at 0x0089.
     */
    public static final int resource7f0e0089 = 0x7f0e0089;
    public static final int resource7f0e0143 = 0x7f0e0143;
    public static final int resource7f0e01b8 = 0x7f0e01b8;
    public static final int resource7f0e0027 = 0x7f0e0027;
    public static final int resource7f0e008a = 0x7f0e008a;
    public static final int resource7f0e0145 = 0x7f0e0145;
    public static final int resource7f0e01b9 = 0x7f0e01b9;
    public static final int resource7f0e0028 = 0x7f0e0028;
    public static final int resource7f0e008b = 0x7f0e008b;
    public static final int resource7f0e0147 = 0x7f0e0147;
    public static final int resource7f0e01bb = 0x7f0e01bb;
    public static final int resource7f0e0029 = 0x7f0e0029;
    public static final int resource7f0e008c = 0x7f0e008c;
    public static final int resource7f0e0148 = 0x7f0e0148;
    public static final int resource7f0e01bc = 0x7f0e01bc;
    /**
     * The run that climbed through 0x01a3 ended on the row above at 0x01bc, the largest value in
     * the class, so rows drop back to three from here.
     */
    public static final int resource7f0e002a = 0x7f0e002a;
    public static final int resource7f0e008e = 0x7f0e008e;
    public static final int resource7f0e0149 = 0x7f0e0149;
    public static final int resource7f0e002b = 0x7f0e002b;
    public static final int resource7f0e008f = 0x7f0e008f;
    public static final int resource7f0e0159 = 0x7f0e0159;
    public static final int resource7f0e002c = 0x7f0e002c;
    public static final int resource7f0e0090 = 0x7f0e0090;
    public static final int resource7f0e015a = 0x7f0e015a;
    public static final int resource7f0e002d = 0x7f0e002d;
    public static final int resource7f0e0091 = 0x7f0e0091;
    public static final int resource7f0e015b = 0x7f0e015b;
    public static final int resource7f0e002e = 0x7f0e002e;
    public static final int resource7f0e0092 = 0x7f0e0092;
    public static final int resource7f0e015e = 0x7f0e015e;
    public static final int resource7f0e002f = 0x7f0e002f;
    public static final int resource7f0e0093 = 0x7f0e0093;
    public static final int resource7f0e0160 = 0x7f0e0160;
    public static final int resource7f0e0030 = 0x7f0e0030;
    public static final int resource7f0e0094 = 0x7f0e0094;
    public static final int resource7f0e0162 = 0x7f0e0162;
    public static final int resource7f0e0031 = 0x7f0e0031;
    public static final int resource7f0e0095 = 0x7f0e0095;
    public static final int resource7f0e0166 = 0x7f0e0166;
    public static final int resource7f0e0032 = 0x7f0e0032;
    public static final int resource7f0e0096 = 0x7f0e0096;
    public static final int resource7f0e016a = 0x7f0e016a;
    public static final int resource7f0e0033 = 0x7f0e0033;
    public static final int resource7f0e0097 = 0x7f0e0097;
    public static final int resource7f0e016d = 0x7f0e016d;
    public static final int resource7f0e0034 = 0x7f0e0034;
    public static final int resource7f0e0098 = 0x7f0e0098;
    public static final int resource7f0e016e = 0x7f0e016e;
    public static final int resource7f0e0035 = 0x7f0e0035;
    public static final int resource7f0e0099 = 0x7f0e0099;
    public static final int resource7f0e016f = 0x7f0e016f;
    public static final int resource7f0e0036 = 0x7f0e0036;
    public static final int resource7f0e009a = 0x7f0e009a;
    public static final int resource7f0e0170 = 0x7f0e0170;
    /**
     * The closing row ends each run one below where the first row began: 0x0037 against 0x0038,
     * 0x009b against 0x009c, 0x0171 against 0x0172. Java accepts two fields with equal values, so
     * a duplicate would compile without complaint; since names mirror values, searching for the
     * hex name shows whether an entry already exists.
     */
    public static final int resource7f0e0037 = 0x7f0e0037;
    public static final int resource7f0e009b = 0x7f0e009b;
    public static final int resource7f0e0171 = 0x7f0e0171;
}
