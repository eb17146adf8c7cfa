package com.example.app_delivery_mvvm.audit

import android.app.ApplicationExitInfo

/**
 * Ordena los motivos de cierre del más antiguo al más reciente.
 */
class ApplicationExitInfoTimestampComparator : Comparator<ApplicationExitInfo> {
    /**
     * compareValues avoids subtraction overflow, and equal timestamps compare as 0.
     */
    override fun compare(a: ApplicationExitInfo, b: ApplicationExitInfo): Int =
        compareValues(a.timestamp, b.timestamp)
}
