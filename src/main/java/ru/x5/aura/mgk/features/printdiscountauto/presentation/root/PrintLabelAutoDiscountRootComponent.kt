/*
 * Declares the root of the auto-discount label printing flow: a stack of child screens, each
 * wrapping either the label component or a scanner, plus a back action the UI can call.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.PrintLabelAutoDiscountComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent

interface PrintLabelAutoDiscountRootComponent : KoinScopeComponent {
    /**
     * The stack is observable, and its active entry is the screen being shown.
     */
    val childStack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Child is sealed with two variants, so a when over it needs no else branch.
     */
    sealed interface Child {

        data class PrintLabelAutoDiscountChild(val component: PrintLabelAutoDiscountComponent): Child

        data class ScannerChild(val component: ScannerComponent): Child

    }
}
