/*
 * Supplies temporary store assignment states from a fixed in-memory list. A single
 * MutableStateFlow holds the current state. getAssignment reads it once, and observeAssignment
 * exposes it read-only. refreshAssignment moves to the next list entry, writes it into the flow
 * and returns it, so observers see every refresh.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data.repository.fake

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

class FakeTemporaryStoreRepositoryImpl : TemporaryStoreRepository {

    private val logger = Logger.withTag("FakeTemporaryStoreRepository")
    /**
     * Order matters: index 0 is the starting state, and refreshes step through the other entries
     * and then wrap back to index 0.
     */
    private val states = listOf(
        TemporaryStoreAssignmentState.NoAssignment,
        TemporaryStoreAssignmentState.Assigned(assignment(TemporaryStoreStatus.PENDING)),
        TemporaryStoreAssignmentState.Assigned(assignment(TemporaryStoreStatus.ACTIVE)),
        TemporaryStoreAssignmentState.Assigned(assignment(TemporaryStoreStatus.WIND_DOWN)),
    )
    private val state = MutableStateFlow<TemporaryStoreAssignmentState>(states.first())
    /**
     * Starts at 1 because the flow already holds index 0, so the first refresh yields the PENDING
     * entry.
     */
    private var nextStateIndex = 1

    override suspend fun getAssignment(): TemporaryStoreAssignmentState = withContext(Dispatchers.IO) {
        state.value
    }

    override fun observeAssignment(): Flow<TemporaryStoreAssignmentState> {
        return state.asStateFlow()
    }

    // Cycles through the fixed list of states on every refresh.
    override suspend fun refreshAssignment(): TemporaryStoreAssignmentState =
        withContext(Dispatchers.IO) {
            val nextState = states[nextStateIndex]
            // Wraps with modulo over the four entries. Successive refreshes return indices 1, 2,
            // 3, 0, 1, so the fourth refresh gives NoAssignment again.
            nextStateIndex = (nextStateIndex + 1) % states.size
            state.value = nextState
            logger.d { "Temporary store assignment changed: state=$nextState" }
            nextState
        }

    /**
     * Every assignment gets the same fixed field values and differs only in status. The final flag
     * is false only for PENDING.
     */
    private fun assignment(status: TemporaryStoreStatus): TemporaryStoreAssignment {
        return TemporaryStoreAssignment(
            status,
            10L,
            "681",
            "Продуктовый",
            "ул. Примерная, 1",
            "Europe/Moscow",
            5L,
            "00504",
            "Основной магазин",
            "Продавец-кассир",
            "2026-07-30T08:00:00Z",
            "2026-07-30T20:00:00Z",
            3_600,
            status != TemporaryStoreStatus.PENDING,
        )
    }
}
