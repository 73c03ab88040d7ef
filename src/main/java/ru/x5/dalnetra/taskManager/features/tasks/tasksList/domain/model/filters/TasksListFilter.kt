/*
 * Models the task-list filters as a sealed set of four variants, each with an id, a label and its
 * options. TaskType and Assignee wrap the shared Option in extra data. Being sealed, a when over a
 * filter covers all four variants without an else branch.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters

sealed interface TasksListFilter {
    val id: String
    val label: String

    /**
     * Фильтр списка задач по отделу
     */
    data class Department(
        override val id: String,
        override val label: String,
        val checkAllLabel: String,
        val options: List<Option>
    ) : TasksListFilter

    /**
     * Фильтр списка задач по статусу
     */
    data class Status(
        override val id: String,
        override val label: String,
        val options: List<Option>
    ) : TasksListFilter

    /**
     * Фильтр списка задач по типу задачи
     */
    data class TaskType(
        override val id: String,
        override val label: String,
        val checkAllLabel: String,
        val options: List<MetaOption>
    ): TasksListFilter {
        /**
         * Pairs an option with the number of tasks it covers, for display beside that option.
         */
        data class MetaOption(
            val option: Option,
            val taskCount: Int
        )
    }

    /**
     * Фильтр списка задач по исполнителю
     */
    data class Assignee(
        override val id: String,
        override val label: String,
        val withoutAssignee: WithoutAssignee,
        val options: List<MetaOption>
    ) : TasksListFilter {
        data class MetaOption(
            val option: Option,
            val position: String,
            val photo: String?
        )

        /**
         * Text for the no-assignee choice, kept apart from the options list because it has no
         * Option id.
         */
        data class WithoutAssignee(
            val label: String,
            val description: String,
        )
    }

    /**
     * Not a data class, so two Options with equal id and label are still unequal, and that
     * identity equality carries into every MetaOption that holds one.
     */
    open class Option(
        open val id: String,
        open val label: String
    )
}
