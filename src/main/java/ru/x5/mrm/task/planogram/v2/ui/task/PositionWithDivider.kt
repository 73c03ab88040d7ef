/*
 * Renders one planogram position as a full-width column holding a PositionCard and, between items,
 * a divider. Photo taps and card taps both post events carrying position.id, so the view model
 * tells them apart only by event type. The divider check reads uiState.positions, so index must be
 * this position's index within that same list.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramPosition
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState

private class PositionWithDivider(
    private val viewModel: BaseScreenViewModelInterface<PlanogramTaskUIEvent, PlanogramTaskUIState>,
    private val position: UiPlanogramPosition,
    private val index: Int,
    private val uiState: PlanogramTaskUIState
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PositionCard(
                position = position,
                onPhotoClick = {
                    viewModel.postEvent(
                        PlanogramTaskUIEvent.PositionPhotoClick(
                            positionId = position.id
                        )
                    )
                },
                modifier = Modifier.clickable {
                    // The whole-card click comes from this modifier, while the photo click arrives
                    // separately through onPhotoClick above.
                    viewModel.postEvent(
                        PlanogramTaskUIEvent.PositionCardClick(
                            positionId = position.id
                        )
                    )
                }
            )
            // No divider after the last position
            if (index != uiState.positions.size - 1) {
                // With three positions, indexes 0 and 1 get a divider inset 96 dp from the start
                // and index 2 gets none; any index at or above the list size still gets one.
                ContentDivider(start = 96.dp)
            }
        }
    }
}
