/*
 * Declares the contract of the main cash root: a navigation stack of screen children, one optional
 * bottom sheet slot, a message event bus and back handling inherited from BackHandlerOwner. Each
 * stack entry and sheet is wrapped in a sealed class case that carries its own component, so a
 * consumer picks the screen by matching the case.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.EncashmentComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result.EncashmentResultComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check.RecalculateCashCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecommon.select.SelectItemComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check.RecalculateControlCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.RecalculateControlMenuComponent

interface MainCashRootComponent : BackHandlerOwner {

    /**
     * Observable stack whose configuration type is hidden as a star projection, so callers only
     * see Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Observable slot holding at most one BottomSheet at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    val eventBus: MessageEventBus

    fun onBackClicked()

    /**
     * Sealed, so a when over Child is exhaustive; each case only exposes the component for one
     * screen.
     */
    sealed class Child {
        class Encashment(val component: EncashmentComponent) : Child()
        class MainCashHome(val component: MainCashHomeComponent) : Child()
        class RecalculateCashCheck(val component: RecalculateCashCheckComponent) : Child()
        class RecalculateCashMenu(val component: RecalculateCashMenuComponent) : Child()
        class RecalculateControlCheck(val component: RecalculateControlCheckComponent) : Child()
        class RecalculateControlMenu(val component: RecalculateControlMenuComponent) : Child()
    }

    sealed class BottomSheet {
        /**
         * Generic over the item type T of its SelectItemComponent.
         */
        class SelectItem<T>(val component: SelectItemComponent<T>) : BottomSheet()
        class EncashmentResult(val component: EncashmentResultComponent) : BottomSheet()
    }
}

private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
