/*
 * Renders the root component's navigation stack and draws each active child with
 * RequestMarkRootChildContent. The back gesture from the component's backHandler drives the
 * transitions and calls onBackClicked when back completes. Otherwise the default platform stack
 * animation is used.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun RequestMarkRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is kept and extended with fillMaxSize, so the stack fills all the
    // space it is given.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        RequestMarkRootChildContent(it)
    }
}
