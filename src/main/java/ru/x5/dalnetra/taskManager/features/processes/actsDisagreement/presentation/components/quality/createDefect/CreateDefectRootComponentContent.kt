package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Composable
internal fun CreateDefectRootComponent.Content() {
    // Children composes only the stack's active child, so pushing or popping swaps the displayed
    // screen.
    Children(stack = this.stack) {
        when (val child = it.instance) {
            is CreateDefectRootComponent.Child.CreateDefectPL -> CreateDefectPL(child.component)
        }
    }
}
