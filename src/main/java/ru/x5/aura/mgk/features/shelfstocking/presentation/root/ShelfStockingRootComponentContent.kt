/*
 * Renders the root component's child stack and picks the content composable for each child type.
 * Transitions use a stack animation wrapped in a back-gesture animation, which is tied to the
 * component's back handler and onBackClicked.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.Content
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.Content
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.Content
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun ShelfStockingRootComponent.Content(modifier: Modifier = Modifier) {
    Children(
        stack = this.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            this.backHandler,
            remember(this) { this::onBackClicked },
            stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // The when is exhaustive over the sealed Child class. The scanner is the only child drawn
        // through a separate function rather than a Content extension.
        when (val child = it.instance) {
            is ShelfStockingRootComponent.Child.Home -> child.component.Content()
            is ShelfStockingRootComponent.Child.ShelfStocking -> child.component.Content()
            is ShelfStockingRootComponent.Child.ShelfStockingScanner -> ScannerContent(component = child.component)
            is ShelfStockingRootComponent.Child.PlacementList -> child.component.Content()
        }
    }
}
