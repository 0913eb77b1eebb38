package com.belsalia.mall.bean

//弹窗消失事件；
class DisMissEvent {
}
