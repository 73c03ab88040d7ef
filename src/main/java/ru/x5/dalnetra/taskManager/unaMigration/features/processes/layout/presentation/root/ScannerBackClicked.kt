/*
 * Zero-argument callback that sends a back press from the scanner child to the root's
 * onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

private class ScannerBackClicked(
    private val receiver: DefaultUnaMigrationLayoutRootComponent,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onBackClicked()
    }
}
