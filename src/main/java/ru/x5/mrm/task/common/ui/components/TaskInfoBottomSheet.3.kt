/*
 * Renders the task info bottom sheet in Compose previews under both the light and dark app theme.
 * Both previews wrap the same private sample composable, so changing the sample data updates both
 * at once.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.task.common.ui.model.UiTaskEmployee
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.model.UiTaskType

/**
 * Light variant of the shared sample; it differs from the dark preview only in the useDarkTheme
 * flag.
 */
@Preview
@Composable
fun TaskInfoBottomSheetLightPreview() {
    AppTheme(
        useDarkTheme = false
    ) {
        TaskInfoPreview()
    }
}

/**
 * Dark variant, paired with the light preview so both palettes can be compared on the same data.
 */
@Preview
@Composable
fun TaskInfoBottomSheetDarkPreview() {
    AppTheme(
        useDarkTheme = true,
    ) {
        TaskInfoPreview()
    }
}

// Sample task data for the previews; subtype, source and description keep their defaults.
@Composable
private fun TaskInfoPreview() {
    // Both dates come from LocalDateTime.now() when the sample is built, so the shown times change
    // on each preview render; each employee's second and third arguments are passed by position
    // between named ones.
    TaskInfoBottomSheet(
        data = UiTaskInfo(
            id = "",
            type = UiTaskType(
                code = UiTaskType.TypeCode.MANUAL_TASK,
                title = "Задача",
                description = "Описание типа задачи",
            ),
            state = UiTaskState.PROGRESS,
            priority = UiTaskPriority.CRITICAL,
            department = UiDepartment(
                id = 0,
                type = UiDepartmentType.FRUIT,
                subTypeTitle = "Овощи и фрукты",
                divisionCode = null
            ),
            assignee = UiTaskEmployee(
                id = 1,
                "employee2@company.example",
                "",
                name = "Мария",
                secondName = "Кузнецова",
                lastName = "Андреевна"
            ),
            creator = UiTaskEmployee(
                id = 0,
                "employee1@company.example",
                "",
                name = "Елена",
                secondName = "Соколова",
                lastName = "Викторовна",
            ),
            estimatedForDate = LocalDateTime.now(),
            createdAtDate = LocalDateTime.now()
        )
    )
}
