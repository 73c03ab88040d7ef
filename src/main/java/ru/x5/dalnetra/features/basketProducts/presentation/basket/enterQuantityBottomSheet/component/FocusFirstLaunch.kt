/*
 * Moves focus into the quantity field after a short pause. A flag owned by the caller makes every
 * later call do nothing once focus has been requested.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Focuses the quantity field only once, the first time the sheet is visible.
internal suspend fun focusFirstLaunch(
    sheetState: SheetState,
    isFirstLaunch: MutableState<Boolean>,
    quantityFieldFocusRequester: FocusRequester
) {
    if (sheetState.isVisible && isFirstLaunch.value) {
        // Waits 100 ms before requesting focus. If the coroutine is cancelled during this wait,
        // the flag stays true and a later call tries again.
        delay(KEYBOARD_DELAY)
        quantityFieldFocusRequester.requestFocus()
        isFirstLaunch.value = false
    }
}

private const val KEYBOARD_DELAY = 100L
