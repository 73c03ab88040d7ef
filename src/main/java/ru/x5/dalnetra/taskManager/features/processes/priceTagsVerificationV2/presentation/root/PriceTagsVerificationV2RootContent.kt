/*
 * Renders the root component's navigation stack in Compose, showing the active child's screen and
 * animating transitions between entries. Each Child case is unwrapped and its component drawn
 * through its own Content extension. The receiver type picks which of the imported list, document,
 * scanner or print queue Content functions runs.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.Content
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.Content
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.Content

@Composable
fun PriceTagsVerificationV2RootContent(
    component: PriceTagsVerificationV2RootComponent,
    modifier: Modifier = Modifier,
) {
    // The component's back handler and onBackClicked go to backGestureAnimation together with the
    // platform stack animation. With disableInputDuringAnimation set to false, screens still take
    // input while a transition runs.
    Children(
        stack = component.stack,
        animation = backGestureAnimation(
            component.backHandler,
            component::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator(), disableInputDuringAnimation = false),
        ),
        modifier = modifier.fillMaxSize(),
    ) {
        // Exhaustive over the sealed Child, so there is no else branch, and a new Child case stops
        // compilation here until it is handled.
        when (val child = it.instance) {
            is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationList -> child.component.Content()
            is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationDocument -> child.component.Content()

            is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationScanner -> child.component.Content()

            is PriceTagsVerificationV2RootComponent.Child.PrintingQueue -> child.component.Content()
        }
    }
}
