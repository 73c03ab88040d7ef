/*
 * Holds at most one visible message as Compose state and lets coroutines show messages one after
 * another. A caller of showMessage takes the mutex, publishes an AuraMessageData bound to its
 * suspended continuation, and waits. The UI then calls performAction or dismiss, which resumes
 * that caller with the result. After that the state is cleared and the next waiting caller
 * proceeds.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Stable
class AuraMessageHostState {
    private val mutex = Mutex()
    /**
     * The UI reads this to decide what to draw, and it is null while nothing is shown. Only this
     * class writes it.
     */
    var currentAuraMessageData: AuraMessageData? by mutableStateOf(null)
        private set

    suspend fun showMessage(
        message: String? = null,
        title: String? = null,
        actions: AuraMessageVisualsActions = AuraMessageVisualsActions(emptyList()),
        type: AuraMessageType = AuraMessageType.Success,
        duration: AuraMessageDuration = if (actions.actions.isEmpty()) AuraMessageDuration.Short else AuraMessageDuration.Indefinite,
    ): AuraMessageResult = showMessage(
        AuraMessageVisualsImpl(message, title, actions, type, duration),
    )

    suspend fun showMessage(visuals: AuraMessageVisuals): AuraMessageResult =
        mutex.withLock {
            try {
                // Suspends until performAction or dismiss resumes the continuation. The return
                // exits the whole function from inside the inline lock block.
                return suspendCancellableCoroutine { continuation ->
                    currentAuraMessageData = AuraMessageDataImpl(
                        visuals = visuals,
                        continuation = continuation,
                    )
                }
            } finally {
                // Runs both on a result and on cancellation of the caller, so a cancelled wait
                // does not leave its message on screen.
                currentAuraMessageData = null
            }
        }

    /**
     * Does nothing when no message is shown. Otherwise it resumes the waiting caller with
     * Dismissed.
     */
    fun dismissMessage() = currentAuraMessageData?.dismiss()

    private data class AuraMessageDataImpl(
        override val visuals: AuraMessageVisuals,
        private val continuation: CancellableContinuation<AuraMessageResult>,
    ) : AuraMessageData {
        override fun performAction() {
            // The isActive check makes repeated or late calls do nothing, since a continuation may
            // be resumed only once.
            if (continuation.isActive) continuation.resume(AuraMessageResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(AuraMessageResult.Dismissed)
        }
    }

    private data class AuraMessageVisualsImpl(
        override val message: String?,
        override val title: String?,
        override val actions: AuraMessageVisualsActions,
        override val type: AuraMessageType,
        override val duration: AuraMessageDuration,
    ) : AuraMessageVisuals
}
