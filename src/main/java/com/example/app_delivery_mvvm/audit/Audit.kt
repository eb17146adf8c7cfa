package com.example.app_delivery_mvvm.audit

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.MvvmAppDelivery
import com.example.app_delivery_mvvm.common.funtions.DeviceFuntions.getAppVersionInfo
import com.example.app_delivery_mvvm.common.funtions.DeviceFuntions.getDeviceId

import dagger.hilt.android.EntryPointAccessors

import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.min

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

/**
 * Single shared sink; operations are queued by callers and written in order by one writer thread.
 */
object Audit {

    const val MANUAL = "MANUAL"
    const val AUTO = "AUTO"
    /**
     * prev_hash of the first record in an empty log, so the chain always starts from a fixed
     * value.
     */
    private const val GENESIS = "GENESIS"

    /** category */
    object Cat {
        const val SESION = "SESION"
        const val OPERACION = "OPERACION"
        const val LIQUIDACION = "LIQUIDACION"
        const val ENVIO = "ENVIO"
        const val VISITA = "VISITA"
        const val SINCRONIZACION = "SINCRONIZACION"
        const val SISTEMA = "SISTEMA"
        const val RED = "RED"
        const val ADMIN = "ADMIN"
    }

    /** result */
    object Res {
        const val OK = "OK"
        const val ERROR = "ERROR"
        const val WARN = "WARN"
        const val INFO = "INFO"
    }

    /** record_type */
    object Rec {
        const val ENTREGA = "ENTREGA"
        const val COBRO = "COBRO"
        const val DEVOLUCION = "DEVOLUCION"
    }

    /** state */
    object St {
        const val PENDIENTE = "PENDIENTE"
        const val ENVIADO = "ENVIADO"
        const val RECHAZADO = "RECHAZADO"
        const val ANULADO = "ANULADO"
        const val ELIMINADO = "ELIMINADO"
        const val PERDIDO = "PERDIDO"
    }

    /**
     * Foto del registro al crearse. La refleja en la bitácora y en el espejo de estado; tras
     * cerrar la liquidación es la prueba de qué fue ese registro y a quién apuntaba.
     */
    data class Snapshot(
        val uniqueId: String,
        val type: String,
        val ref: String,
        val docCode: String,
        val amount: Double,
        val clientCode: String,
        val clientName: String,
        val method: String?,
        val liquidationId: Int,
        val createdAt: Long = 0L,
    )

    /** Referencia única de un registro: clave y liquidación. */
    fun refOf(key: Any, liquidationId: Int) = "$key|$liquidationId"

    /**
     * Everything the writer consumes; log entries and state blocks share one queue, so they run in
     * the order they were sent.
     */
    sealed interface Op
    class LogOp(
        val at: Long,
        val category: String,
        val action: String,
        val result: String,
        val title: String,
        val detail: String?,
        val origin: String,
        val liquidationId: Int?,
        val recordType: String?,
        val recordId: String?,
        val clientCode: String?,
        val payload: String?,
    ) : Op

    class StateOp(val block: suspend (AuditDao) -> Unit) : Op

    /**
     * Unbounded and never closed, so trySend does not fail for lack of room and callers never
     * wait.
     */
    internal val queue = Channel<Op>(capacity = Channel.UNLIMITED)
    private val started = AtomicBoolean(false)

    /**
     * Read from caller threads without locking; once true, new log and state calls are dropped.
     */
    @Volatile internal var disabled = false
    internal lateinit var app: Application
    internal var database: AuditDatabase? = null
    private var dao: AuditDao? = null
    /**
     * Touched only on the writer thread, so it needs no lock; it must equal the hash of the last
     * stored event.
     */
    private var lastHash = GENESIS
    /**
     * Counts consecutive failures; any success resets it to zero.
     */
    internal var failures = 0

    // Caches: el usuario de la sesión y un nombre por liquidación, para no consultarlos en
    // cada registro.
    @Volatile private var sessionUser: String? = null
    private const val SESSION_PREFS = "audit_session"
    /**
     * Plain HashMap: filled and read only on the writer thread.
     */
    private val liquidationNames = HashMap<Int, String>()

