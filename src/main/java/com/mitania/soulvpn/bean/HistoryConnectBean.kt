/*
 * Immutable record of an ip, a country name, seconds, a timestamp, and upload and download totals.
 */
package com.mitania.soulvpn.bean

data class HistoryConnectBean(
        val ip:String,val countryName:String,val seconds:Int,val timeStamp:Long,val uploadTotal:Long,val dowloadTotal:Long
)
