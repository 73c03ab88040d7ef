package ru.x5.una.ui.components.message

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * How long a message stays on screen unless it is closed earlier.
 */
enum class UnaMessageDuration {
    Short,
    Long,
    Indefinite,
}

/**
 * How a shown message was closed.
 */
enum class UnaMessageResult {
    Dismissed,
    ActionPerformed,
}

/**
 * What a message shows.
 */
@Stable
interface UnaMessageVisuals {
    val message: String
    val actionLabel: String?
    val withDismissAction: Boolean
    val duration: UnaMessageDuration
}

/**
 * A message on screen and the two ways to close it.
 */
@Stable
interface UnaMessageData {
    val visuals: UnaMessageVisuals

    fun performAction()

    fun dismiss()
}

/**
 * Shows one message at a time in a [UnaMessageHost]: [showMessage] waits for the messages before
 * it, shows its own and returns when that one is closed.
 */
@Stable
class UnaMessageHostState {

    private val mutex = Mutex()

    var currentUnaMessageData by mutableStateOf<UnaMessageData?>(null)
        private set

    suspend fun showMessage(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: UnaMessageDuration = if (actionLabel == null) UnaMessageDuration.Short else UnaMessageDuration.Indefinite,
    ): UnaMessageResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentUnaMessageData = MessageData(
                    Visuals(message, actionLabel, withDismissAction, duration),
                    continuation,
                )
            }
        } finally {
            currentUnaMessageData = null
        }
    }

    private class Visuals(
        override val message: String,
        override val actionLabel: String?,
        override val withDismissAction: Boolean,
        override val duration: UnaMessageDuration,
    ) : UnaMessageVisuals

    private class MessageData(
        override val visuals: UnaMessageVisuals,
        private val continuation: CancellableContinuation<UnaMessageResult>,
    ) : UnaMessageData {
        override fun performAction() {
            if (continuation.isActive) continuation.resume(UnaMessageResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(UnaMessageResult.Dismissed)
        }
    }
}

/**
 * A host state kept across recompositions; a new scope gives a new state.
 */
@Composable
fun rememberUnaMessageHostState(coroutineScope: CoroutineScope): UnaMessageHostState =
    remember(coroutineScope) { UnaMessageHostState() }
