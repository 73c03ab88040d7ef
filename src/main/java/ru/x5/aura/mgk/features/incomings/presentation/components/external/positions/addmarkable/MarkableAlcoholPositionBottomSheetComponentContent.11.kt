/*
 * Renders the action buttons of a markable alcohol position for preview. It builds a fixed
 * bottom-sheet state around the caller's item and without-CIS info, then passes that state to
 * ActionButtons.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.runtime.Composable
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo

// Preview content for the action buttons of a position without CIS, with no-op callbacks.
@Composable
private fun PreviewActionButtonsWithoutCisContent(
    item: MarkableAlcoholPositionItem,
    withoutCisInfo: MarkableAlcoholPositionWithoutCisInfo,
) {
    // Only item and withoutCisInfo come from the caller. The id of 1, the previewPosition()
    // position and the actual quantity of 2.0 stay the same on every call.
    val state =
        MarkableAlcoholPositionBottomSheetComponent
            .State(
                id = 1L,
                position = previewPosition(),
                item = item,
                withoutCisInfo = withoutCisInfo,
                actualQuantity = 2.0,
            )

    // Every callback is an empty lambda, so tapping a button in the preview does nothing and the
    // state never changes.
    ActionButtons(
        state = state,
        onAddUnmarkable = {},
        onAddWithoutCis = {},
        onGoToUnmarkedPosition = {},
        onEditUnmarkable = {},
        onCancel = {},
        onDelete = {},
    )
}
