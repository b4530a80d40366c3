package app.common;

// Theme colours as hex strings; the fields are not final and can be replaced at runtime.
public final class ColorTheme {
    public static String primaryColor = "#c43435";
    public static String textColor = "#000000";
    public static String backgroundColor = "#ffffff";
    public static String accentColor = "#DB2128";
    public static String secondaryTextColor = "#000000";
    /**
     * surfaceColor and dividerColor start with the same value but are separate fields, so changing
     * one leaves the other.
     */
    public static String surfaceColor = "#f7ebeb";
    public static String iconColor = "#000000";
    public static String dividerColor = "#f7ebeb";
}
