/*
 * Contract for a navigation root that owns back handling and shows price-tag screens as a stack of
 * children plus a separate bottom-sheet slot. Callers observe both through Value and match each
 * active Child to render layout selection, price-tag printing or print settings.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.PriceTagPrintFirstBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent

@Deprecated("")
interface PrintPriceTagRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    /**
     * The sheet is held in its own slot apart from the stack; an empty slot means no sheet is
     * shown.
     */
    val priceTagPrintFirstBottomSheet: Value<ChildSlot<*, PriceTagPrintFirstBottomSheetComponent>>

    /**
     * Sealed, so a when over the active child can cover all three screens without an else branch.
     */
    sealed class Child {

        class PriceTagLayouts(val component: LayoutSelectionComponent) : Child()

        class PrintPriceTag(val component: PrintPriceTagComponent) : Child()

        class PrintSettings(val component: PrintSettingsRootComponent) : Child()
    }

    fun onBackClicked()

    fun onReplaceToTagLayouts()

}
