/*
 * Turns a finish state into the localized title and body text for the finish bottom sheet. The
 * title depends only on the state. The body also depends on whether the caller has the diff-check
 * view permission. Both functions are suspend because they load string resources through
 * getString, so they must be called from a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__count_is_not_done_proceed_finish_sheet_admin_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__count_is_not_done_proceed_finish_sheet_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__count_is_not_done_proceed_finish_sheet_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__finish_sheet_admin_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__finish_sheet_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__finish_sheet_title
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskFinishState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskFinishState.ReadyToFinish
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskFinishState.ReadyToFinishHasNotProcessedProducts

/**
 * This is a subject `when` used as an expression with no else branch, so it compiles only while
 * these two states cover every value of the type.
 */
suspend fun LocalInventoryTaskFinishState.getFinishBottomSheetTitle(): String =
    when (this) {
        ReadyToFinish -> getString(
            Res.string.local_inventory__finish_sheet_title
        )

        ReadyToFinishHasNotProcessedProducts -> getString(
            Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_title
        )
    }

/**
 * Each state picks its permission-specific text first. The plain branch after it catches the case
 * without permission. For example, ReadyToFinish with the flag true returns the admin text, and
 * with the flag false it falls through to the plain text. Swapping a pair of branches would make
 * the admin text unreachable. A subjectless `when` is not checked for exhaustiveness, so any other
 * state reaches the else branch and throws NoWhenBranchMatchedException.
 */
suspend fun LocalInventoryTaskFinishState.getFinishBottomSheetText(hasDiffCheckViewPermission: Boolean): String =
    when {
        this == ReadyToFinish && hasDiffCheckViewPermission -> getString(
            Res.string.local_inventory__finish_sheet_admin_text
        )

        this == ReadyToFinish -> getString(Res.string.local_inventory__finish_sheet_text)
        this == ReadyToFinishHasNotProcessedProducts && hasDiffCheckViewPermission -> getString(
            Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_admin_text
        )

        this == ReadyToFinishHasNotProcessedProducts -> getString(Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_text)
        else -> throw NoWhenBranchMatchedException()
    }
