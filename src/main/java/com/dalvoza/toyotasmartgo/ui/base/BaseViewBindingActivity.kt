package com.dalvoza.toyotasmartgo.ui.base

/** The base activity under the name some screens extend it by. */
typealias BaseViewBindingActivity<VB> = BaseActivity<VB>
