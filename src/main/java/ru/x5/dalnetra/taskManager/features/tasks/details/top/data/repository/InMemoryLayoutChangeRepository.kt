/*
 * Keeps the most recently chosen layout in memory through a state flow: updateLayout stores a
 * value and every collector of getChangeFlow receives the current value, then each later change.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.LayoutChangeRepository

class InMemoryLayoutChangeRepository : LayoutChangeRepository {

    /**
     * As a StateFlow it holds only the latest layout, and emitting a layout equal to the current
     * one does not notify collectors again.
     */
    private val changeLayoutFlow = MutableStateFlow<Layout?>(null)

    override fun getChangeFlow(): Flow<Layout> {
        // The flow starts with null until the first layout is emitted
        @Suppress("UNCHECKED_CAST")
        return changeLayoutFlow as Flow<Layout>
    }

    override suspend fun updateLayout(layout: Layout) {
        changeLayoutFlow.emit(layout)
    }
}
