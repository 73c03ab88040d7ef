/*
 * Tests the count bottom sheet for a quantity reclamation position, with a factory that builds a
 * position with 8.0 counted of 10.0 incoming. The first test draws the sheet, checks the
 * correction hint and sums 3.0 into the count. It expects a PositionUpdated route with 11.0 and a
 * PATCH holding the position id and 11.0. The second test works on state alone. With the goods
 * needing a date when over-delivered, an entry that brings the count over 10.0 leaves canSum false
 * and canChange true.
 */
package ru.x5.aura.mgk.features.incomings.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.receipt_internal_dialog_correction
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition
import ru.x5.aura.mgk.features.incomings.incomingsModule
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.DefaultReclamationQuantityPositionCountBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.Content
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.idleUntil

/**
 * The count sheet of a quantity reclamation's position: the quantity entered is added to the one
 * counted before and sent to GK; more than came in needs a date where the goods ask for one.
 */
@RunWith(RobolectricTestRunner::class)
class ReclamationQuantityPositionCountTest {

    /**
     * Holds reclamation 11 and pallet 7, the ids the sheet factory passes.
     */
    private val positionsPath = "api/incomings/quantity-reclamations/11/pallets/7/positions"
    private val gk = MgkGk().apply {
        on("PATCH", positionsPath) { ok("""{"message":null}""") }
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Stops Koin so each test's startMgk starts it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The count goes 8.0 plus 3.0 to 11.0, past the 10.0 incoming. Only the shelf life requirement
     * differs between the two tests, and shelfLifeDateTime is null, so no date is given.
     */
    private fun position(
        shelfLife: ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired =
            ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.NOT_REQUIRED,
    ) = ReclamationQuantityPalletPosition(
        id = "q-1", plu = "3001", goodsName = "Кефир 1%", uomCode = UomCode.ST, countedQuantity = 8.0,
        incomingQuantity = 10.0, productionDateTime = null, shelfLifeDateTime = null, isManualCountAllowed = true,
        shelfLifeForOverDeliveredRequired = shelfLife,
    )

    /**
     * The same position fills both position parameters. The lifecycle is resumed before the sheet
     * is returned, so it is running as soon as the test gets it.
     */
    private fun sheet(position: ReclamationQuantityPalletPosition, routes: MutableList<Route>) =
        LifecycleRegistry().let { lifecycle ->
            DefaultReclamationQuantityPositionCountBottomSheetComponent(
                DefaultComponentContext(lifecycle), 11, 7, position, position,
                onRoute = { routes += it },
            ).also { lifecycle.resume() }
        }

    @Test
    fun `a summed count is sent to GK and the updated position handed back`() {
        startMgk(gk, listOf(incomingsModule))
        val routes = mutableListOf<Route>()
        val sheet = sheet(position(), routes)
        compose.setContent { HaloTheme { sheet.Content() } }
        compose.waitUntil(60_000) {
            compose.onAllNodesWithText("Кефир 1%", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // The quantity field shows its correction hint.
        compose.onNodeWithText(runBlocking { getString(Res.string.receipt_internal_dialog_correction) }, useUnmergedTree = true).assertExists()

        // UpdateQuantity records the entered 3.0 and Sum adds it to the counted 8.0. With
        // NOT_REQUIRED this goes ahead although 11.0 is over 10.0.
        sheet.postIntent(Intent.UpdateQuantity(3.0))
        sheet.postIntent(Intent.Sum)
        idleUntil { routes.isNotEmpty() }

        // The cast throws if the single route is of another kind.
        assertEquals(11.0, (routes.single() as Route.PositionUpdated).position.countedQuantity)
        val sent = gk.calls("PATCH", positionsPath).single().body.filterNot { it.isWhitespace() }
        // The body is checked for the position id and the summed 11.0, not the entered 3.0.
        assertTrue(sent, sent.contains("q-1") && sent.contains("11.0"))
    }

    @Test
    fun `a count over the incoming quantity waits for a date where the goods need one`() {
        // No content is set here; the test works on the sheet's state alone, and its routes are
        // never read.
        startMgk(gk, listOf(incomingsModule))
        val sheet = sheet(
            position(ReclamationGoodsItem.ShelfLifeForOverDeliveredRequired.REQUIRED_WITHOUT_HOURS),
            mutableListOf(),
        )

        sheet.postIntent(Intent.UpdateQuantity(3.0))
        // correctionQuantity holds the entered 3.0, not the 11.0 sum.
        idleUntil { sheet.state.value.correctionQuantity == 3.0 }
        // 8.0 plus 3.0 exceeds 10.0, REQUIRED_WITHOUT_HOURS is set and no shelf life date is
        // given, so summing is not allowed yet.
        assertFalse(sheet.state.value.canSum)
        // canChange stays true in this same state.
        assertTrue(sheet.state.value.canChange)
    }
}
