/*
 * Defines the tasks-list root contract: an observable stack of children and a back action. Back
 * handling comes from BackHandlerOwner.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.TasksListComponent

interface TasksListRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Each subtype wraps one screen the stack can show; TasksList holds the list component.
     */
    sealed class Child {
        class TasksList(val component: TasksListComponent) : Child()
    }
}
