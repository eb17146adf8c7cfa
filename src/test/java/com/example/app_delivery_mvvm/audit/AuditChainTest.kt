/*
 * Checks that the audit log started by the application verifies as an unbroken chain, and that
 * editing one stored event makes verification name that event. It writes three events and verifies
 * them. It then drops the table's no-update trigger so one row's title can be changed directly in
 * SQLite, verifies again, and finally restores the title, because later tests share the same log.
 */
package com.example.app_delivery_mvvm.audit

import com.example.app_delivery_mvvm.MvvmAppDelivery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuditChainTest {

    companion object {
        /** Android always has a default handler (the runtime's); the JVM under test has none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // A no-op handler is installed only when none exists, so a handler that is already set
            // is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    @Test
    fun appStartsTheLogAndTheChainShowsTheFirstAlteredEvent() = runBlocking {
        // The run depends on Robolectric creating the app's own application class; Audit.database
        // is used below with a non-null assertion.
        assertTrue(RuntimeEnvironment.getApplication() is MvvmAppDelivery)
        Audit.log(Audit.Cat.SESION, "LOGIN_OK", "Inicio de sesión")
        Audit.log(Audit.Cat.VISITA, "VISITA_INICIADA", "Visita iniciada", clientCode = "C1")
        Audit.log(Audit.Cat.SESION, "LOGOUT", "Cierre de sesión")

        val intact = Audit.verifyChain()!!
        assertNull(intact.brokenAtSeq)
        // The check is ">= 3" rather than "== 3" because the log is shared and may already hold
        // events from startup or from other tests.
        assertTrue(intact.checked >= 3)

        val db = Audit.database!!.openHelper.writableDatabase
        val seq = db.query("SELECT seq FROM audit_log WHERE action = 'VISITA_INICIADA'").use { it.moveToFirst(); it.getLong(0) }
        // The trigger refuses updates on audit_log, so it must be dropped before the UPDATE or the
        // write aborts.
        db.execSQL("DROP TRIGGER audit_log_no_update")
        db.execSQL("UPDATE audit_log SET title = 'Visita alterada' WHERE seq = ?", arrayOf(seq))

        assertEquals(seq, Audit.verifyChain()!!.brokenAtSeq)
        db.execSQL("UPDATE audit_log SET title = 'Visita iniciada' WHERE seq = ?", arrayOf(seq)) // the log outlives this test
    }
}
