package com.util;

public class StringUtil {

    /** Replaces every occurrence of sFind in sSrc with sReplace. */
    public static String Chg(String sSrc, String sFind, String sReplace) {
        if (sSrc == null) {
            return "";
        }
        return sSrc.replace(sFind, sReplace);
    }

    /** null becomes "", so callers can call equals on the result. */
    public static String Nvl(String sSrc) {
        return sSrc == null ? "" : sSrc;
    }
}
