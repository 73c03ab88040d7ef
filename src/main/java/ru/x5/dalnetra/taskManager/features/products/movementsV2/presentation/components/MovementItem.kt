package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent

/**
 * One row of the sheet's movement list: the movement card, covered by placeholders while the sheet loads.
 */
@Composable
fun MovementItem(item: UiMovementItem, state: BottomSheetMovementListComponent.State, modifier: Modifier = Modifier) {
    MovementCardV2(
        data = item,
        modifier = modifier.fillMaxWidth(),
        loading = state.isLoading,
    )
}
