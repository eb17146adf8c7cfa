/*
 * Inflates every audit screen and row layout through its generated view binding under the app
 * theme, and checks the wiring the screens rely on. It covers linear layout managers set in the
 * layouts themselves, overlays and the bottom bar hidden at start, row bindings whose rowRoot is
 * their root, the three audit menu actions, and the view types the code and message dialogs look
 * up. A plain Application is configured, so the app's own startup does not run.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuditLayoutsTest {
    /**
     * Wrapping the application in the app theme lets layouts that read theme attributes resolve
     * them as they would in the app.
     */
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Delivery_Mvvm)
    private val inflater = LayoutInflater.from(ctx)

    @Test
    fun everyAuditLayoutInflatesThroughItsBindingWithLinearLists() {
        val log = ActivityAuditLogBinding.inflate(inflater)
        val pending = ActivityPendingSendBinding.inflate(inflater)
        val history = ActivitySendHistoryBinding.inflate(inflater)
        // Bindings whose result is unused are inflated only to show that they inflate without
        // throwing.
        ItemAuditDayBinding.inflate(inflater)
        val event = ItemAuditEventBinding.inflate(inflater)
        ItemAuditGroupBinding.inflate(inflater)
        val record = ItemAuditRecordBinding.inflate(inflater)
        SheetAuditDetailBinding.inflate(inflater)
        // A row's rowRoot must be the very same view as its root, compared by identity.
        assertTrue(event.rowRoot === event.root && record.rowRoot === record.root)
        // Nothing here sets a layout manager, so a LinearLayoutManager found on these lists comes
        // from the layout itself.
        listOf<RecyclerView>(log.rvLog, pending.rvPending, history.rvHistory)
            .forEach { assertTrue(it.layoutManager is LinearLayoutManager) }
        // These views must start GONE.
        listOf<View>(log.exportOverlay, pending.sendingOverlay, pending.bottomBar)
            .forEach { assertEquals(View.GONE, it.visibility) }

        // No activity runs in this test, so the menu is loaded onto the toolbar by hand before its
        // three action ids are looked up.
        log.toolbar.inflateMenu(R.menu.menu_audit)
        listOf(R.id.action_pending, R.id.action_history, R.id.action_log)
            .forEach { assertNotNull(log.toolbar.menu.findItem(it)) }
    }

    @Test
    fun codeAndMessageDialogsHoldTheLookedUpViews() {
        // The dialog layouts are inflated without a parent, and the checks cover the widget types
        // the lookups expect, so a changed widget type fails here.
        val input = inflater.inflate(R.layout.dialog_input, null)
        assertNotNull(input.findViewById<TextView>(R.id.tvTitle))
        assertTrue(input.findViewById<View>(R.id.etCode) is EditText)
        assertTrue(input.findViewById<View>(R.id.btnContinue) is Button)
        val message = inflater.inflate(R.layout.dialog_message, null)
        listOf(R.id.tvTitle, R.id.tvMessage).forEach { assertTrue(message.findViewById<View>(it) is TextView) }
        // The id is spelled btnAcept, exactly as it is looked up.
        assertTrue(message.findViewById<View>(R.id.btnAcept) is Button)
    }
}
