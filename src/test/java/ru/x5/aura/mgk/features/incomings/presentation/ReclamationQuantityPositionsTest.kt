/*
 * Drives a quantity reclamation's positions screen against a fake GK that answers by HTTP method
 * and path and records each call. Koin is started inside each test and stopped after it. Both
 * tests call open, which builds the component on its own lifecycle, resumes it and waits until
 * both positions have been read. The fake's GET answer depends on the deleted flag that its DELETE
 * handler sets, so one delete turns the next read from two positions into one. One test draws the
 * screen and opens the count sheet; the other goes through the confirmation dialog and then
 * inspects what GK received.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.DefaultReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.BottomSheet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A quantity reclamation's pallet positions as the reclamations flow opens them: read from GK on
 * start, sorted by article and drawn; a position counted by hand is looked up in GK and opens the count
 * sheet over it; a deletion asks first and then deletes in GK and reads the list again.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationQuantityPositionsTest {

    /**
     * The same path serves both the list read (GET) and the deletion (DELETE); the fake tells them
     * apart only by method. Its 11 and 7 must match the reclamation id and the pallet id passed to
     * the component.
     */
    private val positionsPath = "api/incomings/reclamations/11/pallets/7/positions"

    /**
     * Every position built here has the same quantities (10 delivered, 4 counted) and allows
     * update and delete. The sheet test relies on the counted 4.0 coming through. Values are
     * spliced into the JSON unescaped, so names must not contain quotes.
     */
    private fun position(id: String, article: String, name: String) =
        """{"id":"$id","article":"$article","itemName":"$name","unitOfMeasureCode":"ST","incomingQuantity":10.0,
            "productionDateTime":null,"status":"CREATED","countedQuantity":4.0,"expirationDateTime":null,"boxes":[],
            "positionInfoChangeDateTime":"14.12.2026 10:00:00","sizeOfAlcoholSet":null,"rejectionReason":null,
            "commentary":null,"availableQuantity":null,"defectPercent":null,"defectCharacteristic":null,
            "defectCount":null,"supplierName":null,"affordances":["update","delete"],"commentRejectionReason":null}"""

    /**
     * Flipped by the DELETE handler and read by the GET handler, so GK's answer after a deletion
     * leaves out p-1.
     */
    private var deleted = false

    private val gk = MgkGk().apply {
        // Before a deletion GK lists 3002 ahead of 3001, so the sorted order asserted later can
        // only come from the screen itself.
        on("GET", positionsPath) {
            ok(
                if (deleted) "[" + position("p-2", "3002", "Творог 5%") + "]"
                else "[" + position("p-2", "3002", "Творог 5%") + "," + position("p-1", "3001", "Кефир 1%") + "]"
            )
        }
        // The lookup made when a position is opened. Its one item is article 3001 with manual
        // count allowed, which is the position the sheet test opens.
        on("POST", "api/incomings/reclamations/11/pallets/7/item-searches") {
            ok(
                """[{"article":"3001","fullName":"Кефир 1%","merchandiseGroupId":null,"merchandiseGroupName":null,
                    "unitOfMeasureCode":"ST","incomingQuantity":10.0,"shelfLifeForOverdeliveredRequired":"NOT_REQUIRED",
                    "manualCountAllowed":true,"barcode":null,"ttnEgaisExists":true}]"""
            )
        }
        // Only the flag changes here; the body of the DELETE is checked through gk.calls at the
        // end of the deletion test.
        on("DELETE", positionsPath) { deleted = true; ok("{}") }
    }

    @get:Rule
    val compose = createComposeRule()

    @After
    fun tearDown() {
        // Each test calls startMgk again, so Koin has to be stopped here or the next start would
        // find it still running.
        stopKoin()
    }

    /**
     * A QUANTITY reclamation with id 11, which is the id in the GK paths above, and with
     * affordances that let it be edited.
     */
    private val reclamation = Reclamation(
        id = 11, reclamationNumber = "RC-11", type = ReclamationType.QUANTITY, ttnNumber = "TTN-1",
        supplierName = "ООО Молоко", creationDate = LocalDate(2026, 12, 14), releaseDate = null,
        status = ReclamationStatus.OPEN, reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
        incomingId = 501, contactless = false, driverInvolved = true, itemsType = null,
        affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION),
    )

    /**
     * Needs startMgk to have run first, because the component pulls its dependencies from Koin. It
     * returns only once the first read has filled the list with both positions.
     */
    private fun open(): DefaultReclamationQuantityPositionsComponent {
        val lifecycle = LifecycleRegistry()
        val screen = DefaultReclamationQuantityPositionsComponent(
            DefaultComponentContext(lifecycle), reclamation = reclamation, pallet = ReclamationPallet(7, "PAL-7", 2, 0),
            onRoute = {},
        )
        // The wait below counts on the read having begun once the lifecycle is resumed.
        lifecycle.resume()
        // Checking isLoading as well as the size keeps the test from going on while a read is
        // still in flight.
        idleUntil { screen.state.value.list.size == 2 && !screen.state.value.isLoading }
        return screen
    }

    @Test
    fun `the positions are read from GK sorted by article and a position opens the count sheet`() {
        startMgk(gk, listOf(incomingsModule))
        val screen = open()
        // GK sent 3002 then 3001; getting 3001, 3002 here shows the list was sorted by article.
        assertEquals(listOf("3001", "3002"), screen.state.value.list.map { it.position.article })
        compose.setContent { HaloTheme { screen.Content() } }
        // The unmerged tree finds texts that sit inside merged row nodes. An empty node list means
        // the text is absent, and that case does not throw.
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // The receipt's header, then the positions.
        compose.waitUntil(60_000) { shown("ООО Молоко") && shown("Кефир 1%") }

        // After sorting, the first entry is p-1 (article 3001, counted 4.0).
        screen.postIntent(Intent.OpenPosition(screen.state.value.list.first().position))
        idleUntil { screen.bottomSheetSlot.value.child != null }
        // A sheet of any other type fails the test here with a ClassCastException.
        val sheet = (screen.bottomSheetSlot.value.child!!.instance as BottomSheet.QuantityPositionCount).component
        assertEquals("3001", sheet.state.value.plu)
        // The 4.0 counted quantity from GK's position reaches the sheet exactly, so the delta is
        // zero.
        assertEquals(4.0, sheet.state.value.countedQuantity!!, 0.0)
    }

    @Test
    fun `a deletion is asked first, then deleted in GK and the list read again`() {
        startMgk(gk, listOf(incomingsModule))
        val screen = open()

        // Asks to delete p-1, the first entry after sorting.
        screen.postIntent(Intent.DeletePositions(listOf(screen.state.value.list.first().position)))
        idleUntil { screen.dialogSlot.value.child != null }
        // Asking for a deletion alone must not reach GK.
        assertTrue(gk.calls("DELETE", positionsPath).isEmpty())
        // single fails the test unless the dialog has exactly one primary button, the confirming
        // one.
        val confirm = (screen.dialogSlot.value.child!!.configuration as DialogConfig.Empty).buttons.single { it.isPrimary }
        confirm.onClick()
        // One entry left after the reload shows that the list was read again once the deletion
        // finished.
        idleUntil { screen.state.value.list.size == 1 && !screen.state.value.isLoading }
        assertEquals(listOf("3002"), screen.state.value.list.map { it.position.article })
        // The id goes in the DELETE body, not in the path, so the body is where p-1 is looked for.
        assertTrue(gk.calls("DELETE", positionsPath).single().body.contains("p-1"))
    }
}
