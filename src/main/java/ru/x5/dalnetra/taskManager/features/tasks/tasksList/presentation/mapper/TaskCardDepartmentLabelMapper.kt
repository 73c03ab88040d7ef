/*
 * Chooses the department text for a task card: the backend department string when it is non-blank
 * after trimming, otherwise, only when the caller allows it, a localized label picked by task
 * type, otherwise nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.features_tasks_list__task_type_info_center
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

object TaskCardDepartmentLabelMapper {
    sealed interface Label {
        data class Backend(val text: String) : Label
        data class Localized(val res: StringResource) : Label
        data object None : Label
    }

    fun label(
        department: String,
        taskType: TaskType,
        allowTypeFallback: Boolean,
    ): Label {
        // Trimming first makes a whitespace-only department count as absent, so "  " with
        // allowTypeFallback true gives Localized for INFO_CENTER and None for any other type.
        val dep = department.trim().takeIf(String::isNotEmpty)
        if (dep != null) return Label.Backend(dep)
        if (!allowTypeFallback) return Label.None
        return fallbackLabelRes(taskType)?.let(Label::Localized) ?: Label.None
    }

    private fun fallbackLabelRes(taskType: TaskType): StringResource? = when (taskType) {
        TaskType.INFO_CENTER -> Res.string.features_tasks_list__task_type_info_center
        else -> null
    }
}
