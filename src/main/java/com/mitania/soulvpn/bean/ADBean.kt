/*
 * Holds four ad-placement strings, one per screen format.
 */
package com.mitania.soulvpn.bean

data class ADBean(
    var openscreen: String,
    var insertscreen: String,
    var nativeview: String,
    var banner: String
)
