/*
 * A key event callback that runs the view model's query when Enter is pressed with no modifier
 * keys and no load in progress. Returning true consumes the event, and false lets it pass on.
 */
package io.github.evvenex.internal.presentation.screens.database.rawQuery

import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class EnterToExecuteKeyHandler(
    private val viewModel: RawQueryViewModel,
    private val isLoadingDelegate: State<Boolean>,

    ) : (KeyEvent) -> Boolean {

    // Executes the query on a plain Enter press while nothing is loading
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Only KeyDown counts, so one press runs the query once and not again on key up. A held
        // Ctrl, Shift, Alt or Meta leaves the event unhandled, as does loading read from the State
        // when the event arrives.
        return if (
            keyEvent.type == KeyEventType.KeyDown &&
            keyEvent.key == Key.Enter &&
            !keyEvent.isCtrlPressed &&
            !keyEvent.isShiftPressed &&
            !keyEvent.isAltPressed &&
            !keyEvent.isMetaPressed &&
            !isLoadingDelegate.value
        ) {
            viewModel.executeQuery()
            true // Event handled
        } else {
            false // Event not handled
        }
    }
}
