/*
 * Models the tasks section as one of two shapes: administration and employee task counts, or a
 * list of upcoming tasks with a count.
 */
package ru.x5.una.features.main.presentation.v2.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTask
import ru.x5.una.ui.utils.error.UiError

/**
 * Being sealed, a when over TasksState can cover both variants exhaustively without an else
 * branch.
 */
sealed interface TasksState {
    /**
     * Both counts are nullable, so null stays distinct from zero.
     */
    data class AdministrationTasksState(
        val administrationTasksCount: Int? = null,
        val employeeTasksCount: Int? = null,
        val isLoading: Boolean = false,
        val loadingError: UiError? = null,
    ) : TasksState

    /**
     * Unlike the administration variant, this one has no loading flag, and tasksCount is stored
     * apart from tasks.size.
     */
    data class UpcomingTasksState(
        val tasks: SnapshotStateList<UiUserUpcomingTask> = mutableStateListOf(),
        val tasksCount: Int? = null,
        val isLoadingError: UiError? = null,
    ) : TasksState
}
