package com.example.app_delivery_mvvm.audit

/** Open records outside [exceptLiquidations] turn ELIMINADO, with one entry in the log (OpenDeletedAction.kt). */
fun Audit.openDeleted(action: String, title: String, exceptLiquidations: Collection<Int> = emptyList()) =
    withDao { it.openDeleted(action, title, exceptLiquidations) }
