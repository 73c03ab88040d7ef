/*
 * Builds a whole section for a Robolectric test. It starts one Koin graph of the feature modules,
 * replacing everything outside them: a scripted OMS client, a GK client that always answers an
 * empty list, an in-memory Room database and no-op services. Tests register answers with answer
 * before the screens ask, then drive root and pump the main looper with idleUntil. They read asked
 * to see what went out. Koin is started in the constructor and stopped in close, so only one
 * instance can be open at a time, and each must be closed before the next is built.
 */
package ru.x5.dalnetra.features.fivePost.shell

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPrinterSettings
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequestKey
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.features.fivePost.common.data.fivePostCommonDataModule
import ru.x5.dalnetra.features.fivePost.inventory.inventoryModule
import ru.x5.dalnetra.features.fivePost.obtainBags.obtainBagsModule
import ru.x5.dalnetra.features.fivePost.obtainCargoes.obtainCargoesModule
import ru.x5.dalnetra.features.fivePost.receiveBags.receiveBagsModule
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.returnToDistributionCenterModule
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.DefaultFivePostRootComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.fivePostShellModule
import ru.x5.dalnetra.features.fivePost.shipment.shipmentModule
import ru.x5.dalnetra.features.fivePost.status.statusModule
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

/**
 * The 5Post section as the app joins it: every feature module, the store's 5Post OMS answering
 * from [answers] (keyed by the endpoint each request names; an endpoint with no answer fails with
 * 502), an in-memory database, and the root component started on a resumed lifecycle.
 */
class FivePostTestApp : AutoCloseable {

    /**
     * The Robolectric application context, used for the database and for the device wrapper handed
     * to Koin.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Public so tests can seed or read rows directly; each instance builds its own in-memory
     * database, closed in close().
     */
    val database: Database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()

    /** What the OMS was asked: the endpoint of each request and the body it carried. */
    val asked: MutableList<Pair<FivePostRequest, String>> = CopyOnWriteArrayList()
    /**
     * Keyed by the runtime class of the request object, so every request of one class gets the
     * same answer, and a later answer for the same class replaces the earlier one; a concurrent
     * map, so test writes and engine reads need no locking.
     */
    val answers: MutableMap<Class<out FivePostRequest>, Pair<HttpStatusCode, String>> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Status defaults to 200; a non-2xx status makes the caller's request throw, because the OMS
     * client sets expectSuccess.
     */
    fun answer(endpoint: Class<out FivePostRequest>, json: String, status: HttpStatusCode = HttpStatusCode.OK) {
        // Stored as a status-body pair, which the engine destructures when it replies.
        answers[endpoint] = status to json
    }

