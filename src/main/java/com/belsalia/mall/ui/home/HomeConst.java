/*
 * Home tab position indexes 0 to 4; static but not final, so assignable.
 */
package com.belsalia.mall.ui.home;

public class HomeConst {
    public static int TAB_POS_RECOMMEND = 0;
    public static int TAB_POS_ACTIVITY = 1;
    public static int TAB_POS_SUPER = 2;
    public static int TAB_POS_DISCOUNT = 3;
    public static int TAB_POS_BEST = 4;
}
