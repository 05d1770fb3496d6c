/*
 * Log entry whose user, timeStamp and isGetRB defaults are read when the entry is built.
 */
package com.mitania.soulvpn.bean

import com.mitania.soulvpn.App

data class LogBean @JvmOverloads constructor(
    var type: Int,
    var ctx: String, var user: String = App.userName, var timeStamp: Long = System.currentTimeMillis(),
    var isGetRB:Boolean=App.adFlag
)
