package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore

import androidx.compose.runtime.MutableState

// Shows the alcohol stamp selection when the component asks to restore a stamp
suspend fun handleEffect(
    effect: RestoreAlcoholStampComponent.Effect,
    isShowSelectAlcoholStamp: MutableState<Boolean>
) {
    when (effect) {
        // This only ever sets true; hiding the selection again is the caller's job.
        RestoreAlcoholStampComponent.Effect.RestoreAlcoholStamp -> isShowSelectAlcoholStamp.value = true
    }
}
