/*
 * Holds ready-made composable lambdas for the bakery task screen as values of one object. A few
 * are fixed content: an empty slot, an empty task slot, and the 24-size ArrowLeft and Question
 * icons from HaloIcons. The rest call BakeryTaskScreenContent with a BakeryTaskComponent.State
 * built from fixed sample data covering the loading, error, success, owned-by-account and
 * completed-with-reason cases. Where a task-info slot is given, it receives the BakeryTask and
 * renders BakeryTaskPreviewTaskInfo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Each lambda is a val of an object, so it is created once, on first access to the object, and the
 * same instance is handed out on every later read.
 */
internal object `ComposableSingletons$BakeryTaskContentKt` {

    /**
     * Renders nothing; usable wherever a content slot must be filled but should stay empty.
     */
    internal val `lambda$-1388065515`: @Composable (() -> Unit) = {
    }

    /**
     * Accepts a BakeryTask and ignores it, producing no UI.
     */
    internal val `lambda$-1837277809`: @Composable ((BakeryTask) -> Unit) = {
    }

    internal val `lambda$-1520164404`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.ArrowLeft)
    }

    internal val `lambda$-993309733`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.Question)
    }

    /**
     * Success case with baking-order positions from createBakingOrderPreviewPositionList, wrapped
     * by createPreviewContent; the trailing lambda fills the screen's task-info slot.
     */
    internal val `lambda$-757139649`: @Composable (() -> Unit) = {
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = "3514050", dataState = DataState.Success(
                    content = createPreviewContent(
                        positions = createBakingOrderPreviewPositionList()
                    )
                )
            ),
        ) { task: BakeryTask ->
            BakeryTaskPreviewTaskInfo(task = task)
        }
    }

    /**
     * Task-info rendering kept as its own value, matching the trailing slot used by the success
     * and loading screens.
     */
    internal val `lambda$-1922961443`: @Composable ((BakeryTask) -> Unit) = { task: BakeryTask ->
        BakeryTaskPreviewTaskInfo(task = task)
    }

    /**
     * Loading carries no content, so the only data the screen gets is the task number "3514050".
     */
    internal val `lambda$1243797084`: @Composable (() -> Unit) = {
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = "3514050", dataState = DataState.Loading()
            ),
        ) { task: BakeryTask ->
            BakeryTaskPreviewTaskInfo(task = task)
        }
    }

    internal val `lambda$77975290`: @Composable ((BakeryTask) -> Unit) = { task: BakeryTask ->
        BakeryTaskPreviewTaskInfo(task = task)
    }

    /**
     * Error case with a bare Exception and no trailing lambda, so the task-info slot takes the
     * parameter's default.
     */
    internal val `lambda$-286668400`: @Composable (() -> Unit) = {
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = "3514050", dataState = DataState.Error(
                    error = Exception()
                )
            ),
        )
    }

    /**
     * Same shape as the baking-order success case, but the positions come from
     * createBakingProgramPreviewPositionList.
     */
    internal val `lambda$-1858522423`: @Composable (() -> Unit) = {
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = "3514050", dataState = DataState.Success(
                    content = createPreviewContent(
                        positions = createBakingProgramPreviewPositionList()
                    )
                )
            ),
        ) { task: BakeryTask ->
            BakeryTaskPreviewTaskInfo(task = task)
        }
    }

    internal val `lambda$-1137988885`: @Composable ((BakeryTask) -> Unit) = { task: BakeryTask ->
        BakeryTaskPreviewTaskInfo(task = task)
    }

    /**
     * Differs from the previous screen only by isTaskOwnedByAccount = true, letting the owned and
     * not-owned layouts be compared on identical data.
     */
    internal val `lambda$1557245590`: @Composable (() -> Unit) = {
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = "3514050", isTaskOwnedByAccount = true, dataState = DataState.Success(
                    content = createPreviewContent(
                        positions = createBakingProgramPreviewPositionList()
                    )
                )
            ),
        ) { task: BakeryTask ->
            BakeryTaskPreviewTaskInfo(task = task)
        }
    }

    internal val `lambda$391423796`: @Composable ((BakeryTask) -> Unit) = { task: BakeryTask ->
        BakeryTaskPreviewTaskInfo(task = task)
    }

    internal val `lambda$469698193`: @Composable ((BakeryTask) -> Unit) = { task: BakeryTask ->
        BakeryTaskPreviewTaskInfo(task = task)
    }

    /**
     * Completed case: one UiNotFilledReason supplies completedAt, reason and comment, which are
     * copied into the task, whose state is set to COMPLETED. The same object is also set as
     * notFilledReason on the content, so both places show equal values. The task number is read
     * from content.task.taskId rather than fixed, keeping the header in step with the task.
     */
    internal val `lambda$-392005005`: @Composable (() -> Unit) = {
        val notFilledReason = UiNotFilledReason(
            completedAt = LocalDateTime(
                year = 2026,
                month = 8,
                day = 20,
                hour = 14,
                minute = 30,
            ),
            reason = BakeryNotFilledReason.NO_TIME,
            comment = "Не хватило сотрудников для выполнения плана",
        )
        val content = createPreviewContent(positions = createBakingOrderPreviewPositionList())
        BakeryTaskScreenContent(
            state = BakeryTaskComponent.State(
                taskNumber = content.task.taskId, isTaskOwnedByAccount = true, dataState = DataState.Success(
                    content = content.copy(
                        task = content.task.copy(
                            state = TaskState.COMPLETED, completedAt = notFilledReason.completedAt, reason = notFilledReason.reason, comment = notFilledReason.comment
                        ), notFilledReason = notFilledReason
                    )
                )
            ),
        ) { task: BakeryTask ->
            BakeryTaskPreviewTaskInfo(task = task)
        }
    }
}
