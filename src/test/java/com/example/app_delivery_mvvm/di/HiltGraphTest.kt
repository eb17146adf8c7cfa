/*
 * Checks the Hilt graph that the real application builds. It checks that the generated singleton
 * component is in place and that the audit entry point returns the same liquidation DAO on every
 * lookup. It also checks that Audit names a liquidation from a row written through that DAO, and
 * that an entry-point activity gets its view model from the component. A default
 * uncaught-exception handler is installed first because MvvmAppDelivery.onCreate requires one.
 */
package com.example.app_delivery_mvvm.di

import androidx.lifecycle.ViewModelProvider
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.LiquidationEntity
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.MvvmAppDelivery_HiltComponents
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditEntryPoint
import com.example.app_delivery_mvvm.audit.ui.AuditLogActivity
import com.example.app_delivery_mvvm.audit.ui.AuditLogViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    companion object {
        /** MvvmAppDelivery.onCreate requires a default handler: Android always has one, a plain JVM none. */
        @BeforeClass @JvmStatic
        fun platformHandler() {
            // A no-op handler is installed only when none exists, so a handler that is already set
            // is kept.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    @Test
    fun theApplicationBuildsTheComponentAndTheAuditLogNamesLiquidationsThroughIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MvvmAppDelivery
        // A generated component of type SingletonC shows that the application itself is the Hilt
        // root.
        assertTrue(app.generatedComponent() is MvvmAppDelivery_HiltComponents.SingletonC)
        val dao = EntryPointAccessors.fromApplication(app, AuditEntryPoint::class.java).liquidationDao()
        // Two separate lookups return the same object, so Audit reads through the DAO this test
        // writes with.
        assertSame(dao, EntryPointAccessors.fromApplication(app, AuditEntryPoint::class.java).liquidationDao())

        dao.insertLiquidation(listOf(LiquidationEntity(7, "01", "R3", "2026-12-17", "ABIERTA", false, null, null)))
        // The name combines the entity's id, its route and its date: 7, R3 and 2026-12-17.
        assertEquals("Liquidación 7 · ruta R3 · 2026-12-17", Audit.liquidationNameOf(7))
    }

    @Test
    fun anEntryPointActivityReceivesItsViewModelFromTheComponent() {
        // Only create() runs, which is enough because onCreate registers the observers checked
        // below.
        val activity = Robolectric.buildActivity(AuditLogActivity::class.java).create().get()
        // onCreate observes the view model it got `by viewModels()`; the provider hands back that
        // instance, which only the component can build (it needs an AuditExportUseCase).
        assertTrue(ViewModelProvider(activity)[AuditLogViewModel::class.java].events.hasObservers())
    }
}
