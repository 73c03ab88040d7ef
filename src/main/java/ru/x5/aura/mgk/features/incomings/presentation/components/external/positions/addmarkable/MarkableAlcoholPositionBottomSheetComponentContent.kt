package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

// Bottom sheet for adding a markable alcohol position; every user action is posted as an intent.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarkableAlcoholPositionBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // Passing true skips the partially expanded state, so the sheet only rests fully open or
        // hidden.
        val sheetState = rememberModalBottomSheetState(true)
        // Dismissing the sheet posts the same Close intent as the close action inside the content,
        // so both exits take one path.
        HaloModalBottomSheet(
            sheetState,
            true,
            { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Close) },
        ) {
            // Callbacks are passed by position, so their order must match
            // MarkableAlcoholBottomSheetContent's parameters. The two Double callbacks sit side by
            // side, and swapping them would still compile but send actual quantity and quantity
            // without CIS to the wrong intents.
            MarkableAlcoholBottomSheetContent(
                uiState.value,
                { state: HaloDateTextFieldState ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.UpdateProductionDate(state))
                },
                { value: Double ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SelectActualQuantity(value))
                },
                { value: Double ->
                    postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SelectQuantityWithoutCis(value))
                },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetActualQuantity) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetProductionDate) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.SetQuantityWithoutCis) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.TakeOverQuantityWithoutCis) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Scan) },
                { postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.Close) },
            )
        }
    }
}
