/*
 * Reads, watches and refreshes the current temporary store assignment, with local storage as the
 * single source. Reads and observation come straight from storage on the IO dispatcher. A refresh
 * asks the API for the signed-in user's assignment, saves the result (absence included) and
 * returns it. One shared conversion turns a nullable stored assignment into Assigned or
 * NoAssignment, so all paths report the same state.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.temporaryStore.TemporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.TemporaryStoreApi
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.mapper.TemporaryStoreAssignmentResponseMapper
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

internal class TemporaryStoreRepositoryImpl(
    private val api: TemporaryStoreApi,
    private val userInfoStorage: UserInfoFlowStorage,
    private val storage: TemporaryStoreStorage,
) : TemporaryStoreRepository {

    private val logger = Logger.withTag("TemporaryStoreRepository")
    /**
     * Serialises refreshes so concurrent calls cannot interleave their fetch and save steps and
     * leave an older response stored last.
     */
    private val refreshMutex = Mutex()

    override suspend fun getAssignment(): TemporaryStoreAssignmentState = withContext(Dispatchers.IO) {
        storage.get().toState()
    }

    override fun observeAssignment(): Flow<TemporaryStoreAssignmentState> = storage.observe()
        .map { it.toState() }
        .flowOn(Dispatchers.IO)

    override suspend fun refreshAssignment(): TemporaryStoreAssignmentState = withContext(Dispatchers.IO) {
        refreshMutex.withLock {
            val user = userInfoStorage.getOrNull()
            if (user == null) {
                logger.d("Temporary store assignment refresh skipped: user is unavailable")
                // With no user there is nothing to request, so the cached value is returned
                // unchanged instead of being cleared.
                return@withLock storage.get().toState()
            }

            logger.d("Temporary store assignment refresh started")
            val assignment = api.getAssignment(user.id)?.let(TemporaryStoreAssignmentResponseMapper::invoke)
            // A null API response is saved as null, which clears any earlier assignment, so
            // observers then receive NoAssignment.
            storage.save(assignment)
            logger.d("Temporary store assignment refresh completed: assignmentPresent=${assignment != null}")
            assignment.toState()
        }
    }

    private fun TemporaryStoreAssignment?.toState(): TemporaryStoreAssignmentState = when (this) {
        is TemporaryStoreAssignment -> TemporaryStoreAssignmentState.Assigned(this)
        null -> TemporaryStoreAssignmentState.NoAssignment
    }
}
