/*
 * Mutable data holder where only c_d is required; t defaults to construction time in milliseconds.
 */
package com.mitania.soulvpn.bean

data class MBean @JvmOverloads constructor(
    var c_d: Float,
    var p_n: String = "com.mitania.soulvpn",
    var t: Long = System.currentTimeMillis(),
    var v: String = "1.3.5",
    var a_f: String = "1.3.5",
    var d_l: String = "aaa"
)
