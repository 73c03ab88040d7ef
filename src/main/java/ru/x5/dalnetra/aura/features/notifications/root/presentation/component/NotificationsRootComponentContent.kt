package ru.x5.dalnetra.aura.features.notifications.root.presentation.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

@Composable
fun NotificationsRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after fillMaxSize, so it can add padding or constraints on
    // top of the full-size default.
    Children(
        stack = stack,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        animation = stackAnimation { slide() },
    ) {
        // Children always get fillMaxSize and never the caller's modifier, so sizing is controlled
        // only by the container.
        it.instance.Content(modifier = Modifier.fillMaxSize())
    }
}
