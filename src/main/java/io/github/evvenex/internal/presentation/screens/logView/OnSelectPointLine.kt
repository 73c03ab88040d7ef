/*
 * Does the same as the button callback, as a separate class that the vertical line receives as its
 * callback.
 */
package io.github.evvenex.internal.presentation.screens.logView

import io.github.evvenex.internal.domain.logs.LogLine

internal class OnSelectPointLine(
    private val viewModel: LogViewViewModel,
    private val line: LogLine
) : () -> Unit {
    override fun invoke() {
        viewModel.onSelectPoint(line.id)
    }
}
