/*
 * Draws the root component's child stack full-screen and picks the filter or result screen content
 * for the active child. Screen changes use a back-gesture animation tied to the component's back
 * handler, with the platform's default stack animation as the fallback. Finishing a back gesture
 * calls onBackClicked, so swipe-back and explicit back take the same path.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Needed because the stack animation helpers are experimental Decompose API.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun EvsdSearchRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier sizes only this container; each child gets its own full-size modifier
    // below.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // The when covers every Child subclass, so adding a new subclass stops compilation until
        // it is handled here.
        when (val child = it.instance) {
            is EvsdSearchRootComponent.Child.EvsdSearchFilter ->
                child.component.Content(
                    modifier = Modifier.fillMaxSize()
                )
            is EvsdSearchRootComponent.Child.EvsdSearchResult ->
                child.component.Content(
                    modifier = Modifier.fillMaxSize()
                )
        }
    }
}
