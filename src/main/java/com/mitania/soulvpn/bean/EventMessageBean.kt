/*
 * Event message carrying an integer type and an optional payload of any type.
 */
package com.mitania.soulvpn.bean

data class EventMessageBean(
        val type: Int,
        var param: Any?
){
        /**
         * Integer codes numbered 0 through 4.
         */
        companion object{
                val StopVpn = 0
                val ReconnectVpn = 1
                val ChangeServer=2
                val RefreshIPInfo=3
                val PageFinishShowAD=4
        }
}
