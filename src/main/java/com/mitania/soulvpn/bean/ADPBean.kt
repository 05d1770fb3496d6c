/*
 * Data holder whose defaults read app-wide state when it is built; i stays empty unless
 * MainActivity.vpnState is 2.
 */
package com.mitania.soulvpn.bean

import com.mitania.soulvpn.App
import com.mitania.soulvpn.activities.MainActivity

data class ADPBean @JvmOverloads constructor(
    var a_t: Int, var i: String = if (MainActivity.vpnState == 2) {
        MainActivity.currentServer.ip
    } else {
        ""
    }, var g: String = "", var c_c: String = App.currentIp,
    var c_v: String = "1.3.5"
)
