/*
 * Forwards each parameterless invocation to the root component's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

internal class ScannerBackClicked(private val root: DefaultWriteOffRootComponent) : () -> Unit {

    override fun invoke() {
        root.onBackClicked()
    }
}
