/*
 * Renders the task info bottom sheet in Compose previews, once with HaloTheme given false and once
 * with true. Both previews call one shared builder, so the same sample task appears under each
 * theme.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

@Preview
@Composable
private fun TaskInfoBottomSheetLightPreview() {
    HaloTheme(false) {
        TaskInfoPreview()
    }
}

/**
 * Same as the light preview except that HaloTheme receives true, so any difference between the two
 * renders comes from the theme alone.
 */
@Preview
@Composable
private fun TaskInfoBottomSheetDarkPreview() {
    HaloTheme(true) {
        TaskInfoPreview()
    }
}

@Composable
private fun TaskInfoPreview() {
    // The sample task has an empty description and empty avatar URLs, and the owner and assignee
    // have different ids (1 and 0). Both timestamps come from LocalDateTime.now() when the preview
    // composes, so the times shown change from one render to the next and the two values may
    // differ slightly.
    TaskInfoBottomSheet(
        data = UiTaskInfo(
            description = "",
            type = UiTaskTypeWrapper(
                type = UiTaskType.MANUAL_TASK,
                name = "Задача",
                description = "Описание типа задачи",
            ),
            state = UiTaskState.PROGRESS,
            priority = UiTaskPriority.CRITICAL,
            department = UiDepartment(UiDepartmentType.FRUIT, "Овощи и фрукты"),
            owner = UiTaskEmployee(
                id = 1,
                email = "olga.s@mail.example",
                avatarUrl = "",
                firstName = "Ольга",
                lastName = "Смирнова",
                middleName = "Андреевна",
            ),
            assignee = UiTaskEmployee(
                id = 0,
                email = "maria.k@mail.example",
                avatarUrl = "",
                firstName = "Мария",
                lastName = "Кузнецова",
                middleName = "Сергеевна",
            ),
            createdAt = LocalDateTime.now(),
            updatedAt = LocalDateTime.now(),
        ),
    )
}
