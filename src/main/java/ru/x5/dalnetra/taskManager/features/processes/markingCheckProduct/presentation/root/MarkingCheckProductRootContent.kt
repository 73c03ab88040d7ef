/*
 * Renders the root component's child stack inside HaloTheme and draws one screen composable per
 * child type. The component supplies the stack and the back handler. Back gestures and back
 * presses are routed to the component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.ProductContent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanContent

@Deprecated("")
@Composable
fun MarkingCheckProductRootContent(
    component: MarkingCheckProductRootComponent,
    modifier: Modifier = Modifier,
) {
    HaloTheme {
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
            ),
        ) {
            // This branch has no else because Child is sealed; a new Child subtype will not
            // compile here until it is mapped to a composable.
            when (val child = it.instance) {
                is MarkingCheckProductRootComponent.Child.Scan -> ScanContent(
                    component = child.component,
                )
                is MarkingCheckProductRootComponent.Child.Product -> ProductContent(
                    component = child.component,
                )
                is MarkingCheckProductRootComponent.Child.Scanner -> ScannerContent(
                    component = child.component,
                )
            }
        }
    }
}