    /**
     * Every OMS call goes through this engine: it takes the request object the caller attached
     * under fivePostRequestKey, records it with its body, and replies from answers.
     */
    private val oms = HttpClient(MockEngine { request ->
        val endpoint = request.attributes[fivePostRequestKey]
        // Recorded before the lookup, so requests that end in a 502 still appear in asked, in the
        // order they were sent.
        asked += endpoint to request.body.toByteArray().decodeToString()
        // Looked up by endpoint::class.java: an answer stored for a request class matches every
        // instance of it, whatever its fields; with no entry the engine returns 502 BadGateway at
        // once.
        val (status, body) = answers[endpoint::class.java] ?: return@MockEngine respondError(HttpStatusCode.BadGateway)
        // The JSON content-type header lets ContentNegotiation decode the body into the caller's
        // response type.
        respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        // Turns 4xx and 5xx answers, including the 502 for a missing answer, into thrown
        // ResponseExceptions, so callers see failures rather than bodies.
        expectSuccess = true
        // ignoreUnknownKeys lets answers carry fields the response models lack.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        // Every outgoing request is marked as carrying JSON.
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    /** The store's GK: it lists no printers. */
    private val gk = HttpClient(MockEngine { respond("[]", HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())) }) {
        // No expectSuccess here, but this engine only ever answers 200 with an empty array, so no
        // printer is ever listed.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    /**
     * Becomes true only when the root's exit callback runs, which happens when back is pressed on
     * the section's first screen.
     */
    var leftSection = false
        private set

    /**
     * Runs after the fields above and before lifecycle is set; the Koin lambdas capture oms, gk
     * and database and are resolved only when a component first asks for them.
     */
    init {
        startKoin {
            modules(
                fivePostCommonDataModule,
                fivePostShellModule,
                receiveBagsModule,
                obtainBagsModule,
                obtainCargoesModule,
                shipmentModule,
                statusModule,
                returnToDistributionCenterModule,
                inventoryModule,
                module {
                    // These qualifiers must match the names the feature modules request, or
                    // resolution fails when a screen opens.
                    single(named("FivePostOmsHttpClient")) { oms }
                    // Both GK names resolve to the same empty-list client.
                    single(named("GkExceptionsHttpPrivateApiClient")) { gk }
                    single(named("GkExceptionsHttpPublicApiClient")) { gk }
                    // Every DAO comes from the one database, so rows written by one feature are
                    // seen by the others and by the test.
                    single { database.fivePostPointInfoDao() }
                    single { database.fivePostInventoryDao() }
                    single { database.fivePostBagToObtainDao() }
                    single { database.fivePostCargoToObtainDao() }
                    single { database.fivePostStoreSummaryDao() }
                    single { database.fivePostReturnToDistributionBagsDao() }
                    single { database.fivePostReturnToDistributionParcelsDao() }
                    // Every store-number lookup returns 7701.
                    single<FivePostStoreNumberProvider> { object : FivePostStoreNumberProvider { override suspend fun storeNumber() = "7701" } }
                    single<FivePostPropertiesRefresher> { Properties }
                    // Errors are handled with NoTracker, so nothing leaves the test.
                    single { ErrorHandler(NoTracker) }
                    single<LogoutHandler> { object : LogoutHandler { override suspend fun handleLogout() = Unit } }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // A real Android device wrapper over the Robolectric context.
                    single<AuraDevice> { AuraAndroidDevice(context) }
                    single<HardwareBarcodeReader> { NoReader }
                    // Only removing a parcel from a return bag asks who the user is: the signed-in user.
                    single<EmployeesRepository> {
                        // A call to any method other than getUserProfile fails its check with an
                        // IllegalStateException naming the method; getUserProfile always returns
                        // the same employee, with id 7.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmployeesRepository::class.java)) { _, method, _ ->
                            check(method.name == "getUserProfile") { "no other employees in these tests: ${method.name}" }
                            Employee(7, "ivanov", "Иван", "Иванов", null, null, null, null, "100200", emptyList(), true, true, null)
                        } as EmployeesRepository
                    }
                },
            )
        }
    }

    /** The section's root as the app opens it: the menu first, on a started screen. */
    private val lifecycle = LifecycleRegistry()

    /**
     * Built on first access rather than in the constructor, so tests can register answers first;
     * the lifecycle is resumed only after the component exists.
     */
    val root: DefaultFivePostRootComponent by lazy {
        // The lambda is the section's exit and only sets leftSection.
        DefaultFivePostRootComponent(DefaultComponentContext(lifecycle)) { leftSection = true }.also { lifecycle.resume() }
    }

    /**
     * The top of the root's stack; reading it builds root if nothing has yet.
     */
    val active: FivePostRootComponent.Child get() = root.stack.value.active.instance

    /**
     * If root was never accessed, the lifecycle is still INITIALIZED and is left alone; otherwise
     * it is destroyed before Koin stops, and the database is closed last.
     */
    override fun close() {
        // The screens' work ends with the section, before their Koin goes.
        if (lifecycle.state != Lifecycle.State.INITIALIZED) lifecycle.destroy()
        // Lets the next test start Koin again.
        stopKoin()
        database.close()
    }

    /** Runs the main looper until [done] holds, up to a minute. Screens wait a moment after some answers (the OMS
     *  settles before they reload), so the looper's clock moves on with the wait. */
    fun idleUntil(done: () -> Boolean) = ru.x5.dalnetra.aura.common.features.idleUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }, done)

    /**
     * No bag colour, nothing to refresh, and system, mobile and thermo printers all enabled.
     */
    private object Properties : FivePostPropertiesRefresher {
        override suspend fun bagIndicationColour(): String? = null
        override suspend fun refresh() = Unit
        // All three printer kinds are switched on, so any filtering of printers here comes from
        // elsewhere.
        override suspend fun printerSettings() = FivePostPrinterSettings(
            isSystemPrintersEnabled = true, isMobilePrintersEnabled = true, isThermoPrintersEnabled = true,
        )
    }

    /**
     * Every error report returns the same id, err-1, and sends nothing.
     */
    private object NoTracker : ErrorTracker {
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    private object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
        override fun start(screenName: String) = Unit
        override fun end() = Unit
        /**
         * Both sub-trace forms throw IllegalStateException, so any code path that opens a
         * sub-trace fails the test.
         */
        override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces")
        override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T = error("no sub-traces")
        /**
         * There is never a current trace.
         */
        override fun currentTraceHandle(): TraceHandle? = null
    }

    /** No hardware reader on this device: it never reads anything. */
    private object NoReader : HardwareBarcodeReader {
        /**
         * Completes at once with no events, so collecting it ends immediately.
         */
        override val eventsFlow: Flow<HardwareBarcodeReader.Event> = emptyFlow()
        /**
         * Always reports inactive; starting and stopping do nothing.
         */
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }
}
