package ru.x5.dalnetra.taskManager.features.temporaryStore.data.api

import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.response.TemporaryStoreAssignmentResponse

/**
 * Null means no assignment exists; implementations return it for not-found instead of throwing.
 */
interface TemporaryStoreApi {
    /**
     * Null when the assignment is absent (not found); other error codes propagate as [AuraHttpClientException.ClientRequestException].
     * */
    suspend fun getAssignment(employeeId: Long): TemporaryStoreAssignmentResponse?
}
