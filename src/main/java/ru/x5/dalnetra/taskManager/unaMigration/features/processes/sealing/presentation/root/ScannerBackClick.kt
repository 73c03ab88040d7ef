/*
 * Zero-argument callback that forwards every invocation to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

internal class ScannerBackClick(private val root: UnaMigrationDefaultSealingRootComponent) : () -> Unit {
    override fun invoke() {
        root.onBackClicked()
    }
}
