/*
 * Collects the component's state and sends an analytics event for each emitted error or empty
 * state; the error event is sent when both hold.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

internal class AiDialogsHistoryStateObserver(
    private val component: DefaultAiDialogsHistoryComponent
) {
    suspend fun observe() {
        component.state.collect { state ->
            when {
                state.isErrorState -> component.analytics.errorLoadDialogs()
                state.isEmptyDataState -> component.analytics.emptyDialogs()
            }
        }
    }
}
