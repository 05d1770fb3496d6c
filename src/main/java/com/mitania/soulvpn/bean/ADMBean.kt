/*
 * Data holder where every field except s has a default, and t is stamped when the object is built.
 */
package com.mitania.soulvpn.bean

data class ADMBean @JvmOverloads constructor(
    var s: Int,
    var p_n: String = "com.mitania.soulvpn",
    var t: Long = System.currentTimeMillis(),
    var g: String = "1.3.5",
    var f: String = ""
)
