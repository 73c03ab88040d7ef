package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

// Drops the input focus as soon as the user starts scrolling the content.
internal fun clearFocusWhenScrolling(
    scrollState: ScrollState,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = {
    if (scrollState.isScrollInProgress) {
        // The scroll state is read once per run, so this block has to run again when scrolling
        // starts.
        focusManager.clearFocus()
    }
}
