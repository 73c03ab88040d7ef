/*
 * Walks the main cash root from its home screen through the recalculation menu and the reason
 * sheet to the cash check, against a fake GK for controller roles and for starting a
 * recalculation. openMainCash starts Koin with the permissions given and resumes the root, which
 * is built with a close callback that sets closed. The screen helper returns the active stack
 * child's component cast to the type asked for. The test also reads the root's bottom-sheet slot,
 * where the reason sheet hands its pick back to the menu. Finally it parses the body of the POST
 * that started the recalculation and compares the check screen with GK's answer.
 */
package ru.x5.aura.mgk.features.maincash

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.common.data.commonModuleDataDI
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.presentation.components.home.DefaultMainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.SelectItemComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.DefaultMainCashRootComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.MainCashRootComponent
import ru.x5.aura.mgk.startMgk
import ru.x5.dalnetra.aura.common.features.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainCashTest {

    private val gk = MgkGk().apply {
        // Two roles, with DM the one marked default; DM is the role the menu is expected to show
        // once the reason is picked.
        on("GET", "api/main-cash/balance-recalculations/controller-roles") {
            ok("""[{"code":"ADM","shortName":"АДМ","default":false},{"code":"DM","shortName":"ДМ","default":true}]""")
        }
        // The started inspection: id insp-1, the expected amount in coins with its denominations,
        // and no cash device amount.
        on("POST", "api/main-cash/balance-recalculations") {
            ok("""{"id":"insp-1","expectedAmount":1250000,"expectedDenominationAmount":{"quantity1000":10,"quantity500":5},"cashDeviceAmount":null}""")
        }
    }
    /**
     * Set only by the root's close callback; the test checks at the end that it stays false.
     */
    private var closed = false

    /** The main cash flow as the MGK root opens it: its own context and the root's back. */
    private fun openMainCash(permissions: List<String>): MainCashRootComponent {
        // Koin is started here, so each test may open the flow only once before tearDown stops
        // Koin.
        startMgk(gk, listOf(commonModuleDataDI, mainCashModule), permissions = permissions)
        val lifecycle = LifecycleRegistry()
        val root = DefaultMainCashRootComponent(DefaultComponentContext(lifecycle)) { closed = true }
        lifecycle.resume()
        return root
    }

    /**
     * The when covers each child type the test can meet. The reified cast fails with a
     * ClassCastException if the top screen is not a T.
     */
    private inline fun <reified T> MainCashRootComponent.screen(): T = stack.active.instance.let {
        when (it) {
            is MainCashRootComponent.Child.MainCashHome -> it.component
            is MainCashRootComponent.Child.RecalculateCashMenu -> it.component
            is MainCashRootComponent.Child.RecalculateCashCheck -> it.component
            is MainCashRootComponent.Child.RecalculateControlMenu -> it.component
            is MainCashRootComponent.Child.RecalculateControlCheck -> it.component
            is MainCashRootComponent.Child.Encashment -> it.component
        } as T
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a shift hand-over recalculation is started in GK with the reason picked in the sheet and opens the cash check`() {
        val root = openMainCash(permissions = listOf(DefaultMainCashHomeComponent.PERMISSION_CASH_RECALCULATE))
        val home = root.screen<MainCashHomeComponent>()
        idleUntil { home.state.value.hasCashRecalculation }
        // Only the recalculation permission was given, so the encashment process is not offered.
        assertFalse(home.state.value.hasCashEncashment)

        home.postIntent(MainCashHomeComponent.Intent.OnProcessSelected(MainCashHomeComponent.Process.MAIN_CASH_RECALCULATE))
        home.postIntent(MainCashHomeComponent.Intent.OnContinueClicked)
        idleUntil { root.stack.active.instance is MainCashRootComponent.Child.RecalculateCashMenu }
        val menu = root.screen<RecalculateCashMenuComponent>()

        // The reason is picked in the select sheet, which hands it back to the menu.
        menu.postIntent(RecalculateCashMenuComponent.Intent.OnReasonClicked)
        idleUntil { root.bottomSheetSlot.value.child != null }
        // The type argument is erased at runtime, so the cast checks only that the child is a
        // SelectItem.
        @Suppress("UNCHECKED_CAST")
        val sheet = (root.bottomSheetSlot.value.child!!.instance as MainCashRootComponent.BottomSheet.SelectItem<RecalculateReason>).component
        // The reasons are picked only once the sheet has finished loading its items.
        idleUntil { sheet.state.value.itemsState is DataState.Success }
        sheet.postIntent(SelectItemComponent.Intent.OnSelectItem(RecalculateReason.HAND_OVER_SHIFT))
        sheet.postIntent(SelectItemComponent.Intent.OnApply())
        // Waits for both the sheet to close and the role to be set, so the assertions on the menu
        // see the final state.
        idleUntil { root.bottomSheetSlot.value.child == null && menu.state.value.selectedRole != null }
        assertEquals(RecalculateReason.HAND_OVER_SHIFT, menu.state.value.selectedReason)
        assertEquals("DM", menu.state.value.selectedRole?.code)
        // With a shift hand-over the role cannot be changed in the menu.
        assertFalse(menu.state.value.selectRoleEnabled)

        menu.postIntent(RecalculateCashMenuComponent.Intent.OnContinueClicked)
        idleUntil { root.stack.active.instance is MainCashRootComponent.Child.RecalculateCashCheck }

        val request = Json.parseToJsonElement(gk.calls("POST", "api/main-cash/balance-recalculations").single().body).jsonObject
        // HAND_OVER_SHIFT is sent to GK as "shift-handover".
        assertEquals("shift-handover", request.getValue("type").jsonPrimitive.content)
        // The controller role goes to GK only with an inspection; a shift hand-over sends none.
        assertFalse("controllerRoleCode" in request)
        val check = (root.stack.active.instance as MainCashRootComponent.Child.RecalculateCashCheck).component
        assertEquals("insp-1", check.state.value.inspection.id)
        // GK's 1250000 is kept as-is in coins.
        assertEquals(1250000L, check.state.value.inspection.expectedAmountCoin)
        assertFalse(check.state.value.hasDeviceAmount)
        // GK's null cashDeviceAmount leaves both hasDeviceAmount off and the coin amount null.
        assertNull(check.state.value.inspection.cashDeviceAmountCoin)
        assertTrue(!closed)
    }
}
