/*
 * Wraps a downstream collector so that each emitted list of write-off items is forwarded together
 * with the repository's next-page flag, read at the moment of emission.
 */
package ru.x5.mrm.writeOff.data

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks

class WriteOffPairCollector(
    private val collector : FlowCollector<Pair<List<WriteOffItemWithStacks>, Boolean>>,
    private val repository: WriteOffRepository
) : FlowCollector<List<WriteOffItemWithStacks>> {

    override suspend fun emit(value: List<WriteOffItemWithStacks>) {
        val pair = Pair(value, repository.isNextPageExist.get())
        collector.emit(pair)
    }
}
