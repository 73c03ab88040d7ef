/*
 * Defines the contract for a screen root that hosts a stack of child screens: the task itself,
 * scanning, reassignment, price-tag printing, and photo, video and HTML viewers. The stack is
 * exposed as an observable Decompose Value of ChildStack, and the active instances are subclasses
 * of the sealed Child, each wrapping the component that drives that screen. Back handling comes
 * through BackHandlerOwner, and onBackClicked gives the UI a direct back action. The stack's
 * configuration type is a star projection, so consumers see only the Child instances.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

@Deprecated("Старая задача доступности. Переход на нее возможен, если нет пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности")
public interface TopTaskRootComponent : BackHandlerOwner {
  public val stack: Value<ChildStack<*, Child>>

  public fun onBackClicked()

  public sealed class Child {
    public class Scan(
      public val component: ScannerComponent,
    ) : Child()

    public class Reassign(
      public val component: TaskReassignComponent,
    ) : Child()

    // Print, PrintSettings and PriceTagLayouts all wrap the same component type, so only the
    // subclass tells these three apart.
    public class Print(
      public val component: PrintPriceTagRootComponent,
    ) : Child()

    public class PrintSettings(
      public val component: PrintPriceTagRootComponent,
    ) : Child()

    public class PriceTagLayouts(
      public val component: PrintPriceTagRootComponent,
    ) : Child()

    public class VideoViewerChild(
      public val component: VideoViewerComponent,
    ) : Child()

    public class Task(
      public val component: TopTaskComponent,
    ) : Child()

    public class Gallery(
      public val component: PhotoViewerComponent,
    ) : Child()

    public class HtmlViewerChild(
      public val component: HtmlViewerComponent,
    ) : Child()
  }
}
