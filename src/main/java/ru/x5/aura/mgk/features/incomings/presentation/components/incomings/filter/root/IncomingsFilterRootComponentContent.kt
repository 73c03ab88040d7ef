package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun IncomingsFilterRootComponent.Content(modifier: Modifier = Modifier) {

    // Swipe-back and onBackClicked only apply while backHandler allows them, and the platform
    // stack animator plays the transition.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation =
            backGestureAnimation(
                predicate = backHandler,
                onBack = { onBackClicked() },
                animator = stackAnimation(animator = defaultPlatformStackAnimator())
            )
    ) {
        // StandardSearch and AddressPoint use the search screen, and all other children use the
        // plain filter screen. Any new Child type needs its own branch here.
        when (val child = it.instance) {
            is IncomingsFilterRootComponent.Child.Standard ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.StandardSearch ->
                SearchFilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.Status ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.DateCreatedRefine ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.Supplier ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.Creator ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.OrderNumber ->
                FilterScreenUi(component = child.component)
            is IncomingsFilterRootComponent.Child.AddressPoint ->
                SearchFilterScreenUi(component = child.component)
        }
    }

}
