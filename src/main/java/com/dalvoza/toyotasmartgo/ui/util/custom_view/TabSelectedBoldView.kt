/*
 * Bolds the text of the selected tab and sets the tab left behind back to normal, driven by the
 * layout's own selection events; reselecting a tab changes nothing.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose selected tab shows its text in bold.
 */
class TabSelectedBoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = setBold(tab, true)

            override fun onTabUnselected(tab: Tab) = setBold(tab, false)

            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    private fun setBold(tab: Tab, bold: Boolean) {
        // Only direct TextView children of the tab's view are restyled. Passing a null typeface
        // picks the default typeface in the requested style.
        tab.view.children.filterIsInstance<TextView>().forEach {
            it.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
