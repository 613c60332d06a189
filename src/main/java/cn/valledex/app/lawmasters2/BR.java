package cn.valledex.app.lawmasters2;

/**
 * Binding property ids. No layout declares a variable, so only the whole-binding id exists.
 */
public class BR {
    public static final int _all = 0;
}
