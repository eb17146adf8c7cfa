package com.example.app_delivery_mvvm.Data.network

import android.app.Application
import com.example.app_delivery_mvvm.Data.database.ShareData.LocalData
import com.example.app_delivery_mvvm.Data.model.liquidationModel.RequestCountsModel
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import com.example.app_delivery_mvvm.Data.provider.CryptoEngine
import com.example.app_delivery_mvvm.Data.provider.Either
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.di.NetworkModule
import com.example.app_delivery_mvvm.domain.exception.AppException
import companyserver.CompanyServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiquidationServiceTest {
    private lateinit var server: CompanyServer
    private lateinit var service: LiquidationService

    @Before
    fun start() {
        server = CompanyServer.start(0)
        MvvmAppDelivery.prefs = LocalData(RuntimeEnvironment.getApplication())
        MvvmAppDelivery.prefs.saveApiUrl(server.url())
        MvvmAppDelivery.prefs.saveUpdateUrl(server.url())
        service = LiquidationService(NetworkModule.provideLiquidationApiClient(NetworkModule.provideRetrofit()))
    }

    @After
    fun stop() = server.stop()

    private fun <T> Either<AppException, T>.ok(): T = (this as Either.Success).value
    private fun login(password: String) =
        runBlocking { service.getUserAndCompany(UserRequest("repartidor1", CryptoEngine().domitEncryptDecrypt(password))) }

    @Test
    fun loginChecksThePassword() {
        val right = login("clave123").ok()
        assertTrue(right.success)
        assertEquals("Juan Pérez", right.data.repartidor.first().repNombre)
        assertEquals("Usuario o contraseña incorrectos", (login("otra") as Either.Fail).value.message)
    }

    @Test
    fun clientsComePageByPageForTheCodesOfTheFirstPage() = runBlocking {
        val first = service.getClients(RequestCountsModel(1, 2, "01", listOf("C001", "C002", "C003"), null)).ok()
        assertEquals(3, first.countAll)
        assertEquals(listOf("C001", "C002"), first.data!!.map { it.clieCodigo })
        val second = service.getClients(RequestCountsModel(2, 2, "01", emptyList(), emptyList())).ok()
        assertEquals(listOf("C003"), second.data!!.map { it.clieCodigo })
    }

    @Test
    fun aReturnBatchIsHeldOnceAndASecondSendIsRecognised() = runBlocking {
        val batch = listOf(mapOf("uniqueId" to "DEV-1", "idLiquidacion" to 111), mapOf("uniqueId" to "DEV-2", "idLiquidacion" to 111))
        val sent = service.saveAllReturns(batch).ok()
        assertTrue(sent.success)
        assertEquals(2, sent.totalSave)
        assertEquals(listOf("DEV-1", "DEV-2"), sent.dataList!!.map { it.uniqueId })
        assertEquals(listOf("DEV-1", "DEV-2"), server.stored("/api/returns").map { it.get("uniqueId").asString })

        val again = service.saveAllReturns(batch.take(1)).ok()
        assertEquals(listOf("DEV-1"), again.dataList!!.map { it.uniqueId })
        assertEquals("0 nuevo(s), 1 ya recibido(s)", again.message)
        assertEquals(2, server.stored("/api/returns").size)
    }

    @Test
    fun theSerialLookupRefusesEveryCompany() = runBlocking {
        val update = UpdateService(NetworkModule.provideUpdateApiClient(NetworkModule.provideRetrofitUpdate()))
        val result = update.getHostCompany("SERIAL-1") as Either.Fail
        assertEquals("El serial ingresado no está registrado.", result.value.message)
    }

    @Test
    fun noServerMeansNoConnection() = runBlocking {
        server.stop()
        val result = service.getUserAndCompany(UserRequest("repartidor1", "x")) as Either.Fail
        assertEquals(-1, result.value.code)
    }
}
