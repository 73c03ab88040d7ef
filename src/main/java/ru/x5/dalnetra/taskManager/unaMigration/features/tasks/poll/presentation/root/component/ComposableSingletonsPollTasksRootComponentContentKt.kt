/*
 * Renders the active child of a Decompose stack by matching its instance against eight child kinds
 * and calling that child component's Content. The lambda is held once in an object, so every
 * caller gets the same lambda instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.Content
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.Content
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.html.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content
import ru.x5.dalnetra.platform.common.features.viewers.video.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content

object ComposableSingletonsPollTasksRootComponentContentKt {
  // Shows the screen of the active child of the poll tasks root stack.
  internal val lambda: @Composable (Child.Created<Any, PollTasksRootComponent.Child>) -> Unit = {
    when (val child = it.instance) {
      is PollTasksRootComponent.Child.PollTask -> {
        // Each Content here is a different imported extension function; Kotlin picks the one whose
        // receiver matches this component's type.
        child.component.Content()
      }

      is PollTasksRootComponent.Child.Comment -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.PhotoViewer -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.PrintAttachment -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.Reassign -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.PdfViewer -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.HtmlViewerChild -> {
        child.component.Content()
      }

      is PollTasksRootComponent.Child.VideoViewerChild -> {
        child.component.Content()
      }
    }
  }
}
