/*
 * Zero-argument callback that forwards to the owner's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

internal class ScannerBackClicked(
    private val owner: DefaultMarkdownIndigoComponent
) : () -> Unit {
    override fun invoke() = owner.onBackClicked()
}
