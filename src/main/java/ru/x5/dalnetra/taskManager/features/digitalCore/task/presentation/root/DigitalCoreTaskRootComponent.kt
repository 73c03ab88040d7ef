/*
 * Defines the root navigation contract for a digital-core task. It exposes a Decompose child stack
 * whose entries are either the task screen or a scanner, and it declares back handling.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent

interface DigitalCoreTaskRootComponent : BackHandlerOwner {
    /**
     * Observable stack that the content function renders, animating transitions as entries change.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so renderers can match on Task and Scanner without an else branch.
     */
    sealed class Child {
        class Task(val component: DigitalCoreTaskScreenComponent) : Child()
        class Scanner(val component: ScannerComponent) : Child()
    }

}
