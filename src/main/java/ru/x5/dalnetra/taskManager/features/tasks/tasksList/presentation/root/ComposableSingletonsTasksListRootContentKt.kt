/*
 * Shows a created child of the tasks-list root stack by passing its component to the list screen's
 * Content composable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.Content

/**
 * The when covers every subtype of the sealed Child, so a new child type needs a branch here.
 */
val tasksListContentLambda: @Composable (Child.Created<*, TasksListRootComponent.Child>) -> Unit = { created ->
  when (val instance = created.instance) {
    is TasksListRootComponent.Child.TasksList -> Content(component = instance.component)
  }
}
