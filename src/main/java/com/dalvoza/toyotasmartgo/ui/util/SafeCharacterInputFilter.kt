/*
 * Input filter that rejects any edit whose inserted text contains a character from the chosen
 * block list. The type set at construction picks the list; the EMAIL list leaves out the at-sign
 * characters.
 */
package com.dalvoza.toyotasmartgo.ui.util

import android.text.InputFilter
import android.text.Spanned

class SafeCharacterInputFilter(
    val type: SafeCharacterInputFilterType = SafeCharacterInputFilterType.GENERAL
) : InputFilter {

    enum class SafeCharacterInputFilterType {
        GENERAL,
        EMAIL
    }

    companion object {
        const val BLOCK_SET = "^!?;:@()/%#=＾！？；：＠（）／％＃＝"
        const val EMAIL_BLOCK_SET = "^!?;:()/%#=＾！？；：（）／％＃＝"
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        val blockSet = when (type) {
            SafeCharacterInputFilterType.GENERAL -> BLOCK_SET
            SafeCharacterInputFilterType.EMAIL -> EMAIL_BLOCK_SET
        }
        for (i in start until end) {
            if (blockSet.contains(source[i])) {
                // An empty result drops the whole inserted range, not just the blocked characters,
                // while returning null accepts the input unchanged.
                return ""
            }
        }
        return null
    }
}
