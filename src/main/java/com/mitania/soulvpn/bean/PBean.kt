/*
 * Mutable data holder needing i, c_c and d_i; l defaults to creation time.
 */
package com.mitania.soulvpn.bean

data class PBean @JvmOverloads constructor(
    var i: String,
    var c_c: String,
    var d_i: String,
    var l: Long = System.currentTimeMillis(),
    var d_l: String = "aaa"
)