    // Fallos seguidos del escritor antes de desactivar la bitácora.
    private const val MAX_FAILURES = 5


    // ─────────────────────────────────────────────────────────────────────
    // Arranque
    // ─────────────────────────────────────────────────────────────────────

    fun init(application: Application) {
        // Only the first call does anything; later calls return at once.
        if (!started.compareAndSet(false, true)) return
        app = application
        hookSentry()
        // One thread means no two operations ever run at the same time, which the hash chain
        // depends on.
        val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "audit-writer").apply {
                // Daemon, so it does not keep the process alive.
                isDaemon = true
                priority = Thread.MIN_PRIORITY
            }
        }
        CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher()).launch {
            try {
                // Runs before the loop, so anything queued meanwhile waits in the channel and is
                // written after the chain is resumed.
                open()
            } catch (t: Throwable) {
                disable(t)
                return@launch
            }

            for (op in queue) {
                try {
                    handle(op)
                    failures = 0
                } catch (t: Throwable) {
                    // One bad operation is skipped; only MAX_FAILURES in a row (5) stops the
                    // writer.
                    failures++
                    // Un registro dañado no debe tumbar la bitácora: se sigue con el siguiente.
                    if (failures >= MAX_FAILURES) {
                        disable(t)
                        return@launch
                    }
                }
            }
        }
    }

    /** La bitácora deja de funcionar para esta sesión. No arrastra al usuario: solo se avisa al soporte. */
    internal fun disable(t: Throwable) {
        disabled = true
        runCatching { Sentry.captureException(IllegalStateException("Bitácora desactivada: ${t.message}", t)) }
    }

    fun isDisabled(): Boolean = disabled

    /** DAO de lectura, o null si la bitácora está desactivada. */
    fun reader(): AuditDao? = if (disabled) null else dao

    internal suspend fun open() {
        val built = AuditDatabase.build(app)
        val d = built.dao()
        database = built
        dao = d

        // Retoma la cadena donde quedó: el último hash es el prev_hash del siguiente registro.
        lastHash = d.last()?.hash ?: GENESIS

        purgeExpired(d)
        recordPreviousExits(d)
        warmLiquidationNames()
        if (sessionUser == null) {
            sessionUser = runCatching {
                // Used only if setSession was not called in this process; any read failure leaves
                // the user unset.
                app.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).getString("user", null)
            }.getOrNull()
        }
        watchNetwork()
    }

    /** Usuario de la sesión, con el que se atribuye cada registro; se guarda en las preferencias. */
    fun setSession(user: String, deliveryName: String?) {
        // With a delivery name the label is "user · name"; blank or null keeps just the user.
        val label = if (deliveryName.isNullOrBlank()) user else "$user · $deliveryName"
        sessionUser = label
        runCatching { app.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit().putString("user", label).apply() }
    }

    /** Borra lo anterior a 6 meses. La cadena se re-ancla en lo que queda. */
    private suspend fun purgeExpired(d: AuditDao) {
        val newest = d.last()?.createdAt ?: return
        // Age counts from the newest event, not from now, when the clock is ahead. Example: newest
        // at day 400, now day 700 gives cutoff day 220 (180 days = 15,552,000,000 ms).
        val cutoff = min(newest, System.currentTimeMillis()) - AuditDatabase.RETENTION_MS
        d.purgeOlderThan(cutoff)
        d.purgeStatesOlderThan(cutoff)
    }

    /**
     * Al abrir la app se consulta por qué salió el proceso en las sesiones anteriores
     * (Android 11+). Así se captan cierres por el sistema, fallos nativos, consumo excesivo
     * y ANR aun cuando ningún manejador de Java logró ejecutarse.
     */
    private suspend fun recordPreviousExits(d: AuditDao) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        try {
            val prefs = app.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)
            // Looks back at most 7 days, even on first run or after a long gap.
            val lastSeen = maxOf(prefs.getLong("last_exit_ts", 0L), System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000)
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var newest = lastSeen
            // Null package and zeros ask for all recorded exits of this app, any pid, with no
            // count limit.
            am.getHistoricalProcessExitReasons(null, 0, 0)
                .filter { it.timestamp > lastSeen }
                .sortedBy { it.timestamp }
                .forEach { exit ->
                    newest = maxOf(newest, exit.timestamp)
                    // Other reasons write nothing, but newest has already moved past them, so they
                    // are not examined again.
                    val (text, action) = when (exit.reason) {
                        ApplicationExitInfo.REASON_CRASH -> "se cerró por un error" to "APP_CRASH"
                        ApplicationExitInfo.REASON_CRASH_NATIVE -> "se cerró por un error nativo" to "APP_CRASH_NATIVO"
                        ApplicationExitInfo.REASON_ANR -> "dejó de responder (ANR)" to "APP_ANR"
                        ApplicationExitInfo.REASON_LOW_MEMORY -> "fue cerrada por falta de memoria" to "APP_SIN_MEMORIA"
                        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "fue cerrada por consumo excesivo" to "APP_CONSUMO_EXCESIVO"
                        ApplicationExitInfo.REASON_SIGNALED -> "fue terminada por una señal del sistema" to "APP_SEÑAL"
                        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "falló al iniciar" to "APP_FALLO_INICIO"
                        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "se cerró porque murió un servicio del que dependía" to "APP_DEPENDENCIA"
                        else -> return@forEach
                    }
                    // Evita duplicar un cierre que ya se registró en vivo.
                    if (action == "APP_CRASH" || action == "APP_ANR") {
                        // A live record within ±60 s of the exit counts as the same event.
                        val known = d.countByAction(action, exit.timestamp - 60_000, exit.timestamp + 60_000)
                        if (known > 0) return@forEach
                    }
                    // Stamped with the exit time, not now; these are written once open() finishes
                    // and the loop starts.
                    queue.trySend(
                        LogOp(
                            at = exit.timestamp,
                            category = Cat.SISTEMA,
                            action = action,
                            result = Res.ERROR,
                            title = "La app $text",
                            detail = exit.description?.take(300),
                            origin = AUTO,
                            liquidationId = null, recordType = null, recordId = null,
                            clientCode = null,
                            payload = "Detectado al volver a abrir. Proceso ${exit.processName}, importancia ${exit.importance}",
                        ),
                    )
                }
            // Written only when a newer exit was seen.
            if (newest != lastSeen) prefs.edit().putLong("last_exit_ts", newest).apply()
        } catch (_: Throwable) {
        }
    }

    private suspend fun warmLiquidationNames() {
        runCatching {
            val ep = EntryPointAccessors.fromApplication(app, AuditEntryPoint::class.java)
            ep.liquidationDao().getAllLiquidation()?.forEach {
                liquidationNames[it.id] = "Liquidación ${it.id} · ruta ${it.rutaCodigo} · ${it.fechaInicio}"
            }
        }
    }

    internal suspend fun liquidationNameOf(id: Int): String? {
        // Only found names are cached; an id with no row is looked up again each time.
        liquidationNames[id]?.let { return it }
        // A lookup failure yields null; the event is still written without a name.
        return runCatching {
            val ep = EntryPointAccessors.fromApplication(app, AuditEntryPoint::class.java)
            ep.liquidationDao().getFilterLiquidation(id)?.let {
                "Liquidación ${it.id} · ruta ${it.rutaCodigo} · ${it.fechaInicio}".also { n -> liquidationNames[id] = n }
            }
        }.getOrNull()
    }

    /** Nombre legible del tipo de registro. */
    internal fun label(type: String) = when (type) {
        Rec.ENTREGA -> "Entrega"
        Rec.DEVOLUCION -> "Devolución"
        else -> "Cobro"
    }

    // ─────────────────────────────────────────────────────────────────────
    // API pública: todas encolan y vuelven al instante
    // ─────────────────────────────────────────────────────────────────────

    fun log(
        category: String,
        action: String,
        title: String,
        result: String = Res.OK,
        detail: String? = null,
        origin: String = MANUAL,
        liquidationId: Int? = null,
        recordType: String? = null,
        recordId: String? = null,
        clientCode: String? = null,
        payload: String? = null,
    ) {
        // Events sent before init() or after disabling are dropped, not buffered.
        if (disabled || !started.get()) return
        // The time is taken at the call, not when the writer stores it.
        queue.trySend(LogOp(System.currentTimeMillis(), category, action, result, title, detail, origin, liquidationId, recordType, recordId, clientCode, payload))
    }

    /** Bloque que se ejecuta en el escritor con el DAO de la bitácora. */
    fun withDao(block: suspend (AuditDao) -> Unit) {
        state(block)
    }

    private fun state(block: suspend (AuditDao) -> Unit) {
        if (!disabled && started.get()) {
            // Keeps its place in the queue relative to log calls made before and after it.
            queue.trySend(StateOp(block))
        }
    }

    /** Registro nuevo en el espejo del estado, con su foto. */
    fun created(s: Snapshot, title: String, payload: String? = null) {
        // Logged first, then the state row is queued, so both land in that order.
        log(category = Cat.OPERACION, action = "${s.type}_CREADO", title = title, result = Res.OK,
            origin = MANUAL, liquidationId = s.liquidationId, recordType = s.type,
            recordId = s.uniqueId, clientCode = s.clientCode, payload = payload)
        state { d ->
            d.upsertState(
                RecordStateEntity(
                    ref = s.ref,
                    uniqueId = s.uniqueId,
                    type = s.type,
                    docCode = s.docCode,
                    amount = s.amount,
                    clientCode = s.clientCode,
                    clientName = s.clientName,
                    method = s.method,
                    liquidationId = s.liquidationId,
                    liquidationInfo = liquidationNameOf(s.liquidationId),
                    createdAt = if (s.createdAt > 0) s.createdAt else System.currentTimeMillis(),
                    state = St.PENDIENTE,
                ),
            )
        }
    }

    fun sent(type: String, ref: String, origin: String = MANUAL) {
        state { d -> sentAudit(d, type, ref, origin) }
    }

    /** [rejected] = true cuando el servidor explícitamente no acepta el dato (estado RECHAZADO); false si fue falla de red. */
    fun sendFailed(type: String, ref: String, error: String, rejected: Boolean, origin: String = MANUAL) {
        // A network failure returns the row to PENDIENTE so it reads as still to send; the error
        // is cut to 300 characters.
        state { d -> d.sendFailed(type, ref, error, rejected, origin) }
    }

    fun cancelled(type: String, docCode: String, invoiceCode: String? = null) {
        // Matched by type and document code rather than by ref.
        state { d -> d.latestStateByDoc(type, docCode)?.let { d.setState(it.uniqueId, St.ANULADO, null) } }
    }

    /** Open records outside [exceptLiquidations] turn ELIMINADO, with one entry in the log (OpenDeletedAction.kt). */
    fun openDeleted(action: String, title: String, exceptLiquidations: Collection<Int> = emptyList()) {
        state { d -> d.openDeleted(action, title, exceptLiquidations) }
    }

    fun liquidationDeleted(
        liquidationId: Int,
        pendingVouchers: Int,
        pendingReturns: Int,
        pendingDeliveries: Int,
        authorizedBySupervisor: Boolean,
    ) {
        // Any unsent item makes the entry a WARN; with none it is INFO.
        val total = pendingVouchers + pendingReturns + pendingDeliveries
        val auth = if (authorizedBySupervisor) " · autorizado con código de supervisor" else ""
        log(
            category = Cat.LIQUIDACION,
            action = "LIQUIDACION_ELIMINADA",
            title = "Liquidación $liquidationId eliminada",
            result = if (total > 0) Res.WARN else Res.INFO,
            detail = "Sin enviar al eliminar: $pendingDeliveries entregas, $pendingReturns devoluciones, $pendingVouchers cobros$auth",
            origin = MANUAL,
            liquidationId = liquidationId,
            recordType = null, recordId = null, clientCode = null, payload = null,
        )
        // Queued after the log entry, so the deletion is logged before its open mirror rows turn ELIMINADO.
        state { d -> d.liquidationDeleted(liquidationId) }
    }

    /**
     * Barrido de integridad al entrar a la pantalla principal: alinea el espejo con lo que el
     * Room principal aún tiene pendiente o ya envió. Todo en la cola del escritor: sin bloquear la UI.
     */
    fun reconcile(mainPending: List<Snapshot>, mainSentKeys: Set<String>, lostReason: String? = null) {
        state { d -> d.reconcile(mainPending, mainSentKeys, lostReason) }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Crash y errores
    // ─────────────────────────────────────────────────────────────────────

    @Volatile private var lastCrashAt = 0L

    /** Excepción no manejada. Corre justo antes de que el proceso muera. */
    fun crash(thread: Thread?, t: Throwable) {
        if (disabled || !started.get()) return
        // fromSentry compares against this to avoid logging the same crash twice within 5 s.
        lastCrashAt = System.currentTimeMillis()
        // Matched by class simple name, so any throwable with that name is logged as an ANR.
        val isAnr = t.javaClass.simpleName == "ApplicationNotResponding"
        val done = CompletableDeferred<Unit>()
        queue.trySend(
            LogOp(
                at = lastCrashAt,
                category = Cat.SISTEMA,
                action = if (isAnr) "APP_ANR" else "APP_CRASH",
                result = Res.ERROR,
                title = if (isAnr) "La app dejó de responder (ANR)" else "La app se cerró por un error",
                detail = listOfNotNull("${t.javaClass.simpleName}: ${t.message?.take(300)}", thread?.let { "hilo ${it.name}" })
                    .joinToString(" · "),
                origin = AUTO,
                liquidationId = null, recordType = null, recordId = null, clientCode = null,
                payload = stackOf(t),
            ),
        )
        // Completes only after the entry above is written, since the one writer handles the queue
        // in order.
        queue.trySend(StateOp { done.complete(Unit) })
        // El hilo muere después de salir de aquí: espera a que el registro quede realmente
        // escrito (con límite, por si algo falla) o no alcanzará a grabarse.
        runCatching { runBlocking { withTimeoutOrNull(4000) { done.await() } } }
    }

    fun errorShown(context: Context?, message: String?) {
        // Screen and message joined with " · "; if both are missing the detail is null.
        val where = listOfNotNull(screenOf(context), message?.take(500)).joinToString(" · ")
        log(Cat.SISTEMA, "ERROR_MOSTRADO", "Error mostrado al usuario", Res.ERROR,
            detail = where.ifBlank { null }, origin = AUTO)
    }

    /** Error que la app ya capturó y manejó; queda en la bitácora junto con su origen. */
    fun caught(where: String, t: Throwable) {
        log(
            category = Cat.SISTEMA, action = "ERROR_CAPTURADO", title = "Error capturado en $where",
            result = Res.ERROR,
            detail = "${t.javaClass.simpleName}: ${t.message?.take(300)}",
            origin = AUTO, payload = stackOf(t),
        )
    }

    suspend fun flush(timeoutMs: Long = 5000) {
        if (disabled || !started.get()) return
        val done = CompletableDeferred<Unit>()
        // Same marker technique as in crash(); returns after the timeout even if the writer has
        // not reached it.
        queue.trySend(StateOp { done.complete(Unit) })
        withTimeoutOrNull(timeoutMs) { done.await() }
    }

    private fun screenOf(context: Context?): String? {
        var c: Context? = context
        // Unwraps nested wrappers until an Activity is found or the chain ends.
        while (c is ContextWrapper) {
            if (c is Activity) return c.javaClass.simpleName
            c = c.baseContext
        }
        return null
    }

    private fun networkType(): String = runCatching {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cap = cm.getNetworkCapabilities(cm.activeNetwork) ?: return@runCatching "SIN_RED"
        when {
            // Wi-Fi wins when a network reports both transports.
            cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "DATOS"
            else -> "OTRA"
        }
    }.getOrDefault("?")

    /**
     * Copia la bitácora a [target] desde la cola del escritor, de modo que incluya todo lo ya
     * encolado. Devuelve false si falla o no termina dentro de [timeoutMs].
     */
    suspend fun snapshotTo(target: File, timeoutMs: Long = 20_000): Boolean {
        if (disabled || !started.get()) return false
        val done = CompletableDeferred<Boolean>()
        // Runs on the writer, so no event is inserted during the copy.
        queue.trySend(StateOp { snapshotDatabase(target, done) })
        // A timeout gives false, but the queued copy may still run later.
        return withTimeoutOrNull(timeoutMs) { awaitSnapshot(done) } ?: false
    }

    /** Cadena: hash = SHA-256(prev_hash + campos del registro). Editar en sqlite3 rompe la cadena. */
    private fun hashOf(
        prev: String,
        at: Long,
        category: String,
        action: String,
        result: String,
        title: String,
        detail: String?,
        origin: String,
        liquidationId: Int?,
        recordType: String?,
        recordId: String?,
        payload: String?,
        device: String,
    ): String {
        // Fields joined with U+001F; null and "" hash the same. Fields not listed here (user,
        // client code, version, network, location, liquidation name) do not affect the hash.
        // Changing this list or its order makes every stored hash fail verification.
        val material = listOf(
            prev, at, category, action, result, title, detail, origin,
            liquidationId, recordType, recordId, payload, device,
        ).joinToString("\u001f") { it?.toString() ?: "" }
        // Lowercase hex, 64 characters.
        return sha256(material)
    }

    /** Verificación manual: recalcula toda la cadena y reporta el primer eslabón roto. */
    suspend fun verifyChain(): ChainResult? {
        // Waits for queued events so the check includes them.
        flush()
        val d = reader() ?: return null
        // Null at the start: the first remaining event's prev_hash is not compared, so purging the
        // oldest rows does not count as a break.
        var prev: String? = null
        var checked = 0
        var after = 0L
        while (true) {
            // Pages of 500, each starting after the last seq seen.
            val page = d.page(after, 500)
            if (page.isEmpty()) break
            for (e in page) {
                val expectedHash = hashOf(
                    e.prevHash, e.createdAt, e.category, e.action, e.result, e.title, e.detail, e.origin,
                    e.liquidationId, e.recordType, e.recordId, e.payload, e.deviceId,
                )
                if (expectedHash != e.hash || (prev != null && e.prevHash != prev)) {
                    // checked is the number of events that passed before this one.
                    return ChainResult(checked, brokenAtSeq = e.seq)
                }
                prev = e.hash
                checked++
                after = e.seq
            }
        }
        return ChainResult(checked, brokenAtSeq = null)
    }

    data class ChainResult(val checked: Int, val brokenAtSeq: Long?)

    /**
     * Kotlin's toByteArray() encodes as UTF-8, so the hash does not depend on the device charset.
     */
    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun stackOf(t: Throwable): String {
        val sb = StringBuilder()
        var cause: Throwable? = t
        var depth = 0
        // At most three levels: the throwable and two causes; the whole text is cut to 4000
        // characters.
        while (cause != null && depth < 3) {
            if (depth > 0) sb.append("Causa: ")
            sb.append(cause.javaClass.name).append(": ").append(cause.message).appendLine()
            for (line in cause.stackTrace) sb.append("  at ").appendLine(line.toString())
            cause = cause.cause
            depth++
        }
        return sb.toString().take(4000)
    }

    // ─────────────────────────────────────────────────────────────────────
    // Sentry → bitácora: cada evento que Sentry procesa se refleja también aquí de forma
    // local. El hook se registra como procesador de eventos, antes del envío.
    // ─────────────────────────────────────────────────────────────────────

    private fun hookSentry() {
        runCatching {
            // Returns from hookSentry; if Sentry is not enabled at init, no processor is ever
            // added.
            if (!Sentry.isEnabled()) return
            Sentry.getCurrentHub().options.addEventProcessor(object : EventProcessor {
                override fun process(event: SentryEvent, hint: Hint): SentryEvent? {
                    // A failure here is swallowed, and the event is always passed on unchanged.
                    runCatching { fromSentry(event) }
                    return event
                }
            })
        }
    }

    private fun fromSentry(e: SentryEvent) {
        val throwable = e.throwable
        val message = throwable?.message ?: e.message?.formatted ?: e.message?.message
        // Los avisos de la propia bitácora desactivada no se vuelven a registrar.
        if (message != null && message.startsWith("Bitácora desactivada")) return
        if (e.isCrashed) {
            // Skipped when crash() already logged within the last 5 s.
            if (throwable != null && System.currentTimeMillis() - lastCrashAt > 5000) {
                crash(null, throwable)
            }
            return
        }
        val result = when (e.level) {
            SentryLevel.FATAL, SentryLevel.ERROR -> Res.ERROR
            SentryLevel.WARNING -> Res.WARN
            // With no level, an attached throwable still counts as an error.
            null -> if (throwable != null) Res.ERROR else Res.INFO
            else -> Res.INFO
        }
        log(
            Cat.SISTEMA, "ERROR_CAPTURADO",
            "Error capturado: " + (throwable?.javaClass?.simpleName ?: "mensaje"), result,
            detail = message?.take(500), origin = AUTO,
            payload = throwable?.let { stackOf(it) },
        )
    }

    // ─────────────────────────────────────────────────────────────────────
    // Red
    // ─────────────────────────────────────────────────────────────────────

    @Volatile internal var onlineSince = 0L
    @Volatile internal var offlineSince = 0L

    // ─────────────────────────────────────────────────────────────────────
    // Operaciones de bloque (se ejecutan en el escritor)
    // ─────────────────────────────────────────────────────────────────────

    internal suspend fun handle(op: Op) {
        val d = dao ?: return
        when (op) {
            is LogOp -> writeLog(
                op.category, op.action, op.title, op.result, op.detail,
                op.origin, op.liquidationId, op.recordType, op.recordId,
                op.clientCode, op.payload, op.at,
            )

            is StateOp -> op.block(d)
        }
    }

    internal suspend fun writeLog(
        category: String,
        action: String,
        title: String,
        result: String,
        detail: String?,
        origin: String,
        liquidationId: Int?,
        recordType: String?,
        recordId: String?,
        clientCode: String?,
        payload: String?,
        at: Long,
    ) {
        // Stays null only if open() failed, in which case the loop never runs.
        val d = dao ?: return
        // Cada lectura va en su propio intento: un dato que falle no debe perder el evento.
        val device = runCatching { getDeviceId(app) }.getOrDefault("?")
        val version = runCatching { getAppVersionInfo(app).first }.getOrDefault("?")
        // Sin sesión en memoria se toma la identificación guardada en las preferencias.
        val user = sessionUser ?: runCatching { MvvmAppDelivery.prefs.getIdentification() }.getOrNull()
        // Non-numeric coordinates are stored as null.
        val lat = GlobalDataProvider.deliveryLatitud.toDoubleOrNull()
        val lng = GlobalDataProvider.deliveryLongitud.toDoubleOrNull()

        val name = liquidationId?.let { liquidationNameOf(it) }
        val prev = lastHash
        val hash = hashOf(
            prev, at, category, action, result, title, detail, origin,
            liquidationId, recordType, recordId, payload, device,
        )
        val entity = AuditEventEntity(
            createdAt = at,
            category = category,
            action = action,
            result = result,
            title = title,
            detail = detail,
            origin = origin,
            liquidationId = liquidationId,
            liquidationInfo = name,
            recordType = recordType,
            recordId = recordId,
            clientCode = clientCode,
            payload = payload,
            userName = user,
            deviceId = device,
            appVersion = version,
            network = networkType(),
            lat = lat, lng = lng,
            prevHash = prev,
            hash = hash,
        )
        d.insert(entity)
        // Advanced only after the insert succeeds, so a failed insert leaves the chain linked to
        // the last stored event.
        lastHash = hash
    }

    private fun watchNetwork() {
        runCatching {
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            cm.registerNetworkCallback(request, WatchNetworkCallback())
        }
    }

}
