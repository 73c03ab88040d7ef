/*
 * Turns the stored item flow into a flow of (items, hasNextPage) pairs; each collection subscribes
 * upstream through a new pair collector bound to the given repository.
 */
package ru.x5.mrm.writeOff.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks

class WriteOffPairFlow(
    private val flow: Flow<List<WriteOffItemWithStacks>>,
    private val repository: WriteOffRepository
) : Flow<Pair<List<WriteOffItemWithStacks>, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<WriteOffItemWithStacks>, Boolean>>) {
        flow.collect(WriteOffPairCollector(collector, repository))
    }
}
