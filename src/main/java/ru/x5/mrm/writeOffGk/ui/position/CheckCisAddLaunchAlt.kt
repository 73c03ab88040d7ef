/*
 * Suspend callback that passes its stored cis to viewModel.launchAddCis when invoked.
 */
package ru.x5.mrm.writeOffGk.ui.position

internal class CheckCisAddLaunchAlt(
    private val viewModel: WriteOffDocumentPositionViewModel,
    private val cis: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.launchAddCis(cis)
    }
}
