/*
 * A coroutine block that shows the result message in the component's info dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.coroutines.CoroutineScope

internal class ShowInfoDialogLambda(
    private val resultMessage: String?,
    private val component: DefaultReclamationQuantityPositionsComponent,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only null is skipped; an empty string still opens the dialog.
        resultMessage?.let { component.showInfoDialog(it) }
    }
}
