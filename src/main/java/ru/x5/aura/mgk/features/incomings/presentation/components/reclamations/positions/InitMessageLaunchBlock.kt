/*
 * A coroutine block that suspends while the component shows the stored initial message in an info
 * dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.coroutines.CoroutineScope

internal class InitMessageLaunchBlock(
    private val component: DefaultReclamationQuantityPositionsComponent,
    private val initMessage: String,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver scope is unused; the message is non-null by type, so no check is needed here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        handle()
    }

    private suspend fun handle() {
        component.showInfoDialog(initMessage)
    }
}
