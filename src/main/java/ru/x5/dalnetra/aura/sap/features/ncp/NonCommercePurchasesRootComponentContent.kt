/*
 * Renders the non-commerce purchases root component's navigation stack full-screen, showing the
 * top child's screen and animating transitions with a back gesture wired to the component's back
 * handler and onBackClicked.
 */
package ru.x5.dalnetra.aura.sap.features.ncp

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

@Composable
fun NonCommercePurchasesRootComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Each child variant draws itself through its own Content extension; the two imported Content
    // functions resolve by receiver type.
    Children(
        stack = stack,
        modifier = modifier
            .fillMaxSize(),
        animation = backGestureAnimation(backHandler, ::onBackClicked),
        content = { created ->
            when (val child = created.instance) {
                is NonCommercePurchasesRootComponent.Child.Capex -> child.component.Content()
                is NonCommercePurchasesRootComponent.Child.Consumables -> child.component.Content()
            }
        },
    )
}
