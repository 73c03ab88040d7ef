/*
 * Draws one planogram position as a full-width column: the position card, whose click and photo
 * click each send an intent with the position's id, then a divider unless it is the list's last
 * entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition

/**
 * Position card followed by a divider, except for the last position.
 */
@Composable
internal fun BoxScope.PositionBoxContent(
    onIntent: (Intent) -> Unit,
    position: UiPlanogramPosition,
    index: Int,
    uiState: State,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        PositionCard(
            position = position,
            modifier = Modifier.clickable(
                onClick = remember(onIntent, position) {
                    // Remembered under onIntent and position, so the same action object is kept
                    // across recompositions and is rebuilt only when either key changes.
                    PositionCardClickAction(onIntent = onIntent, position = position)
                },
            ),
            onPhotoClick = remember(onIntent, position) {
                // Keyed the same way as the card click, but this action sends the photo-click
                // intent.
                PositionPhotoClickAction(onIntent = onIntent, position = position)
            },
        )
        // The divider is skipped only when index equals the last index of uiState.positions; with
        // three positions, indices 0 and 1 get a divider and 2 does not.
        if (index != uiState.positions.size - 1) {
            LegacyContentDivider(
                startIndent = 96.dp,
            )
        }
    }
}
