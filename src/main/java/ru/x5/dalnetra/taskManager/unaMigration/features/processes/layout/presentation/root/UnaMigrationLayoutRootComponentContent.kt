package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Deprecated("")
@Composable
fun UnaMigrationLayoutRootComponent.Content() {
    // Children renders only the active child of childStack. A child of any type other than
    // UnaMigrationLayoutStackComponent draws nothing.
    Children(stack = childStack) { child ->
        when (val child = child.instance) {
            is UnaMigrationLayoutStackComponent -> child.Content()
        }
    }
}
