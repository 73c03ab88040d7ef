/*
 * Drives PrintCisViewModel through Init, a quantity change and a print, then invokes the
 * confirmation dialog's first button and checks the route and the PATCH body. The backend answers
 * task 9 with two codes available, prints exactly two, and answers the PATCH with none left.
 */
package ru.x5.mrm.printCis.ui

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.printCis.ui.model.PrintCisRouteEvent
import ru.x5.mrm.printCis.ui.model.PrintCisUiEvent
import ru.x5.mrm.testing.MrmScreenRule

/** The CIS print screen: the task shown with its default printer; the asked quantity printed, confirmed and the task closed when none is left. */
@RunWith(RobolectricTestRunner::class)
class PrintCisScreenTest {

    @get:Rule
    val env = MrmScreenRule(printCisModule, photoItemDataModule).apply {
        // The photo data module, its DAO and an empty answer for api/photos/ are registered
        // alongside the print module.
        daos = { module { factory { photoItemDao() } } }
        backend.on("POST api/photos/", "[]")
        // Two are available out of a cisCount of 2, so printing two uses them all.
        backend.on("GET mrm-gk/api/tasks/remarking/9/print", """{"taskId": 9, "plu": "3245", "name": "Milk 3.2%",
            "availableForPrint": 2, "printed": 0, "cisCount": 2,
            "printers": [{"name": "Hall", "type": "SYSTEM", "defaultPrinter": false}, {"name": "Zebra-2", "type": "MOBILE", "defaultPrinter": true}]}""")
        backend.on("POST mrm-gk/api/tasks/remarking/9/print", """{"printingCises": ["CIS-1", "CIS-2"]}""")
        // Zero available after the confirmation is what leads the screen to close.
        backend.on("PATCH mrm-gk/api/tasks/remarking/9/print", """{"availableForPrint": 0}""")
    }

    @Test
    fun printedCodesConfirmedCloseTheTask() {
        val viewModel = PrintCisViewModel()
        val routes = mutableListOf<PrintCisRouteEvent>()
        viewModel.setRouteListener { routes += it }
        viewModel.postEvent(PrintCisUiEvent.Init(9))
        // taskRemarking becomes non-null once the GET answer is in state.
        idleUntil { viewModel.uiState.value.taskRemarking != null }
        // The current printer starts as the one whose defaultPrinter is true.
        assertEquals("Zebra-2", viewModel.uiState.value.currentPrinterName)

        // The events are handled in the order posted, so the quantity of 2 is set before the
        // print.
        viewModel.postEvent(PrintCisUiEvent.ChangeCurrentQuantity(2))
        viewModel.postEvent(PrintCisUiEvent.PrintCises)
        // The action dialog appears only after the POST has returned the codes.
        idleUntil { viewModel.uiMessageState.value is UiMessage.ActionDialog }
        assertEquals("""{"printer":{"name":"Zebra-2","type":"MOBILE","defaultPrinter":true},"quantityToPrint":2}""",
            env.backend.calls.single { it.method == "POST" && it.path.endsWith("remarking/9/print") }.body)

        // The dialog's first button confirms the printed codes; none is left, so the screen closes.
        (viewModel.uiMessageState.value as UiMessage.ActionDialog).actionButtons.first().callback!!.invoke()
        // The confirmation PATCH is asynchronous, so the test waits for the route before checking.
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf(PrintCisRouteEvent.Back), routes)
        // The PATCH confirms exactly the codes the POST returned.
        assertEquals("""{"action":"confirm","cises":["CIS-1","CIS-2"]}""",
            env.backend.calls.single { it.method == "PATCH" }.body)
    }
}
