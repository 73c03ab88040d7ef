/*
 * Factory contract that builds a NodeLifecycleOwner for a node id from its saveable-state holder
 * and view-model store.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.ViewModelStore

fun interface LifecycleOwnerProvider {
    fun provide(
        id: String,
        saveableStateHolder: SaveableStateHolder,
        viewModelStore: ViewModelStore
    ): NodeLifecycleOwner
}
