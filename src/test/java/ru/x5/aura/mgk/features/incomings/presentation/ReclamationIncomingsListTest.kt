/*
 * Checks the list of receipts offered for a new reclamation. The fake GK returns receipt 601,
 * delivered at a fixed time in the past, and receipt 602, delivered today at 09:00, and both
 * waybills are dated today. The test waits until 602's supplier is drawn and expects the state to
 * order 602 before 601, the later delivery first. It then taps 602's supplier text and expects a
 * single SearchFinish route carrying 602.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.DefaultReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * The receipt a new reclamation is made for: the receipts GK offers for a claim are listed, the
 * latest delivery first, and the one tapped is handed back.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationIncomingsListTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Formats today as day.month.year with zero padding, as the JSON dates use; day 5 of month 3
     * gives 05.03 followed by the four-digit year. It is computed at run time, so 602's delivery
     * always falls on the day the test runs, later than 601's.
     */
    private val today = LocalDate.now().let {
        "%02d.%02d.%04d".format(it.dayOfMonth, it.monthNumber, it.year)
    }

    private val gk = MgkGk().apply {
        // Both receipts share every field except id, supplier, document numbers, delivery time and
        // counts, so the delivery time decides the order.
        on("GET", "api/incomings/claimable") {
            ok(
                """[{"id":601,"type":{"code":"OR","name":"Поставщик"},"supplierName":"ООО Молоко",
                   "documents":{"waybill":{"number":"TTN-1","date":"$today"},"packingList":{"number":"TN-1"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"01.12.2020 08:30:00","positionsCount":4,"palletsCount":1,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false},
                  {"id":602,"type":{"code":"OR","name":"Поставщик"},"supplierName":"ООО Хлеб",
                   "documents":{"waybill":{"number":"TTN-2","date":"$today"},"packingList":{"number":"TN-2"},"hasElectronicPackingList":false},
                   "affordances":[],"deliveryDateTime":"$today 09:00:00","positionsCount":12,"palletsCount":3,
                   "status":"PROGRESS","alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И.","controlCisScanRequired":false}]"""
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the claimable receipts are listed and the one tapped handed back`() {
        startMgk(gk, listOf(incomingsModule))
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ReclamationIncomingsListComponent.Route>()
        val screen = DefaultReclamationIncomingsListComponent(DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        compose.setContent { HaloTheme { screen.Content() } }

        // useUnmergedTree finds the supplier text even when it is merged into a parent node's
        // semantics.
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("ООО Хлеб", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // 602 comes first because its delivery is later, even though GK listed it second.
        assertEquals(listOf(602L, 601L), screen.state.value.receipts.map { it.id })

        // The first node with 602's supplier name is clicked.
        compose.onAllNodesWithText("ООО Хлеб", useUnmergedTree = true)[0].performClick()
        compose.waitUntil(60_000) { routes.isNotEmpty() }
        // The cast fails the test if the route is anything but SearchFinish, and single() fails if
        // more than one route was raised.
        assertEquals(602L, (routes.single() as ReclamationIncomingsListComponent.Route.SearchFinish).receipt.id)
    }
}
