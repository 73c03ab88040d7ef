/*
 * Suspends until the given sheet has been hidden, as SheetState.hide does.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import androidx.compose.material3.SheetState

internal suspend fun hideBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
