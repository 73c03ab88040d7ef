/*
 * Maps each child of the introductory-task navigation stack to the composable that draws it, kept
 * as one lambda value that can be reused. The task list child is fed its component's observed
 * state and intent function, and every other child passes its component straight to a screen
 * function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.Content
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui.IntroductoryTaskListContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview.Content

/**
 * The when is exhaustive over the sealed Child, so a new variant won't compile until it gets a
 * branch here. Each Content call resolves to the imported function whose parameter matches that
 * component's type.
 */
internal object ComposableSingletonsIntroductoryTaskRootContentKt {

  // Renders the screen of the child currently on top of the stack
  val childContent: @Composable (Child.Created<Any, IntroductoryTaskRootComponent.Child>) -> Unit = { created ->
    when (val child = created.instance) {
      is IntroductoryTaskRootComponent.Child.TaskList -> IntroductoryTaskListContent(
        child.component.state.collectAsState().value,
        remember(child.component) { child.component::postIntent },
      )

      is IntroductoryTaskRootComponent.Child.Task -> Content(child.component)

      is IntroductoryTaskRootComponent.Child.Link -> Content(child.component)

      is IntroductoryTaskRootComponent.Child.Gallery -> Content(child.component)

      is IntroductoryTaskRootComponent.Child.PdfViewer -> Content(child.component)
    }
  }
}
