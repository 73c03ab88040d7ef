package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

@Composable
fun WriteOffRootComponent.Content(modifier: Modifier = Modifier) {
    // The back-gesture animation follows the component's backHandler, and a completed gesture
    // calls onBackClicked.
    Children(
        stack = stack,
        modifier = modifier,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
        )
    ) {
        when (val child = it.instance) {
            is WriteOffRootComponent.Child.Documents -> TODO()
            is WriteOffRootComponent.Child.DocumentDetails -> TODO()
        }
    }
}
