package com.dalvoza.toyotasmartgo.ui.main

/**
 * Small text helpers of the screens and analytics events.
 */
object ToStringHelper {
    /** The two values as text, one after the other: ("1,000", "+200") gives "1,000+200". */
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic
    fun combine(first: Any?, second: Any?): String = concat(first, second)

    @JvmStatic
    fun join(first: Any?, second: Any?): String = concat(first, second)

    /** A parameter list of one key and its value. */
    @JvmStatic
    fun singleParameter(key: String, value: String?): List<Pair<String, String?>> = listOf(Pair(key, value))

    @JvmStatic
    fun listOfPair(key: String, value: String?): List<Pair<String, String?>> = singleParameter(key, value)
}

fun getMemoString(spc: String?, mem: String?): String = ToStringHelper.concat(spc, mem)

fun toPairList(key: String, value: String?): List<Pair<String, String?>> = ToStringHelper.singleParameter(key, value)
