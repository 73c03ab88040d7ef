/*
 * Shows the notifications root navigation stack with Decompose. Switching screens plays a slide
 * animation. Each entry in the stack is drawn with its own child component's content.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.Content
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.Content

@Composable
fun NotificationsRootComponent.Content(modifier: Modifier = Modifier) {
    // Modifier.fillMaxSize is applied first and the caller's modifier is chained after it, so the
    // caller can still add further constraints on top of full size.
    Children(
        stack = stack,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        animation = stackAnimation { slide() },
    ) {
        // Picks a branch by the child's kind, details or list. Each child component draws its own
        // Content to fill the whole slot.
        when (val child = it.instance) {
            is NotificationsRootComponent.Child.NotificationDetails -> child.component.Content(modifier = Modifier.fillMaxSize())
            is NotificationsRootComponent.Child.NotificationsList -> child.component.Content(modifier = Modifier.fillMaxSize())
        }
    }
}
