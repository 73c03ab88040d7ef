package ru.x5.mrm.activatedPriceTag.ui

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskRouteEvent
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiEvent
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.qualityFreshFrov.qualityFreshFrovDomainModule
import ru.x5.mrm.testing.MrmScreenRule

/** The activated price tags' print task: its items from GK sent to print with their layout; once printed, completing closes it. */
@RunWith(RobolectricTestRunner::class)
class PrintActivatedPriceTagTaskTest {

    @get:Rule
    val env = MrmScreenRule(activatePriceTagModule, photoItemDataModule, qualityFreshFrovDomainModule).apply {
        daos = { module { factory { photoItemDao() } } }
        backend.on("POST api/photos/", "[]")
        // The item's layout is named "Shelf" with the layout "A-1". Only "A-1" reaches the printed
        // tag.
        backend.on("GET mrm-gk/api/tasks/print-price/7", """{"id": 7, "items": [
            {"article": "3245", "name": "Milk 3.2%", "merchandiseGroupName": null, "merchandiseGroupCode": null, "uomCode": "ST",
             "promo": null, "promoTypeDetails": null, "stock": 4.0, "price": 89.9, "printed": false, "affordances": null,
             "layout": {"name": "Shelf", "layout": "A-1"}, "hasLocations": true}]}""")
    }

    @Test
    fun theTasksPriceTagsArePrintedAndTheTaskClosed() {
        val viewModel = PrintActivatedPriceTagTaskViewModel()
        val routes = mutableListOf<PrintActivatedPriceTagTaskRouteEvent>()
        viewModel.setRouteListener { routes += it }
        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.Init(7))
        idleUntil { viewModel.uiState.value.priceTags.isNotEmpty() }
        // The tag starts unprinted, as GK reported it.
        assertEquals(false, viewModel.uiState.value.priceTags.single().isPrinted)

        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.Print)
        // Printing does not call the backend; it emits a Print route carrying the tags.
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf(ProductPriceTag("3245", "Milk 3.2%", null, "A-1")),
            (routes.single() as PrintActivatedPriceTagTaskRouteEvent.Print).productPriceTags)

        // The print screen came back: every tag shows printed, and completing closes the task without asking GK.
        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.SuccessPrintEvent)
        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.Complete)
        // Waits for a second route, the Back that follows the Print.
        idleUntil { routes.size > 1 }
        assertEquals(true, viewModel.uiState.value.priceTags.single().isPrinted)
        assertEquals(PrintActivatedPriceTagTaskRouteEvent.Back, routes.last())
    }

    @Test
    fun completingATaskNotYetPrintedClosesItInGk() {
        // An empty body is enough for the done call.
        env.backend.on("PUT mrm-gk/api/tasks/7/done", "")
        val viewModel = PrintActivatedPriceTagTaskViewModel()
        val routes = mutableListOf<PrintActivatedPriceTagTaskRouteEvent>()
        viewModel.setRouteListener { routes += it }
        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.Init(7))
        idleUntil { viewModel.uiState.value.priceTags.isNotEmpty() }

        // Nothing printed: completing marks task 7 done in GK, then closes the screen.
        viewModel.postEvent(PrintActivatedPriceTagTaskUiEvent.Complete)
        idleUntil { routes.isNotEmpty() }
        assertEquals(PrintActivatedPriceTagTaskRouteEvent.Back, routes.single())
        // Exactly one PUT: the task is marked done once before the screen closes.
        assertEquals(1, env.backend.calls.count { it.method == "PUT" && it.path == "mrm-gk/api/tasks/7/done" })
    }
}
