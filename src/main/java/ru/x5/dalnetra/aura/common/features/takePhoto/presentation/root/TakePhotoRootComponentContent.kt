/*
 * Renders the root's child stack full-size with Decompose Children, drawing each active child with
 * its own screen content. Transitions use the platform stack animator, wrapped in a back-gesture
 * animation bound to the component's back handler, with onBackClicked passed in as the back
 * callback.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.Content as TakePhotoContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Common Compose content layout for [TakePhotoRootComponent].
 *
 * @receiver The [TakePhotoRootComponent] to render UI for.
 * @param modifier Optional [Modifier] for tuning layout behavior.
 */
@Composable
fun TakePhotoRootComponent.Content(modifier: Modifier = Modifier) = Children(
  stack = stack,
  modifier = modifier.fillMaxSize(),
  animation = backGestureAnimation(
    backHandler,
    ::onBackClicked,
    stackAnimation(defaultPlatformStackAnimator())
  ),
) {
  // The when is exhaustive over the sealed Child class, so adding a child type needs a new branch
  // here; each branch delegates to that child component's own Content extension.
  when (val child = it.instance) {
    is TakePhotoRootComponent.Child.TakePhoto -> child.component.TakePhotoContent()
    is TakePhotoRootComponent.Child.PhotosViewerChild -> child.component.PhotoViewerContent()
  }
}
