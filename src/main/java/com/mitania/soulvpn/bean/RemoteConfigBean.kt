/*
 * Holds integer timing settings, a replaceable ADBean and four ServerBean lists that default to
 * empty.
 */
package com.mitania.soulvpn.bean

data class RemoteConfigBean(
    val code: Int,
    val c_time: Int,
    val startup_time: Int,
    val foreground_time: Int,
    val loading_time: Int,
    val d_time: Int,
    var data_ad: ADBean,
    val max_c_time: Int?,
    val max_c_tips: String?,
    var dd: ArrayList<ServerBean> = arrayListOf(),
    var ddvip: ArrayList<ServerBean> = arrayListOf(),
    var data: ArrayList<ServerBean> = arrayListOf(),
    var datavip: ArrayList<ServerBean> = arrayListOf(),
)
