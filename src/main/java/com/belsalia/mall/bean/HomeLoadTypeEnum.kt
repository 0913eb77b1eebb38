/*
 * An annotation kept only in source groups Int codes, spaced by 100, that tell which home module a
 * load belongs to: home, category, service, cart or user center.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 *  各模块 加载 各自内部类型
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HomeLoadTypeEnum {
    companion object{
        const val TYPE_HOME_NEW = 100        //首页和推荐
        const val TYPE_HOME_CATEGORY = 200   //分类
        const val TYPE_HOME_SERVICE = 300    //服务
        const val TYPE_HOME_SHOPPING_CART = 400        //购物车
        const val TYPE_HOME_USER_CENTER = 500          //个人中心
    }
}
