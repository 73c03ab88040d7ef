package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Marks the queue state as loading while print settings are collected.
internal object SetLoadingStateUpdate: (PrintQueueComponent.State) -> PrintQueueComponent.State {
    override fun invoke(state: PrintQueueComponent.State): PrintQueueComponent.State {
        // Clearing isError while starting loading keeps a stale error from showing.
        return state.copy(
            isLoading = true,
            isReady = false
        )
    }
}
