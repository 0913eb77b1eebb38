/*
 * Empty class with no fields or methods; holds no data.
 */
package com.belsalia.mall.ui.home;

public class HomeItemBean {
}
