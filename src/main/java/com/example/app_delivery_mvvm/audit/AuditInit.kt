/*
 * Opens the audit store, then handles each queued operation until auditing gets disabled.
 */
package com.example.app_delivery_mvvm.audit

internal suspend fun auditInit() {
    try {
        Audit.open()
    } catch (t: Throwable) {
        Audit.disable(t)
        return
    }

    for (op in Audit.queue) {
        // Once disabled, the remaining operations are skipped rather than handled.
        if (Audit.disabled) continue
        try {
            Audit.handle(op)
            Audit.failures = 0
        } catch (t: Throwable) {
            // Auditing is switched off after 5 consecutive failures
            Audit.failures += 1
            if (Audit.failures >= 5) Audit.disable(t)
        }
    }
}
