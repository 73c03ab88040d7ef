package ru.x5.mrm.returnAndRelocation.shipment

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.matomo.sdk.Tracker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.MatomoAnalyticsImpl
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionScreenData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionViewModel
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.shipmentModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/** A shipment position's scans, on its view model as the position screen drives it; the analytics events it sends are kept. */
@RunWith(RobolectricTestRunner::class)
class ShipmentPositionScanTest {

    private val events = CopyOnWriteArrayList<String>()

    @get:Rule(order = 0)
    val env = MrmScreenRule(
        shipmentModule, photoItemDataModule,
        module { single<MatomoAnalytics> { MatomoAnalyticsImpl(Tracker()) { _, action -> events += action } } },
    ).apply { daos = { module { factory { photoItemDao() } } } }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** Waits for what the view model does on the main looper, which no screen runs here. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** SH-501's excisable alcohol position (GK's cola article) and GK's items, which the stand-in's GK lacks at this path. */
    private fun alcoholPosition() {
        env.backend.on("GET mrm-gk/api/shipments/SH-501/positions/P-3/") {
            200 to """{"id": "P-3", "article": "1860", "itemName": "Cola drink 2 l", "targetQuantity": 6, "quantity": 0,
                "unitOfMeasureCode": "ST", "affordances": ["update"], "excisableAlcoholFlag": true}"""
        }
        env.backend.on("GET mrm-gk/api/item") { call ->
            200 to env.backend.standIn.data.objects("gk-items").single { it["article"]!!.jsonPrimitive.content == call.query!!.substringAfter("itemId=") }.toString()
        }
        env.backend.on("POST mrm-gk/api/shipments/SH-501/positions/P-3/alcohol-stamps", "{}")
    }

    /** An alcohol stamp scanned on its position: its type is asked of GK under the loader, then it is counted as a stamp scan and bound. */
    @Test
    fun aScannedStampIsTypedUnderTheLoaderAndSentAsAStampScan() {
        alcoholPosition()
        val typeAsked = CountDownLatch(1)
        env.backend.on("GET mrm-gk/api/barcode-placement") { call ->
            typeAsked.await(60, TimeUnit.SECONDS)
            val type = (env.backend.standIn.data["barcodes"] as JsonObject)[call.query!!.substringAfter("barcode=")]
            200 to """{"type": $type}"""
        }
        val viewModel = ShipmentPositionViewModel()
        viewModel.postEvent(ShipmentPositionUIEvent.Init(ShipmentPositionScreenData("SH-501", UiShipmentDocumentType.RTC, "P-3", null, null)))
        waitFor { events.isNotEmpty() && !viewModel.uiLoadingState.value }
        val opened = events.size

        val stamp = "22N000012345678901234567890123456789012345678901234567890123456789"
        viewModel.postEvent(ShipmentPositionUIEvent.NewBarcode(UiDetectedBarcode(stamp, UiBarcodeFormat.PDF417)))
        // The loader shows while GK is asked what the code is.
        waitFor { viewModel.uiLoadingState.value }
        typeAsked.countDown()
        waitFor { env.backend.calls.any { it.path.endsWith("P-3/alcohol-stamps") } && !viewModel.uiLoadingState.value }
        assertEquals(listOf(ShipmentAnalyticEvents.Scan.ALCOHOL_CIS_AM_SCAN.eventName), events.drop(opened))
        assertEquals(true, stamp in env.backend.calls.single { it.path.endsWith("P-3/alcohol-stamps") }.body)
    }
}
