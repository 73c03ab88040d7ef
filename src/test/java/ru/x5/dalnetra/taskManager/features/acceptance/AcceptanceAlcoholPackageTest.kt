package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.DefaultAlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.unaMigrationAcceptanceModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's alcohol package screen over the backend stand-in: a box's shortage. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceAlcoholPackageTest {

    /**
     * Telemetry that records nothing and throws on sub-traces, so any sub-trace the screen opens
     * fails the test.
     */
    private object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
        override fun start(screenName: String) = Unit
        override fun end() = Unit
        override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces")
        override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
            error("no sub-traces")
        override fun currentTraceHandle(): TraceHandle? = null
    }

    /**
     * Never emits, so nothing reaches the screen from a hardware scanner during the test.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * One fixed store for both get and the flow; save and clear are ignored.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Answers every feature with the caller's default, so the screen runs on its built-in flag
     * defaults.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned at the start of the test; tearDown relies on it having been set.
     */
    private lateinit var backend: TestBackend
    /**
     * A fresh in-memory database for each test instance, handed to Koin below and closed in
     * tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    @Test
    fun `a package's shortage becomes a violation only when the warning is confirmed`() {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<StoreInfoStorage> { Store }
                single<FeatureFlags> { NoFlags }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
            },
        )
        val routes = mutableListOf<AlcoholPackageAcceptanceComponent.Route>()
        val lifecycle = LifecycleRegistry().apply { resume() }
        // The arguments come in arrival, position, box order, unlike the alcohol acceptance
        // screen, which takes the position before the arrival; each emitted route goes into the
        // list.
        val screen = DefaultAlcoholPackageAcceptanceComponent(DefaultComponentContext(lifecycle), 8120L, "p-131", 7001L) { routes += it }
        val violation = "/gk/api/incomings/8120/positions/p-131/alcohol-boxes/7001/violation"
        // Posts Shortage and returns the confirmation it raises; each call asks again, so both
        // branches start from a freshly shown dialog.
        fun warning(): DialogHostComponent.Child.Confirmation {
            screen.postIntent(AlcoholPackageAcceptanceComponent.Intent.Shortage)
            idleUntil { screen.dialog.value.child?.instance is DialogHostComponent.Child.Confirmation }
            return screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation
        }

        // cancelled: nothing is recorded and the screen stays
        warning().component.onNegativeButtonClicked()
        // Waits for the dialog to close, so the checks below run only after the cancel has been
        // fully handled.
        idleUntil { screen.dialog.value.child == null }
        assertTrue(backend.sentTo(violation).isEmpty())
        assertTrue(routes.isEmpty())

        // confirmed: GK records the box's violation, then the screen goes back
        warning().component.onPositiveButtonClicked()
        // The back route signals that the confirmed shortage has been handled.
        idleUntil { routes.isNotEmpty() }
        assertEquals(1, backend.sentTo(violation).size)
        // BackClick is the only route: the cancel emitted none and the confirmation exactly one.
        assertEquals(listOf<AlcoholPackageAcceptanceComponent.Route>(AlcoholPackageAcceptanceComponent.Route.BackClick), routes)
    }
}
