/*
 * Draws a TopTaskRootComponent by rendering its child stack full-size with Decompose's Compose
 * Children, animating changes through a back-gesture animation that falls back to the platform's
 * default stack animator. Each active child is matched on its sealed subclass and passed to the
 * content composable for its component, and every one of them fills the whole screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated("Старая задача доступности. Переход на нее возможен, если нет пермишена AURA_CHECK_SHELF_TASK_V2 для новой доступности")
@Composable
public fun TopTaskRootComponent.Content(modifier: Modifier = Modifier) {
  // Children observes the stack and recomposes when it changes; the gesture animation is given the
  // component's backHandler and onBackClicked as its back action, so the gesture and the back
  // button go through the same method.
  Children(
    stack = stack,
    modifier = modifier.fillMaxSize(),
    animation = backGestureAnimation(
      backHandler = backHandler,
      onBack = this::onBackClicked,
      fallbackAnimator = stackAnimation(animator = defaultPlatformStackAnimator()),
    ),
  ) {
    // A when over the sealed Child must cover every subclass, so adding a Child without a branch
    // here fails to compile; Print, PrintSettings and PriceTagLayouts all render through the same
    // PrintPriceTagRootContent.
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

      is TopTaskRootComponent.Child.Reassign -> TaskReassignContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.Gallery -> PhotoViewerContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.VideoViewerChild -> VideoViewerContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.Task -> TopTaskContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )

      is TopTaskRootComponent.Child.HtmlViewerChild -> HtmlViewerContent(
        component = child.component,
        modifier = Modifier.fillMaxSize(),
      )
    }
  }
}
