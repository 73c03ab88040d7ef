/*
 * Renders the root stack with Decompose Children and animates transitions through
 * backGestureAnimation, which is fed by the component's backHandler and onBackClicked. The active
 * child is drawn by delegating to its own Content composable.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.photoViewer.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

/**
 * The when needs no else branch because Child is sealed with exactly Main and ImageViewer, so a
 * new subclass stops this from compiling until it is handled. Each Content call resolves to the
 * imported extension that matches its component's receiver type.
 */
@Suppress("UnusedPrivateMember")
@Composable
internal fun CapexRootComponent.Content(modifier: Modifier = Modifier) = Children(
    stack = stack,
    modifier = modifier,
    animation = backGestureAnimation(
        backHandler = backHandler,
        onBack = ::onBackClicked,
    ),
) { child ->
    when (val instance = child.instance) {
        is CapexRootComponent.Child.Main -> instance.component.Content()
        is CapexRootComponent.Child.ImageViewer -> instance.component.Content()
    }
}
