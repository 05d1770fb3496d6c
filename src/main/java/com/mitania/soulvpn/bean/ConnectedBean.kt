/*
 * Data holder pairing one PBean with one MBean; both can be replaced.
 */
package com.mitania.soulvpn.bean

data class ConnectedBean(
        var p: PBean,
        var m: MBean
)
