/*
 * Runs the own production flow through its three view models directly, with no activity. Each view
 * model is built without arguments, takes its dependencies from the Koin context the rule loads,
 * and receives UI events through postEvent. Navigation is caught by a route listener that appends
 * each route to a list. The route from one step supplies the Init data of the next: selection
 * gives OpenScan, scan gives OpenDetail, and detail gives Back. idleUntil waits for the
 * asynchronous results, and the backend's recorded calls show the journal POST that was sent.
 */
package ru.x5.mrm.manufacture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.manufacture.ui.detail.ManufactureDetailViewModel
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailRouteEvent
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIEvent
import ru.x5.mrm.manufacture.ui.scan.ManufactureScanViewModel
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanRouteEvent
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIEvent
import ru.x5.mrm.manufacture.ui.selection.ManufactureSelectionViewModel
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureListData
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionRouteEvent
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIEvent
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Own production: a manufactory chosen from GK's list, a product's article entered and looked up in GK, its
 * quantity given and the row saved to GK's production journal; an article GK doesn't know is told.
 */
@RunWith(RobolectricTestRunner::class)
class ManufactureTest {

    /**
     * A single rule, since no compose rule is used here.
     */
    @get:Rule
    val env = MrmScreenRule(manufactureModule).apply {
        daos = { module { factory { profileDao() } } }
        // Answers only the query itemId=3245 with the product and gives every other query a 404
        // with a message.
        backend.on("GET mrm-gk/api/manufacturing/production-item") { call ->
            if (call.query == "itemId=3245") 200 to """{"article": "3245", "itemName": "Potato cutlet", "uomCode": "ST",
                "uomName": "pcs", "productionDateTime": "01.12.2020 08:30:00", "ownProduction": false}"""
            else 404 to """{"message": "Not found"}"""
        }
    }

    @Test
    fun aScannedProductIsSavedToTheJournal() {
        val selection = ManufactureSelectionViewModel()
        val selectionRoutes = mutableListOf<ManufactureSelectionRouteEvent>()
        // The listener is set before any event, so no route can be missed.
        selection.setRouteListener { selectionRoutes += it }
        selection.postEvent(ManufactureSelectionUIEvent.Init)
        // Init starts the load of the manufactory list; the state turns to Success once the list
        // is in.
        idleUntil { selection.uiState.value.manufactureListData is ManufactureListData.Success }
        val items = (selection.uiState.value.manufactureListData as ManufactureListData.Success).items
        assertEquals(listOf("Bakery", "Kitchen"), items.map { it.name })
        // The row saved at the end carries manufactoryId 2, the same value given to this click.
        selection.postEvent(ManufactureSelectionUIEvent.ItemClick(2))
        // single() asserts that the click produced exactly one route.
        val data = (selectionRoutes.single() as ManufactureSelectionRouteEvent.OpenScan).data

        val scan = ManufactureScanViewModel()
        val scanRoutes = mutableListOf<ManufactureScanRouteEvent>()
        scan.setRouteListener { scanRoutes += it }
        // The scan screen is initialised with the manufactory chosen on the selection screen.
        scan.postEvent(ManufactureScanUIEvent.Init(data.manufacture))
        scan.postEvent(ManufactureScanUIEvent.NewBarcode(UiManuallyEnteredBarcode("3245")))
        idleUntil { scanRoutes.isNotEmpty() }
        val detail = scanRoutes.single() as ManufactureScanRouteEvent.OpenDetail
        // UiManuallyEnteredBarcode makes the detail open as manually entered.
        assertTrue(detail.isManuallyEntered)
        assertEquals("Potato cutlet", detail.data.product?.name)

        val details = ManufactureDetailViewModel()
        val detailRoutes = mutableListOf<ManufactureDetailRouteEvent>()
        details.setRouteListener { detailRoutes += it }
        // Detail gets both the looked-up product and the manual-entry flag from the scan route.
        details.postEvent(ManufactureDetailUIEvent.Init(detail.data, detail.isManuallyEntered))
        details.postEvent(ManufactureDetailUIEvent.QuantityChange(4f))
        details.postEvent(ManufactureDetailUIEvent.Save)
        idleUntil { detailRoutes.isNotEmpty() }
        // Back is the only route after a successful save.
        assertEquals(listOf(ManufactureDetailRouteEvent.Back), detailRoutes)
        val row = env.backend.calls.single { it.method == "POST" && it.path == "mrm-gk/api/manufacturing/journal" }.body
        // The quantity 4f is sent as 4.0, and productionDateTime is the value from the lookup
        // answer, not the current time.
        assertTrue(row, row.contains("\"manufactoryId\":2") && row.contains("\"article\":\"3245\"") &&
            row.contains("\"quantity\":4.0") && row.contains("\"productionDateTime\":\"01.12.2020 08:30:00\""))
    }

    @Test
    fun anUnknownArticleIsToldAndNothingOpens() {
        val scan = ManufactureScanViewModel()
        val routes = mutableListOf<ManufactureScanRouteEvent>()
        scan.setRouteListener { routes += it }
        // Starts the scan screen directly with a manufactory, skipping the selection.
        scan.postEvent(ManufactureScanUIEvent.Init(ru.x5.mrm.manufacture.domain.Manufacture(1, "Bakery")))
        scan.postEvent(ManufactureScanUIEvent.NewBarcode(UiManuallyEnteredBarcode("999")))
        // "999" falls into the 404 branch, and the failure is shown through uiMessageState rather
        // than a route.
        idleUntil { scan.uiMessageState.value != null }
        assertTrue(scan.uiMessageState.value is UiMessage.SimpleDialog)
        // No route means no detail screen was opened.
        assertEquals(emptyList<ManufactureScanRouteEvent>(), routes)
    }
}
