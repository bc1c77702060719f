package com.bumptech.glide;

/**
 * The push SDK's settings (DraleRioManager.info): the ten free fields a..j that the device
 * registration sends as Info01..Info10. R8 placed the class in this package.
 */
public final class l_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;

    public l_2(int kind) {
    }
}
