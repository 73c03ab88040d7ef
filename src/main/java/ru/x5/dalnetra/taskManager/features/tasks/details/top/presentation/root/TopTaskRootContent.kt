/*
 * Turns the active child of TopTaskRootComponent's navigation stack into its screen by matching
 * the child's variant and calling that screen's composable. There are two dispatchers over the
 * same nine child variants. A standalone lambda calls each screen with its default modifier, while
 * the Content extension hosts the stack in Decompose Children with back-gesture animation and
 * gives every screen full size. A new child variant needs a branch in both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.Content as TopTaskContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as TaskReassignContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Content of the active child of the "topTaskRoot" component.
 */
internal val TopTaskRootChildContent: @Composable (Child.Created<*, TopTaskRootComponent.Child>) -> Unit = {
    when (val child = it.instance) {
        is TopTaskRootComponent.Child.Task -> child.component.TopTaskContent()
        is TopTaskRootComponent.Child.Gallery -> child.component.PhotoViewerContent()
        is TopTaskRootComponent.Child.Scan -> ScannerContent(child.component)
        is TopTaskRootComponent.Child.PriceTagLayouts -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.Print -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.PrintSettings -> PrintPriceTagRootContent(child.component)
        is TopTaskRootComponent.Child.Reassign -> child.component.TaskReassignContent()
        is TopTaskRootComponent.Child.HtmlViewerChild -> child.component.HtmlViewerContent()
        is TopTaskRootComponent.Child.VideoViewerChild -> child.component.VideoViewerContent()
    }
}

/**
 * The deprecation only raises warnings where the function is called. The function still renders
 * the whole stack, and the caller's modifier sizes only the outer container.
 */
@Deprecated("Старая задача доступности. Переход на нее возможен, если нет пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности")
@Composable
public fun TopTaskRootComponent.Content(modifier: Modifier = Modifier) {
  // Children re-renders whenever stack changes. The animation is built from the component's
  // backHandler and onBackClicked, with a plain stack animation using the platform's default
  // animator passed as the fallback.
  Children(
    stack = stack,
    modifier = modifier.fillMaxSize(),
    animation = backGestureAnimation(
      backHandler = backHandler,
      onBack = this::onBackClicked,
      fallbackAnimation = stackAnimation(animator = defaultPlatformStackAnimator()),
    ),
  ) {
    // Each branch starts from a fresh Modifier.fillMaxSize() instead of reusing the caller's
    // modifier, so padding or similar passed to Content affects the container only and is not
    // applied a second time to the child screen. Print, PrintSettings and PriceTagLayouts all go
    // to PrintPriceTagRootContent, so any change to that composable affects all three.
    when (val child = it.instance) {
      is TopTaskRootComponent.Child.Scan -> ScannerContent(
        component = child.component,
        modifier = Modifier.fillMaxSize()
      )

      is TopTaskRootComponent.Child.Print -> PrintPriceTagRootContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.PrintSettings -> PrintPriceTagRootContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.PriceTagLayouts -> PrintPriceTagRootContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.Reassign -> child.component.TaskReassignContent(modifier = Modifier.fillMaxSize())

      is TopTaskRootComponent.Child.Gallery -> child.component.PhotoViewerContent(modifier = Modifier.fillMaxSize())

      is TopTaskRootComponent.Child.VideoViewerChild -> child.component.VideoViewerContent(modifier = Modifier.fillMaxSize())

      is TopTaskRootComponent.Child.Task -> child.component.TopTaskContent(modifier = Modifier.fillMaxSize())

      is TopTaskRootComponent.Child.HtmlViewerChild -> child.component.HtmlViewerContent(modifier = Modifier.fillMaxSize())
    }
  }
}
