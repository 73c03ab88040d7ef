/*
 * Turns a task substatus into a localized label, in two forms that must be kept in step. The
 * composable string() reads the label during composition through stringResource, and the suspend
 * getString() serves callers outside composition. Both use the same grouping: COUNT and RECOUNT
 * share one label, CHECK_DIFF and CHECK_DIFF_CALC share a second, and the two GK completion
 * substatuses share a third. Any other substatus, NULL_STATUS included, yields an empty string, so
 * callers should check for blank before showing a label.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper

import androidx.compose.runtime.Composable
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__substatus_check_diff
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__substatus_completion_in_gk
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__substatus_count
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

/**
 * This can only be called from composable code, because stringResource reads the current resource
 * environment.
 */
@Composable
fun LocalInventoryTaskSubstatus.string(): String = when (this) {
    LocalInventoryTaskSubstatus.COUNT,
    LocalInventoryTaskSubstatus.RECOUNT -> stringResource(Res.string.features_tasks_details_local_inventory__substatus_count)

    LocalInventoryTaskSubstatus.CHECK_DIFF,
    LocalInventoryTaskSubstatus.CHECK_DIFF_CALC -> stringResource(Res.string.features_tasks_details_local_inventory__substatus_check_diff)

    LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK,
    LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> stringResource(Res.string.features_tasks_details_local_inventory__substatus_completion_in_gk)

    else -> ""
}

/**
 * The inner getString calls do not recurse. This extension takes no arguments, so a call that
 * passes a resource resolves to the imported library function.
 */
suspend fun LocalInventoryTaskSubstatus.getString(): String = when (this) {
    LocalInventoryTaskSubstatus.COUNT,
    LocalInventoryTaskSubstatus.RECOUNT -> getString(Res.string.features_tasks_details_local_inventory__substatus_count)

    LocalInventoryTaskSubstatus.CHECK_DIFF,
    LocalInventoryTaskSubstatus.CHECK_DIFF_CALC -> getString(Res.string.features_tasks_details_local_inventory__substatus_check_diff)

    LocalInventoryTaskSubstatus.REQUESTED_COMPLETION_IN_GK,
    LocalInventoryTaskSubstatus.WAITING_COMPLETION_IN_GK -> getString(Res.string.features_tasks_details_local_inventory__substatus_completion_in_gk)

    else -> ""
}
