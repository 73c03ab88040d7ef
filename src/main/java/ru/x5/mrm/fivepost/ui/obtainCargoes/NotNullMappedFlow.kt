/*
 * Turns a flow of nullable point-info entities into a non-null flow by skipping nulls.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

class NotNullMappedFlow(
    private val source: Flow<FivePostPointInfoEntity?>
) : Flow<FivePostPointInfoEntity> {

    /**
     * Each collect collects the source again. A source that emits only nulls gives a flow that
     * completes without emitting.
     */
    override suspend fun collect(collector: FlowCollector<FivePostPointInfoEntity>) {
        // Forwards only non-null values
        source.collect { value -> value?.let { collector.emit(it) } }
    }
}
