/*
 * Renders the markable alcohol bottom sheet content with sample data in two private composables,
 * one for each item affordance. Each one builds an item with a single affordance and wraps it in a
 * State inside HaloTheme. It then passes that state to MarkableAlcoholBottomSheetContent with
 * empty callbacks, so input changes nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.runtime.Composable
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Preview of the bottom sheet in read-only mode for a production date item
@Composable
private fun PreviewMarkableAlcoholProductionDate() {
    // The item carries only ENTER_PRODUCTION_DATE, so the sheet shows that single affordance.
    val item = MarkableAlcoholPositionItem(
        "123456",
        listOf(MarkableAlcoholPositionItemAffordances.ENTER_PRODUCTION_DATE)
    )

    HaloTheme {
        // Unlike the second preview, isReadOnly is true and correctedQuantity is not given.
        val state = MarkableAlcoholPositionBottomSheetComponent.State(
            incomingId = 1,
            position = previewPosition(),
            item = item,
            isReadOnly = true
        )

        // Every callback is an empty lambda, so taps and edits have no effect here.
        MarkableAlcoholBottomSheetContent(
            state = state,
            onDateChange = {},
            onQuantityChange = {},
            onCorrectionChange = {},
            onAction1 = {},
            onAction2 = {},
            onAction3 = {},
            onAction4 = {},
            onAction5 = {},
            onAction6 = {},
        )
    }
}

// Preview of the bottom sheet with an entered actual quantity
@Composable
private fun PreviewMarkableAlcoholActualQuantity() {
    // The item carries only ENTER_ACTUAL_QUANTITY, so the sheet shows the quantity affordance.
    val item = MarkableAlcoholPositionItem(
        "123456",
        listOf(MarkableAlcoholPositionItemAffordances.ENTER_ACTUAL_QUANTITY)
    )

    HaloTheme {
        // correctedQuantity = 8.0 gives the sheet a quantity to display, and isReadOnly keeps its
        // default.
        val state = MarkableAlcoholPositionBottomSheetComponent.State(
            incomingId = 1,
            position = previewPosition(),
            item = item,
            correctedQuantity = 8.0
        )

        // The wiring matches the first preview, so the two renderings differ only in their state.
        MarkableAlcoholBottomSheetContent(
            state = state,
            onDateChange = {},
            onQuantityChange = {},
            onCorrectionChange = {},
            onAction1 = {},
            onAction2 = {},
            onAction3 = {},
            onAction4 = {},
            onAction5 = {},
            onAction6 = {},
        )
    }
}
