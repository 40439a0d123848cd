/*
 * Process-wide session values: HttpRequestClient attaches Sessid and Token to every request, KLSDK
 * gives Token to the game, and RealNameActivity sets isautonym to 1.
 */
package com.norvano.constants;

public class AppConstants {
    public static String Sessid;
    public static String Token;
    public static String qq;
    public static String phone;
    public static String customer_qq;
    public static String H5LoginLink;
    public static String is_auth = "0";
    public static String ver_id = "";
    public static int isnonage;
    public static int isautonym;
}
