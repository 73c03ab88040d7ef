/*
 * Contract for a per-node owner that keeps its own lifecycle state apart from the host's, with
 * hooks for providing node content and for restoring or clearing state.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

interface NodeLifecycleOwner {
    val id: String

    var lifecycleState: Lifecycle.State

    var hostLifecycleState: Lifecycle.State

    @Composable
    fun LocalProvider(content: @Composable () -> Unit)

    fun restoreState()

    fun clearState()
}
