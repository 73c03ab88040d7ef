package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__add_pallet_to_arrival_question
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__another_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_locked
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.unaMigrationAcceptanceModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's pallets overview over the backend stand-in: a scanned code opens a pallet, is refused, or is offered as an extra pallet. */
@RunWith(RobolectricTestRunner::class)
class AcceptancePalletsOverviewTest {

    private object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
        override fun start(screenName: String) = Unit
        override fun end() = Unit
        override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces")
        override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
            error("no sub-traces")
        override fun currentTraceHandle(): TraceHandle? = null
    }

    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    private lateinit var backend: TestBackend
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun scan(screen: DefaultPalletsOverviewComponent, barcode: String) {
        screen.postIntent(PalletsOverviewComponent.Intent.ScanResult(UiBarcode(barcode, UiBarcodeFormat.CODE_128)))
    }

    private fun dialogMessage(screen: DefaultPalletsOverviewComponent): String? {
        idleUntil { screen.dialog.value.child != null && !screen.state.value.isLoading }
        return when (val child = screen.dialog.value.child?.instance) {
            is DialogHostComponent.Child.Alert -> child.component.message
            is DialogHostComponent.Child.Confirmation -> child.component.message
            else -> null
        }
    }

    private fun closeAlert(screen: DefaultPalletsOverviewComponent) {
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component.onButtonClicked()
        idleUntil { screen.dialog.value.child == null }
    }

    @Test
    fun `a scanned code is checked by its type, its arrival and the arrival's extra pallet affordance`() {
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
        val routes = mutableListOf<PalletsOverviewComponent.Route>()
        val screen = DefaultPalletsOverviewComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), 8120L) { routes += it }
        idleUntil { screen.state.value.pallets?.isNotEmpty() == true && !screen.state.value.isLoading }

        // a label is no pallet: the arrival takes none
        scan(screen, "4600000000011")
        assertEquals(runBlocking { getString(Res.string.features_acceptance__arrival_is_locked) }, dialogMessage(screen))
        closeAlert(screen)
        // the arrival's own pallet opens
        scan(screen, "4607001")
        idleUntil { routes.isNotEmpty() }
        assertEquals(9121L, (routes.single() as PalletsOverviewComponent.Route.OpenPallet).palletId)
        // the arrival allows extra pallets: a pallet that another open incoming holds is refused
        scan(screen, "PAL-5010001")
        assertEquals(runBlocking { getString(Res.string.features_acceptance__another_arrivals_pallet_message) }, dialogMessage(screen))
        closeAlert(screen)
        // a pallet of no incoming is offered; its "yes" adds it to the arrival
        scan(screen, "4607999")
        assertEquals(runBlocking { getString(Res.string.features_acceptance__add_pallet_to_arrival_question) }, dialogMessage(screen))
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onNegativeButtonClicked()
        idleUntil { backend.standIn.requests.any { it.path == "/gk/api/incomings/8120/pallets/excess" } }
        assertEquals("number=4607999", backend.standIn.requests.single { it.path == "/gk/api/incomings/8120/pallets/excess" }.query)
    }
}
