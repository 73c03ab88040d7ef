/*
 * Drives the pallet positions screen end to end under Robolectric. A TestBackend is built from the
 * feature's Koin modules plus one module of in-test bindings. A use case then resolves the pallet
 * id, and the screen component is created on a resumed lifecycle. The test waits with idleUntil
 * for the loaded state, checks the pallet number and the position names, posts a scan intent and
 * waits for a highlighted position. The in-memory Room database is shared by the Koin graph and
 * tearDown, which closes it together with the backend after the test.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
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
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.DefaultPalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase
import ru.x5.dalnetra.taskManager.features.acceptance.unaMigrationAcceptanceModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's pallet positions screen over the backend stand-in: a scanned product's position is highlighted. */
@RunWith(RobolectricTestRunner::class)
class AcceptancePalletPositionsTest {

    /**
     * Telemetry recorder whose start and end do nothing and whose current handle is null. Any
     * sub-trace call throws through error, so the test fails loudly if the screen opens one.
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
     * Reader that never emits and reports itself inactive, so a scan reaches the screen only
     * through the posted ScanResult intent.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Returns one fixed StoreInfo from both get and flow and ignores save and clear, so every
     * store-dependent call sees the same store.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Answers every feature query with the caller's default, so each flag takes the value the code
     * asks for by default.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned in the test body, after ManifestProviders.install; tearDown reads it.
     */
    private lateinit var backend: TestBackend
    /**
     * A new in-memory database is built for each test instance, with
     * DatabaseConstructor::initialize as its factory. It is bound into Koin below, so the feature
     * and the test share the same tables.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        // Both are closed so that the next test builds a fresh backend and database.
        backend.close()
        database.close()
    }

    @Test
    fun `a pallet's positions load and a scanned product's position is highlighted`() {
        // Runs before the backend is built; every test in these files keeps that order.
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            // the feature's module: its data and presentation modules
            unaMigrationAcceptanceModule,
            module {
                // The feature resolves Database to the in-memory instance from the field.
                single<Database> { database }
                single<StoreInfoStorage> { Store }
                single<FeatureFlags> { NoFlags }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                // The device is built on Robolectric's application context.
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
            },
        )
        // the list that opens the screen has stored the incoming's pallets
        assertEquals(9101L, runBlocking { GetPalletIdUseCase(backend.koin.get())(8101, "П-1") })
        // Resumed before the component is created, so the component starts on an active lifecycle.
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Opened for incoming 8101 and pallet 9101; the trailing lambda receives the screen's
        // outputs and ignores them.
        val screen = DefaultPalletPositionsComponent(DefaultComponentContext(lifecycle), 8101L, 9101L) {}
        // positions is null before the first load, so the safe call and the `== true` treat null
        // as not ready. The check on isLoading makes the wait last until loading has finished.
        idleUntil { screen.state.value.positions?.isNotEmpty() == true && !screen.state.value.isLoading }

        assertEquals("П-1", screen.state.value.palletNumber)
        // Compared as a list, so the screen must keep the order in which the positions are
        // returned.
        assertEquals(listOf("Томаты", "Огурцы"), screen.state.value.positions!!.map { it.name })

        // GK knows the scanned article: its position on the pallet is highlighted
        screen.postIntent(PalletPositionsComponent.Intent.ScanResult(UiBarcode("3001234", UiBarcodeFormat.EAN_13)))
        // highlightedPositionId stays null until the scan has been resolved to a position.
        idleUntil { screen.state.value.highlightedPositionId != null }
        // The scanned article 3001234 is expected to resolve to the position with id p-41.
        assertEquals("p-41", screen.state.value.highlightedPositionId)
    }
}
