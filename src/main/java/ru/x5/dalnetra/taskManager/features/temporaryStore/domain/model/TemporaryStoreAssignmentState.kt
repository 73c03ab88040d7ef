/*
 * Represents the assignment result as either no assignment or an assignment carrying its
 * TemporaryStoreAssignment details.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model

import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment

sealed interface TemporaryStoreAssignmentState {
    data object NoAssignment : TemporaryStoreAssignmentState
    data class Assigned(val assignment: TemporaryStoreAssignment) : TemporaryStoreAssignmentState
}
