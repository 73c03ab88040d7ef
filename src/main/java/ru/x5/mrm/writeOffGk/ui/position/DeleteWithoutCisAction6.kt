/*
 * Suspend callback that calls viewModel.deleteWithoutCis when invoked, holding no other state.
 */
package ru.x5.mrm.writeOffGk.ui.position

internal class DeleteWithoutCisAction6(
    private val viewModel: WriteOffDocumentPositionViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.deleteWithoutCis()
    }
}
