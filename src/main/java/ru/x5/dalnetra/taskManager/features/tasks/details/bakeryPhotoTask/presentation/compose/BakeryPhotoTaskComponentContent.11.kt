/*
 * Renders a design-time preview of the bakery photo task screen from a hand-built, fixed component
 * state. It builds one BakeryPhotoTaskComponent.State with the returned-to-work content, one
 * footer variant, task info, three images and a recognized ML result. It then passes that state to
 * BaseContent with a task-info slot. Nothing here loads data, and every value is a literal.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryResultML
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskExtraInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo

@Composable
@Preview
private fun BakeryPhotoTaskComponent.BakerResultMLPreview() {
    // Reused as the toolbar label, so the preview shows this string in the toolbar while
    // numberTask holds a separate value.
    val testNumberTask = "test_number_task"
    // Loading is off, so the content is drawn rather than a loading state; scheduledDate and the
    // task info status are null, showing how the screen renders with those fields absent.
    val testState = BakeryPhotoTaskComponent.State(
        numberTask = "1234",
        labelToolbar = testNumberTask,
        isLoading = false,
        contentState = UiBakeryPhotoTaskState.RETURN_TO_WORK,
        footerState = UiBakeryPhotoTaskFooterState.REJECT_UNACTIVE_CHECK_FINISH,
        taskInfoState = UiBakeryTaskInfo(
            priority = TaskPriority.LOW,
            state = TaskState.REOPENED,
            scheduledDate = null,
            number = "Распознавнаие печей",
            extraInfo = UiBakeryTaskExtraInfo(location = "", number = ""),
            status = null,
        ),
        task_shortDescription = "Инструкция. Используйте стандартные крепления для воблеров...</p>",
        images = listOf(
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQAMvKCuQZy2JNgaNO_QoDjcdvCuqgDZodPjPLNyUX8Umm6chrLMSk_W-s&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTtl4SrJK-aFYcTf7W1G3f43aRlqiG01V3lrIqr33kAaRrmtnZqX2-c5uMA&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRozXGhK6u3QUaDCZM4nRWlFxPvhdF3iNgh7qg7bNGIpu_F3jsbY1ZcNU89&s=10",
        ),
        bakeryResultML = UiBakeryResultML(
            status = RecognitionStatus.RECOGNIZED,
            shortDescription = "Успех распознавания:• Марка печи - Unox NEW• Кол-во камер - 2• Тип камер - Малая+Большая Если оборудование распознано не корректно, сделайте фотографии повторно и отправьте задачу на проверку.",
            imglink = "data create",
        ),
    )

    // BaseContent receives the full state plus the slot content; the plain Modifier adds no extra
    // layout.
    BaseContent(
        state = testState,
        content = {
            testState.taskInfoState?.let {
                // Drawn only when taskInfoState is non-null; the state above always sets it, so
                // this section always appears in the preview.
                TaskInfoContent(
                    infoState = it
                )
            }
        },
        modifier = Modifier,
    )
}
