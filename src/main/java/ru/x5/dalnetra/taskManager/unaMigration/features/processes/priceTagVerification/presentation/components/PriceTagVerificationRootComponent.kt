/*
 * Declares a navigation root that exposes a stack of child screens and a back action. Each entry
 * in the stack is one of four child kinds, wrapping a scanner, a verification screen, a layout
 * selection or a price tag printing component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

@Deprecated("")
interface PriceTagVerificationRootComponent : BackHandlerOwner {

    /**
     * The content composable observes this stack and renders its active child. The configuration
     * type is a star projection, so only Child instances matter to the UI.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so the content's when over children stays exhaustive; adding a subclass requires a
     * matching branch there.
     */
    sealed class Child {

        class Scanner(
            val component: ScannerComponent,
        ) : Child()

        class PriceTagVerification(
            val component: PriceTagVerificationComponent,
        ) : Child()

        class Layouts(
            val component: LayoutSelectionComponent,
        ) : Child()

        class PrintPriceTag(
            val component: PrintPriceTagRootComponent,
        ) : Child()
    }
}
