/*
 * Drives the mark-scanning delete component for position p-3 of shipment sh-2 under Robolectric
 * against a fake server that reports a barcode's kind and accepts the DELETE of one code. openScan
 * starts Koin with the shipment data module, the unbind and barcode-type use cases scoped to the
 * component, and the GK client bound to the server, then builds the component from
 * ShipmentPositionScanData with quantity 3f and resumes it. The test posts an EAN-13 barcode and
 * requires no DELETE, then a DataMatrix code and requires one DELETE and a deleted count of 1, and
 * finally completes and checks the quantity on the route. tearDown stops Koin for the next test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.DefaultShipmentPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.ShipmentPositionScanDeleteComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.ShipmentPositionScanDeleteComponent.Route
import ru.x5.dalnetra.testing.ManifestProviders

/** The shipment position's scan of marks to delete, as the position screen opens it for an externally marked product. */
@RunWith(RobolectricTestRunner::class)
class ShipmentPositionScanDeleteTest {

    /** GK tells the marks' kind by the barcode and takes the mark off position p-3 of shipment sh-2. */
    private val server = Server(
        mapOf(
            "GET api/barcode-placement" to { sent -> if (sent.query.contains("0104600")) """{"type":"TOBACCO_CIS"}""" else """{"type":"LABEL"}""" },
            "DELETE api/shipments/sh-2/positions/p-3/cises/010460000000001721abc" to { _ -> "" },
        )
    )
    /**
     * Collects every Route the component emits; Complete is expected to add exactly one.
     */
    private val routes = mutableListOf<Route>()

    /**
     * Fixed store: get and flow return the same StoreInfo, and clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Must be called once per test, because startKoin fails while another Koin application is
     * running.
     */
    private fun openScan(): DefaultShipmentPositionScanDeleteComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                unaMigrationShipmentDataModule,
                module {
                    scope<DefaultShipmentPositionScanDeleteComponent> {
                        scopedOf(::UnbindAlcoholStampUseCase)
                        scopedOf(::UnbindCisUseCase)
                        scopedOf(::GetBarcodeTypeUseCase)
                    }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<StoreInfoStorage> { Store }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Starts at 3 of 5 as an externally marked product with deleting allowed.
        val data = ShipmentPositionScanData(
                shipmentId = "sh-2", positionId = "p-3", positionType = ShipmentPositionScanData.PositionType.EXTERNAL_MARK,
                plu = "3003", name = "Вода 0.5л", targetQuantity = 5f, quantity = 3f, canBeDeletedCisOrAlcoholStamp = true,
        )
        // Routes are recorded so the Complete route can be read back.
        val scan = DefaultShipmentPositionScanDeleteComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it }, positionScanData = data)
        lifecycle.resume()
        return scan
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a scanned DataMatrix is unbound in GK and counted as deleted, another barcode unbinds nothing`() {
        val scan = openScan()
        // Waits until the position is built from the scan data.
        idleUntil { scan.state.value.position != null }

        // The EAN-13 string does not contain 0104600, so a barcode-placement query carrying it
        // would be answered with LABEL.
        scan.postIntent(Intent.NewBarcode(UiBarcode("4600000000017", UiBarcodeFormat.EAN_13)))
        // Three idle passes with an always-true condition give the intent's work a chance to run
        // before the check that no DELETE was sent.
        repeat(3) { idleUntil { true } }
        assertTrue(server.sent.none { it.method == "DELETE" })

        // This code contains 0104600, so a barcode-placement query carrying it gets TOBACCO_CIS,
        // and its DELETE path matches the server's mapped route exactly.
        scan.postIntent(Intent.NewBarcode(UiBarcode("010460000000001721abc", UiBarcodeFormat.DATA_MATRIX)))
        // Waits until the component has counted the one unbound code.
        idleUntil { scan.state.value.deletedMarkCount == 1 }

        assertEquals(1, scan.state.value.deletedMarkCount)
        // Exactly one DELETE: the earlier EAN-13 barcode added none.
        assertEquals(1, server.sent.count { it.method == "DELETE" })
        // The route is read right after postIntent with no wait, so Complete must emit its route
        // before postIntent returns.
        scan.postIntent(Intent.Complete)
        // The route carries 3f, the quantity the screen was opened with, even after one code was
        // counted as deleted.
        assertEquals(3f, (routes.single() as Route.Complete).quantity)
    }
}
