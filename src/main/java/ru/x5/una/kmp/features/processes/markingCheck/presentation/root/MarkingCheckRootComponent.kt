/*
 * Contract for the root of the marking-check flow: it exposes an observable stack of child screens
 * and a back action, and inherits back handling from BackHandlerOwner.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent

interface MarkingCheckRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Closed set of destinations; the two object children carry no component.
     */
    sealed class Child {
        data class MarkingCheck(val component: MarkingCheckScreenComponent) : Child()

        data class Scanner(val component: ScannerComponent) : Child()

        data object Markdown : Child()

        data object WriteOff : Child()
    }
}
