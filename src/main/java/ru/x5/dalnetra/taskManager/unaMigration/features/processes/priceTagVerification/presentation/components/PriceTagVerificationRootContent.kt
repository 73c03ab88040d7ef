/*
 * Renders the root component's child stack full screen and maps each child kind to its own content
 * composable. Transitions go through backGestureAnimation, which is given the component's back
 * handler, its onBackClicked callback and a stackAnimation that picks an animator per child.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated("")
@Composable
fun PriceTagVerificationRootContent(
    component: PriceTagVerificationRootComponent,
    modifier: Modifier = Modifier
) {
    // Children observes component.stack and recomposes the trailing lambda for the active child
    // whenever navigation changes the stack.
    Children(
        stack = component.stack,
        modifier = modifier
            .fillMaxSize(),
        animation = backGestureAnimation(
            component.backHandler,
            component::onBackClicked,
            stackAnimation(
                selector = { child: Child.Created<*, PriceTagVerificationRootComponent.Child> ->
                    when (child.instance) {
                        is PriceTagVerificationRootComponent.Child.Layouts -> {
                            // Layout selection slides vertically, while every other child, such as
                            // Scanner or PrintPriceTag, falls through to the platform default
                            // animator.
                            slide(
                                orientation = Orientation.Vertical
                            )
                        }

                        else -> defaultPlatformStackAnimator()
                    }
                },
            ),
        ),
    ) {
        // The when is exhaustive over the sealed Child, so it needs no else branch, and a new
        // Child subclass will not compile until it is mapped here.
        when (val child = it.instance) {
            is PriceTagVerificationRootComponent.Child.Scanner -> ScannerContent(child.component)
            is PriceTagVerificationRootComponent.Child.PriceTagVerification -> PriceTagVerificationContent(child.component)
            is PriceTagVerificationRootComponent.Child.Layouts -> LayoutSelectionContent(child.component)
            is PriceTagVerificationRootComponent.Child.PrintPriceTag -> PrintPriceTagRootContent(child.component)
        }
    }
}
