/*
 * Declares the root of the print-settings flow as a Decompose child stack. Each entry is either
 * the settings screen or printer selection, and each wraps its own component.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionComponent

@Deprecated("")
interface PrintSettingsRootComponent : BackHandlerOwner {
    /**
     * Observable stack whose active child is the one shown on screen.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    sealed class Child {
        class PrintSettings(val component: PrintSettingsComponent) : Child()
        class PrinterSelection(val component: PrinterSelectionComponent) : Child()
    }
}
