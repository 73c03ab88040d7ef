/*
 * Passes the captured line's id to the view model's onSelectPoint; the radio button uses it as its
 * callback.
 */
package io.github.evvenex.internal.presentation.screens.logView

import io.github.evvenex.internal.domain.logs.LogLine

internal class OnSelectPointButton(
    private val viewModel: LogViewViewModel,
    private val line: LogLine
) : () -> Unit {
    override fun invoke() {
        viewModel.onSelectPoint(line.id)
    }
}
