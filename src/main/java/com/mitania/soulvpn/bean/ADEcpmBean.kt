/*
 * Describes one ad revenue record. The six leading fields must be passed, while the time, package,
 * version, random UUID, report name, region and status receive defaults at construction.
 */
package com.mitania.soulvpn.bean

import com.mitania.soulvpn.App
import java.util.Date
import java.util.UUID

data class ADEcpmBean @JvmOverloads constructor(
    var ad_ip: String,
    var ad_country: String,
    var ad_price: String,
    var ad_type: String,
    var ad_aid: String,
    var ad_cc: String,
    var ad_time: Long = System.currentTimeMillis(),
    var ad_pkg: String = "com.mitania.soulvpn",
    var ad_ver: String = "1.3.5",
    var ad_Xes: String = UUID.randomUUID().toString(),
    var ad_report: String = "${Date().time}.report",
    var fb_Source: String = App.userRegion,
    var ad_XsType: String = "",
    var ad_status: String = "200"
)
