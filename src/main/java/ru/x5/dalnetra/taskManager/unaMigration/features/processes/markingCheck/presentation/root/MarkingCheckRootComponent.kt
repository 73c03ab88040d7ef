/*
 * Declares the contract for a navigation root whose screens live on an observable child stack,
 * together with back handling through the inherited back handler and onBackClicked. The sealed
 * Child set names each possible screen; MarkingCheck and Scanner carry their own component, while
 * Markdown and WriteOff carry none.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.MarkingCheckScreenComponent

@Deprecated("")
interface MarkingCheckRootComponent : BackHandlerOwner {

    /**
     * The configuration type is hidden by the star projection, so consumers only see the Child
     * instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed so that a when over Child can be exhaustive without an else branch.
     */
    sealed class Child {
        data class MarkingCheck(
            val component: MarkingCheckScreenComponent
        ) : Child()

        data object Markdown: Child()
        data object WriteOff: Child()
        data class Scanner(val component: ScannerComponent) : Child()
    }
}
