/*
 * Draws the demo root's child stack with Decompose's Children helper. On each stack change it
 * picks a transition from the active Child subclass, then calls the matching screen component's
 * Content extension. Every screen's Content is imported under the same name from its own package,
 * and Kotlin chooses the right one from the receiver type.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.Content
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.Content

/**
 * Because this is an extension on the interface, any root implementation can be drawn. The
 * modifier reaches only the Children container and is never forwarded to the individual screens.
 */
@Composable
internal fun DemoRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The first element of each created child, its configuration, is ignored. What gets drawn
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
    ) { (_, child) ->
        when (child) {
            is DemoRootComponent.Child.Initial -> {
                // After the smart cast, each branch calls a different Content overload, chosen by
                // the component's static type. The call text alone does not tell which screen is
                // drawn.
                child.component.Content()
            }

            is DemoRootComponent.Child.Entrance -> {
                child.component.Content()
            }

            is DemoRootComponent.Child.Profile -> {
                child.component.Content()
            }

            is DemoRootComponent.Child.Home -> {
                child.component.Content()
            }

            is DemoRootComponent.Child.Registration -> {
                child.component.Content()
            }

            is DemoRootComponent.Child.Service -> {
                child.component.Content()
            }

            is DemoRootComponent.Child.WebPage -> {
                // WebPage has no branch of its own in the animation selector, so it falls into the
                // else case and slides in.
                child.component.Content()
            }
        }
    }
}
