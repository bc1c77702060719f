package com.dalvoza.toyotasmartgo.ui.base

/** The base activity under the name some screens extend it by. */
typealias BaseActivity2<VB> = BaseActivity<VB>
