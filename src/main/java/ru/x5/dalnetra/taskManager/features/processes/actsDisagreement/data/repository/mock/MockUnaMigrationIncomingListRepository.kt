/*
 * Holds the incoming list in a state flow that load fills with generated items after a 500 ms
 * pause, with the item count chosen by the status filters passed in; subscribeOnIncomingList and
 * the public incomingList expose the same state read-only. createAct hands out increasing ids from
 * a counter kept for the life of the instance. The flow starts empty, so collectors see an empty
 * list until the first load completes. Generated items are the same across loads apart from their
 * timestamps.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.mock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

/** Mock implementation of UnaMigrationIncomingListRepository */
internal class MockUnaMigrationIncomingListRepository : UnaMigrationIncomingListRepository {

    private val _incomingList = MutableStateFlow<List<UnaMigrationIncoming>>(emptyList())
    val incomingList: StateFlow<List<UnaMigrationIncoming>> = _incomingList.asStateFlow()

    /**
     * Next id createAct returns; it lives per instance and starts over at 1000 when the repository
     * is recreated.
     */
    private var actIdCounter = 1000L

    override suspend fun load(statuses: Array<String>) {
        println("[MockIncomingList] load called with statuses: ${statuses.toList()}")
        MockHelper.simulateNetwork(500)

        // Mock logic: return different sets based on status filters
        val openedStatuses = listOf("CREATED", "OPEN", "PROCESS")
        val closedStatuses = listOf("PART", "APPR", "REJECTED", "EXPIRED", "FIN", "DEL")

        // Open statuses win: a filter containing any open status yields five items even if closed
        // ones are present, e.g. ["FIN", "OPEN"] gives 5, ["FIN"] gives 3, and ["open"] gives none
        // because matching is case-sensitive; an empty filter also gives five.
        val mockIncomings =
            when {
                statuses.isEmpty() -> createMockIncomings(5)
                statuses.any { it in openedStatuses } -> createMockIncomings(5)
                statuses.any { it in closedStatuses } -> createMockIncomings(3)
                else -> emptyList()
            }

        println("[MockIncomingList] Creating ${mockIncomings.size} items")
        // Replacing the value notifies collectors, though StateFlow drops a value equal to the
        // current one.
        _incomingList.value = mockIncomings
        println(
            "[MockIncomingList] Flow now contains ${_incomingList.value.size} items, isStateFlow=$_incomingList is MutableStateFlow=${_incomingList is MutableStateFlow}"
        )
    }

    override fun subscribeOnIncomingList(): Flow<List<UnaMigrationIncoming>> =
        _incomingList.asStateFlow()

    /**
     * The arguments are ignored; the post-increment returns the value before adding one, so ids
     * come out 1000, 1001, 1002 in call order.
     */
    override suspend fun createAct(invoiceId: Long, type: String, status: String, positionsType: String): Long {
        MockHelper.simulateNetwork(300)
        return actIdCounter++
    }

    /**
     * Item at index i gets id i + 1, invoiceNo INV-(1000 + i), ttn TTN-(2000 + i) and invoiceId
     * 8000 + i; supplier names alternate between two values, and the flags follow i modulo 2, 3
     * and 4, so index 0 has every flag set; every item gets status CREATED through "new".
     */
    private fun createMockIncomings(count: Int): List<UnaMigrationIncoming> =
        List(count) { index ->
            UnaMigrationIncoming(
                id = (index + 1).toLong(),
                invoiceNo = "INV-${1000 + index}",
                ttn = "TTN-${2000 + index}",
                invoiceId = 8000L + index,
                invoiceDate = MockHelper.getNow(),
                subName = if (index % 2 == 0) "ООО Поставщик 1" else "ООО Поставщик 2",
                hasClaims = index % 2 == 0,
                hasPhoto = true,
                hasProblemProduct = index % 3 == 0,
                hasGoodProduct = index % 4 == 0,
                status = MockHelper.createActDisagreementStatus("new")
            )
        }
}
