/*
 * Shows the old-price task's navigation stack as full-screen screens, choosing each screen by the
 * type of the child component on top. Back gestures are routed to the root component's
 * onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated("")
@Composable
fun OldPriceTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // Children redraws whenever stack changes. backGestureAnimation links the root's backHandler
    // to onBackClicked, and the default platform stack animation is passed as its fallback.
    Children(
        modifier = modifier.fillMaxSize(),
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // The screen is chosen by the child's runtime type, and each screen fills the whole area.
        when (val child = it.instance) {
            is ViewOldPriceComponent -> ViewOldPriceContent(
                component = child,
                modifier = Modifier.fillMaxSize()
            )

            is PaySilentComponent -> PaySilentContent(
                component = child,
                modifier = Modifier.fillMaxSize()
            )

            is PriceConfirmationComponent -> PriceConfirmationContent(
                component = child,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
