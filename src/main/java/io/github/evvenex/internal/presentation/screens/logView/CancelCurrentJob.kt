/*
 * Wraps the view model's job cancellation as a reusable no-argument callback.
 */
package io.github.evvenex.internal.presentation.screens.logView

internal class CancelCurrentJob(
    private val viewModel: LogViewViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.cancelCurrentJob()
    }
}
