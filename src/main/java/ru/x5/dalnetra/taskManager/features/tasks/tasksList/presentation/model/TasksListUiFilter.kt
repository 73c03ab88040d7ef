/*
 * Holds the screen state of one task-list filter: its id, label, the set of applied values, and a
 * variant that carries the options shown for that filter kind. Because Variant is sealed, a `when`
 * over it can cover status, task type, assignee and department exhaustively.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter.Option
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId

data class TasksListUiFilter(
    val id: TasksListFilterId,
    val appliedValues: SnapshotStateSet<String>,
    val label: String,
    val variant: Variant
) {
    sealed interface Variant {

        data class Status(
            val options: SnapshotStateList<Option>
        ) : Variant

        data class TaskType(
            val checkAllLabel: String,
            val metaOptions: SnapshotStateList<MetaOption>
        ) : Variant {

            data class MetaOption(
                val option: Option,
                val taskCount: String
            )
        }

        data class Assignee(
            val withoutAssignee: WithoutAssignee,
            val metaOptions: SnapshotStateList<MetaOption>
        ) : Variant {

            data class WithoutAssignee(
                val label: String,
                val description: String
            )

            data class MetaOption(
                val option: Option,
                val position: String,
                val photo: String?
            )
        }

        /**
         * Like TaskType it carries a check-all label, but its options are plain, with no extra
         * data.
         */
        data class Department(
            val checkAllLabel: String,
            val options: SnapshotStateList<Option>
        ) : Variant
    }
}
