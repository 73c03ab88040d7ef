/*
 * Clears keyboard focus while the list is being scrolled, and does nothing when no scroll is in
 * progress.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager

// Скрываем клавиатуру при скролле
internal fun clearFocusOnScroll(listState: LazyListState, focusManager: FocusManager) {
    if (listState.isScrollInProgress) {
        focusManager.clearFocus()
    }
}
