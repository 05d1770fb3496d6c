/*
 * Mutable holder of location strings; only country has a default, which is empty.
 */
package com.mitania.soulvpn.bean

data class IPInfoBean(
        var country:String="",
    var city:String,
    var lon:String,
    var lat:String,
    var loc:String
)
