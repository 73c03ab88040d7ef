package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
fun QuantityRootComponent.Content() {
    Children(
        stack = childStack,
    ) {
        // Each child type in the stack gets its own screen here, so a new child type needs a
        // branch added.
        when (val child = it.instance) {
            is QuantityRootChild.Parent -> Parent(
                component = child.component,
            )

            is QuantityRootChild.ActionTab -> ActionTabContent(
                component = child.component,
            )

            is QuantityRootChild.ActPositionList -> ActPositionListContent(
                component = child.component,
            )
        }
    }
}
