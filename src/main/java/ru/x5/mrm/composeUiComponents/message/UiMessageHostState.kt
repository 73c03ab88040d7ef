package ru.x5.mrm.composeUiComponents.message

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ru.x5.mrm.core.exception.handler.UiMessage

/**
 * The message a [UiMessageHost] shows: one at a time, replaced by the next [show] and cleared by
 * [dismiss], which hands the dismissed message to onDismiss.
 */
@Stable
class UiMessageHostState(
    private val onDismiss: (UiMessage) -> Unit,
    initialValue: UiMessage?,
    val snackbarHostState: SnackbarHostState,
) {
    var currentValue: UiMessage? by mutableStateOf(initialValue)
        private set

    fun show(message: UiMessage) {
        currentValue = message
    }

    fun dismiss() {
        val dismissed = currentValue ?: return
        currentValue = null
        onDismiss(dismissed)
    }
}
