/*
 * Defines the root of the introductory-task flow as a navigation stack whose entries are Child
 * wrappers, each holding the component for one screen, plus a back action that the UI calls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview.IntroductoryTaskLinkComponent

public interface IntroductoryTaskRootComponent : BackHandlerOwner {
  public fun onBackClicked()

  /**
   * The UI observes this stack and renders its active entry. The configuration type is a star
   * projection, so callers only ever handle Child instances.
   */
  public val stack: Value<ChildStack<*, Child>>

  public sealed class Child {
    public class TaskList(
      public val component: IntroductoryTaskListComponent,
    ) : Child()

    // Unlike the other variants, this one is internal, so code outside this module cannot refer to
    // it.
    internal class Task(
      public val component: IntroductoryTaskComponent,
    ) : Child()

    public class Link(
      public val component: IntroductoryTaskLinkComponent,
    ) : Child()

    public class Gallery(
      public val component: PhotoViewerComponent,
    ) : Child()

    public class PdfViewer(
      public val component: PdfViewerComponent,
    ) : Child()
  }
}
