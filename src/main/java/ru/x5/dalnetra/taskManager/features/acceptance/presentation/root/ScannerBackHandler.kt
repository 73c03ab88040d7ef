/*
 * A no-argument callback that forwards each call to the receiver's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

internal class ScannerBackHandler(
    private val receiver: UnaMigrationDefaultAcceptanceRootComponent
) : () -> Unit {

    override fun invoke() {
        receiver.onBackClicked()
    }

}
