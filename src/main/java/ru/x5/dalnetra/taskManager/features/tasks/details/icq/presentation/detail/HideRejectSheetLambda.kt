/*
 * Waits REJECT_SHEET_HIDE_TIMEOUT, then calls the component's finishReject; if the coroutine is
 * cancelled during the delay, finishReject never runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class HideRejectSheetLambda(
    private val component: DefaultIcqSurveyDetailComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(REJECT_SHEET_HIDE_TIMEOUT)
        component.finishReject()
    }
}
