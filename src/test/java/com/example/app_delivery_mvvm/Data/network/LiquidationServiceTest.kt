/*
 * Checks that the liquidation service turns an unreachable server into a failure with code -1. A
 * local company server starts on a free port (port 0), its URL is saved as the API address in the
 * app preferences, and the server is then stopped. The service is then built through the network
 * module's providers and asked for a user, and the test checks the code of the Fail it returns.
 */
package com.example.app_delivery_mvvm.Data.network

import android.app.Application
import com.example.app_delivery_mvvm.Data.database.ShareData.LocalData
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.di.NetworkModule
import companyserver.CompanyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiquidationServiceTest {
    /** With the server of the settings gone, a call fails with code -1, which the login shows as a warning. */
    @Test
    fun noServerMeansNoConnection() = runBlocking {
        val server = CompanyServer.start(0)
        MvvmAppDelivery.prefs = LocalData(RuntimeEnvironment.getApplication())
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        // Stopping the server only after its URL is saved leaves a well-formed address with
        // nothing listening on it.
        server.stop()
        val service = LiquidationService(NetworkModule.provideLiquidationApiClient(NetworkModule.provideRetrofit()))
        // The cast fails the test with a ClassCastException if the call ever returns anything but
        // Either.Fail.
        val result = service.getUserAndCompany(UserRequest("repartidor1", "x")) as Either.Fail
        assertEquals(-1, result.value.code)
    }
}
