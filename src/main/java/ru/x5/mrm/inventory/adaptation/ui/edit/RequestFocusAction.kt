/*
 * A no-argument callback that asks the held FocusRequester for focus on each call.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.ui.focus.FocusRequester

internal class RequestFocusAction(
    private val focusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
