/*
 * Shows a pending-transaction block for a local inventory task substatus by mapping the substatus
 * to a title, text and icon and handing them to PendingTransactionBlock. Title and text come from
 * composable stringResource lookups, and a substatus with no mapping makes the composable return
 * early and draw nothing. The refresh button appears only when the caller allows it and the
 * substatus is CHECK_DIFF_CALC. When that substatus has the button hidden, a loader is shown
 * instead.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.substatusContent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__check_diff_calc_substatus_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__check_diff_calc_substatus_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

@Composable
internal fun SubstatusPendingTransactionContent(
    taskSubstatus: LocalInventoryTaskSubstatus,
    showRefreshButton: Boolean,
    modifier: Modifier = Modifier,
    onRefreshButtonClick: () -> Unit = {}
) {
    // Если в подстатучсе заголовок и текст пусто - значит он нам не нужен
    val title = pendingTransactionTitle(taskSubstatus) ?: return
    // Both helpers map the same three substatuses, so title and text are either both present or
    // both null, and either null ends composition here.
    val text = pendingTransactionText(taskSubstatus) ?: return
    val icon = getIcon(taskSubstatus)
    // Shadows the parameter, so later lines see the narrowed value. For example, true with
    // WAITING_COMPLETION_IN_GK becomes false.
    val showRefreshButton = showRefreshButton && hasRefreshStatus(taskSubstatus)
    // For CHECK_DIFF_CALC the loader and the button exclude each other: the caller passing false
    // gives a loader, and true gives the button without a loader. Every other substatus gets
    // neither.
    val showLoader = taskSubstatus == LocalInventoryTaskSubstatus.CHECK_DIFF_CALC && !showRefreshButton

    PendingTransactionBlock(
        title = title,
        text = text,
        showRefreshButton = showRefreshButton,
        showLoader = showLoader,
        modifier = modifier,
        onButtonClick = onRefreshButtonClick,
        icon = icon
    )
}

/**
 * Only the three mapped substatuses reach this call, so clock covers CHECK_DIFF_CALC and
 * REQUESTED_COMPLETION_IN_GK.
 */
private fun getIcon(taskSubstatus: LocalInventoryTaskSubstatus): ImageVector {
    return when (taskSubstatus) {
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> HaloIcons.X24.exclamation
        else -> HaloIcons.X24.clock
    }
}

/**
 * Only CHECK_DIFF_CALC can ever show the refresh button, whatever the caller passes.
 */
private fun hasRefreshStatus(taskSubstatus: LocalInventoryTaskSubstatus): Boolean {
    return taskSubstatus == LocalInventoryTaskSubstatus.CHECK_DIFF_CALC
}

@Composable
private fun pendingTransactionTitle(taskSubstatus: LocalInventoryTaskSubstatus): String? {
    return when (taskSubstatus) {
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> stringResource(Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title)
        LocalInventoryTaskSubstatus.CHECK_DIFF_CALC -> stringResource(Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_title)
        LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK -> stringResource(Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title)
        else -> null
    }
}

/**
 * Keep these branches in step with the title helper; a substatus mapped in one helper but not the
 * other would still be hidden by the early returns.
 */
@Composable
private fun pendingTransactionText(taskSubstatus: LocalInventoryTaskSubstatus): String? {
    return when (taskSubstatus) {
        LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> stringResource(Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text)
        LocalInventoryTaskSubstatus.CHECK_DIFF_CALC -> stringResource(Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_text)
        LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK -> stringResource(Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text)
        else -> null
    }
}

/**
 * Two cases render: CHECK_DIFF_CALC with the button off shows the clock icon and a loader, and
 * WAITING_COMPLETION_IN_GK shows the exclamation icon with no loader or button.
 */
@Composable
@Preview
private fun Preview() {
    HaloTheme {
        Column(Modifier.imePadding()) {

            SubstatusPendingTransactionContent(
                taskSubstatus = LocalInventoryTaskSubstatus.CHECK_DIFF_CALC,
                showRefreshButton = false,
            )

            SubstatusPendingTransactionContent(
                taskSubstatus = LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK,
                showRefreshButton = false,
            )
        }
    }
}
