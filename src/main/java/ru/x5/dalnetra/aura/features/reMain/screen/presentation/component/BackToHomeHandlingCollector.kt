/*
 * Forwards each Boolean collected from a flow to the callback as one UpdateBackToHomeHandling
 * intent, including repeated values.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.FlowCollector

internal class BackToHomeHandlingCollector(
    private val onIntent: (ReMainScreenComponent.Intent) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onIntent(ReMainScreenComponent.Intent.UpdateBackToHomeHandling(value))
    }
}
