package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

@Composable
fun ConsumablesRootComponent.Content(modifier: Modifier = Modifier) {
    Children(stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(backHandler, this::onBackClicked)) {
        // Only ConsumablesMainComponent children are drawn; any other stack entry renders nothing.
        when (it.instance) {
            is ConsumablesMainComponent -> {
                ConsumablesMainScreen(
                    component = it.instance as ConsumablesMainComponent
                )
            }
        }
    }
}
