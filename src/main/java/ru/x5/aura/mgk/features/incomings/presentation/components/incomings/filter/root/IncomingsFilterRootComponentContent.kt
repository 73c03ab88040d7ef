/*
 * Renders the filter root component's navigation stack full-screen and maps each stack child to
 * its screen content. Back gestures go through backGestureAnimation with the component's
 * backHandler, which calls onBackClicked. Otherwise the platform stack animation is used. Four
 * number-filter children share the common selector content, while the main filter, scanner and
 * supplier search each draw their own screen.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.Content as SelectorContent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content as SupplierSearchContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

@Composable
fun IncomingsFilterRootComponent.Content(modifier: Modifier = Modifier) {

    // Children redraws on each stack change; fillMaxSize is added to the modifier the caller
    // passes in, so that caller's own modifiers still apply.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation =
            backGestureAnimation(
                backHandler = backHandler,
                onBack = { onBackClicked() },
                fallbackAnimation = stackAnimation(animator = defaultPlatformStackAnimator())
            )
    ) {
        // The Ttn, order, pallet and Tn number children all reuse SelectorContent, so they differ
        // only in the component they hand to it.
        when (val child = it.instance) {
            is IncomingsFilterRootComponent.Child.FilterMain -> child.component.Content()
            is IncomingsFilterRootComponent.Child.FilterScanner -> ScannerContent(child.component)
            is IncomingsFilterRootComponent.Child.FilterTtnNumber -> child.component.SelectorContent()
            is IncomingsFilterRootComponent.Child.FilterOrderNumber -> child.component.SelectorContent()
            is IncomingsFilterRootComponent.Child.FilterPalletNumber -> child.component.SelectorContent()
            is IncomingsFilterRootComponent.Child.FilterTnNumber -> child.component.SelectorContent()
            is IncomingsFilterRootComponent.Child.FilterSupplier -> child.component.SupplierSearchContent()
        }
    }

}
