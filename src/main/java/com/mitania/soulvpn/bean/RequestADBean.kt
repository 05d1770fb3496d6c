/*
 * Pairs an ADPBean with an ADMBean; both can be reassigned after construction.
 */
package com.mitania.soulvpn.bean

data class RequestADBean(var p: ADPBean, var m: ADMBean)
