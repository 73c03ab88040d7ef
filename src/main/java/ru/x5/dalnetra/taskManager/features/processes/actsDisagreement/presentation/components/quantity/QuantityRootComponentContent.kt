/*
 * Renders the quantity root component by passing its child stack to Decompose's Children, which
 * draws the active child through QuantityRootChildContent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
fun QuantityRootComponent.Content() {
    Children(
        stack = childStack,
    ) {
        QuantityRootChildContent(it)
    }
}
