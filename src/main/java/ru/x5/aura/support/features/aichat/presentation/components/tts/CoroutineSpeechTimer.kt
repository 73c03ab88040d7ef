/*
 * Runs each scheduled SpeechTimer action in its own coroutine in the given scope, which waits out
 * the delay first; cancelling the handle or the scope before then skips the action.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Таймер, запускающий отложенные действия в переданном scope. */
internal class CoroutineSpeechTimer(private val scope: CoroutineScope) : SpeechTimer {
    override fun schedule(delayMillis: Long, action: () -> Unit): SpeechTimer.Handle {
        val job = scope.launch { delay(delayMillis); action() }
        return SpeechTimer.Handle { job.cancel() }
    }
}
