package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated("")
@Composable
internal fun ExpirationDatesRootContent(
    component: ExpirationDatesRootComponent,
    modifier: Modifier = Modifier
) {
    // HaloTheme wraps Children so every child's Content() is drawn inside the theme.
    HaloTheme {
        // Stack transitions follow component.backHandler and end in onBackClicked, so back
        // navigation is handled by the component rather than here.
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimator = stackAnimation(defaultPlatformStackAnimator())
            )
        ) { child ->
            child.instance.Content()
        }
    }
}
