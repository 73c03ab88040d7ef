/*
 * Keeps the task acceptance status and the session owner in memory to satisfy the
 * TaskAcceptanceRepository contract. getStatus and setStatus wait a fixed delay before they read
 * or write. The observe methods expose the same state flows at once, so observers see a new status
 * only after the setStatus delay ends.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.repository.fake

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository

class FakeTaskAcceptanceRepositoryImpl : TaskAcceptanceRepository {

    companion object {
        private const val FAKE_GET_DELAY_MS = 3_000L
        private const val FAKE_SET_DELAY_MS = 2_500L
    }

    /**
     * The status starts as PAUSED. ownerState starts null, and nothing here ever changes it.
     */
    private val state = MutableStateFlow(TaskAcceptanceStatus.PAUSED)
    private val ownerState = MutableStateFlow<String?>(null)

    override suspend fun getStatus(): TaskAcceptanceStatus = withContext(Dispatchers.IO) {
        delay(FAKE_GET_DELAY_MS)
        state.value
    }

    override suspend fun setStatus(status: TaskAcceptanceStatus): TaskAcceptanceStatus =
        withContext(Dispatchers.IO) {
            delay(FAKE_SET_DELAY_MS)
            state.update { status }
            status
        }

    override fun observeSessionOwner(): Flow<String?> = ownerState.asStateFlow()

    override fun observeStatus(): Flow<TaskAcceptanceStatus> = state.asStateFlow()
}
