package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

/**
 * Renders the active child of the stack and animates the switch whenever the stack Value emits a
 * new state.
 */
@Composable
internal fun DemoRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The second element of each created child, its configuration, is ignored. What gets drawn
    // depends only on which Child subclass is active.
    Children(
        stack = stack,
        modifier = modifier,
        // Initial and Home screens fade in, all others slide
        animation = stackAnimation { child ->
            when (child.instance) {
                is DemoRootComponent.Child.Initial -> fade()
                is DemoRootComponent.Child.Home -> fade()
                else -> slide()
            }
        },
    ) { (child, _) ->
        when (child) {
            is DemoRootComponent.Child.Initial -> {
                DemoScreenInitial(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.Entrance -> {
                DemoScreenEnter(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.Profile -> {
                DemoScreenProfile(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.Home -> {
                DemoScreenHome(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.Registration -> {
                DemoScreenRegistration(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.Service -> {
                DemoScreenService(
                    component = child.component,
                )
            }

            is DemoRootComponent.Child.WebPage -> {
                DemoScreenWebPage(
                    component = child.component,
                )
            }
        }
    }
}
