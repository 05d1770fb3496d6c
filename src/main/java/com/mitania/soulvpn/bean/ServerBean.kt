package com.mitania.soulvpn.bean

/**
 * One VPN server of the remote config lists. ip, c_c (country code, picks the flag) and c_n
 * (country name) come from the config; city is filled in from the ip lookup. delayValue is the
 * last ping time in ms, isConnect whether that ping answered, type 1 marks a VIP server and
 * isConnected the server the VPN is on. Every field has a default so Gson can build it.
 */
class ServerBean(
    val ip: String = "",
    val c_c: String = "",
    val c_n: String = "",
    var city: String? = null,
    var delayValue: Int = 0,
    var type: Int = 0,
    var isConnect: Boolean = false,
    var isConnected: Boolean = false
)
