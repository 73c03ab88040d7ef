package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.Composable

@Composable
public fun AndroidNodeLifecycleOwner.SaveableStateProvider(content: @Composable() () -> Unit) {
    // Keyed by the owner id, the same key LifecycleManager removes when the node is disposed.
    saveableStateHolder.SaveableStateProvider(id, content)
}
