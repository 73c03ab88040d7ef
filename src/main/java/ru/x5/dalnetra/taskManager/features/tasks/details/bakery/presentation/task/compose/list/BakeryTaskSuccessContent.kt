/*
 * Appends a loaded bakery task's rows to a lazy list: an optional banner, the filters, one
 * empty-state row when no group is left, then each group's optional header and its positions.
 * Every row gets a key built from the constants below, so Compose keeps item state while rows come
 * and go. Group expansion is read from and written to positionGroupsState directly; every other
 * action leaves through postIntent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__empty_positions
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filtered_empty
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__manually_added_group
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__reset_filters

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryPositionGroupsState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.UiBakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem.BakeryPositionItem
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bakeryPositionItem.ExpandableListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.completionReason.BakeryNotFilledReasonBanner
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.filters.BakeryTaskFiltersSection
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionGroup

/**
 * The prefixes keep a group and a position with the same id apart, e.g. id 7 gives
 * "BakeryPositionGroup_7" for the group and "BakeryPosition_7" for the position.
 */
private const val BAKERY_TASK_NOT_FILLED_REASON_KEY = "BakeryTask_NotFilledReason"
private const val BAKERY_TASK_FILTERS_KEY = "BakeryTask_Filters"
private const val BAKERY_TASK_EMPTY_KEY = "BakeryTask_Empty"
private const val BAKERY_POSITION_GROUP_KEY_PREFIX = "BakeryPositionGroup_"
private const val BAKERY_POSITION_KEY_PREFIX = "BakeryPosition_"

/**
 * The loaded task: the not-filled reason of a completed task, the filters, then every position group under
 * its expandable title (a group without a title always shows its positions). The fact editors are shown
 * only while the task is being edited.
 */
internal fun LazyListScope.successContent(
    uiBakeryTask: UiBakeryTask,
    positionGroupsState: BakeryPositionGroupsState,
    isEditing: Boolean,
    postIntent: (Intent) -> Unit,
) {
    // With a null reason no banner row is added, so the filters become the first row.
    uiBakeryTask.notFilledReason?.let { notFilledReason ->
        item(key = BAKERY_TASK_NOT_FILLED_REASON_KEY) {
            BakeryNotFilledReasonBanner(notFilledReason = notFilledReason, modifier = itemModifier())
        }
    }

    // The filter row is added even when every group is filtered out, so filters can still be
    // changed from the empty state.
    item(key = BAKERY_TASK_FILTERS_KEY) {
        // appliedPositionsCount is the size of the selected id set, e.g. three picked positions
        // pass 3.
        BakeryTaskFiltersSection(
            selectedStatus = uiBakeryTask.filter.status,
            statusCounts = uiBakeryTask.statusCounts,
            promoOnly = uiBakeryTask.filter.promoOnly,
            appliedPositionsCount = uiBakeryTask.filter.selectedPositionIds.size,
            onPromoClick = { postIntent(Intent.PromoOnlyClick) },
            onStatusClick = { status -> postIntent(Intent.StatusFilterSelected(status)) },
            onFiltersClick = { postIntent(Intent.PositionFiltersClick) },
            modifier = itemModifier(),
        )
    }

    // A task without positions says so; positions that the filters hide can be brought back.
    if (uiBakeryTask.positionGroups.isEmpty()) {
        item(key = BAKERY_TASK_EMPTY_KEY) {
            // Checks the task's own positions, not the groups: no positions gives the plain
            // message, while positions that form no group mean the filters removed them all.
            if (uiBakeryTask.task.positions.isEmpty()) {
                HaloEmptyState(text = stringResource(Res.string.features_tasks_details_bakery__empty_positions))
            } else {
                HaloEmptyState(
                    text = stringResource(Res.string.features_tasks_details_bakery__filtered_empty),
                    onButtonClick = { postIntent(Intent.ResetFiltersClick) },
                    buttonContent = { Text(stringResource(Res.string.features_tasks_details_bakery__reset_filters)) },
                )
            }
        }
    }

    uiBakeryTask.positionGroups.forEach { group ->
        group.title?.let { title ->
            item(key = "$BAKERY_POSITION_GROUP_KEY_PREFIX${group.id}") {
                // Toggling calls setExpanded on positionGroupsState instead of posting an intent;
                // isExpanded for the same id gives the arrow state.
                ExpandableListItem(
                    text = when (title) {
                        UiBakeryPositionGroup.Title.ManuallyAdded ->
                            stringResource(Res.string.features_tasks_details_bakery__manually_added_group)
                        is UiBakeryPositionGroup.Title.Text -> title.value
                    },
                    expanded = positionGroupsState.isExpanded(group.id),
                    onExpandedChange = { expanded -> positionGroupsState.setExpanded(group.id, expanded) },
                    contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
                )
            }
        }
        // A titled, collapsed group stops after its header; an untitled group has no header to
        // open it, so its positions always show. E.g. a title with isExpanded false adds one row.
        if (group.title != null && !positionGroupsState.isExpanded(group.id)) return@forEach

        // Outside editing each position is passed as a copy with factEditor = null, so the row
        // gets no editor. Keys must be unique across all groups, as a lazy list fails on a
        // repeated key.
        items(items = group.positions, key = { position -> "$BAKERY_POSITION_KEY_PREFIX${position.id}" }) { position ->
            BakeryPositionItem(
                position = if (isEditing) position else position.copy(factEditor = null),
                onClick = { postIntent(Intent.RequiresTaskPreparation.PositionClick(position.id)) },
                onImageClick = { photoUrl -> postIntent(Intent.PositionPhotoClick(photoUrl)) },
                onFactEditorPreparationRequested = { postIntent(Intent.PositionFactEditor.PreparationRequested(position.id)) },
                onFactValueChange = { value -> postIntent(Intent.PositionFactEditor.ValueChanged(position.id, value)) },
                onFactImeDone = { postIntent(Intent.PositionFactEditor.ImeDone(position.id)) },
                onFactIncrement = { postIntent(Intent.PositionFactEditor.Increment(position.id)) },
                onFactDecrement = { postIntent(Intent.PositionFactEditor.Decrement(position.id)) },
                modifier = itemModifier(),
            )
        }
    }
}

/**
 * Composable only to read HaloTheme spacings; headers set their own contentPadding instead.
 */
@Composable
private fun itemModifier(): Modifier =
    Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m1)
