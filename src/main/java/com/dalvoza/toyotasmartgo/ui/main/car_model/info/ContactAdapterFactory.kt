/*
 * Factory object whose every call returns a new, empty ConcatAdapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import androidx.recyclerview.widget.ConcatAdapter as m_2

internal object ContactAdapterFactory : () -> m_2 {

    override fun invoke(): m_2 {
        return m_2()
    }
}
