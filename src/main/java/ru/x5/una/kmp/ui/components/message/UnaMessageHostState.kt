package ru.x5.una.kmp.ui.components.message

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * How a shown message was closed.
 */
enum class UnaMessageResult {
    Dismissed,
    ActionPerformed,
}

/**
 * A message on screen: its text and options, and the two ways to close it.
 */
@Stable
interface UnaMessageData {
    val message: String
    val actionLabel: String?
    val withDismissAction: Boolean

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

    var currentMessageData by mutableStateOf<UnaMessageData?>(null)
        private set

    suspend fun showMessage(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
    ): UnaMessageResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentMessageData = MessageData(message, actionLabel, withDismissAction, continuation)
            }
        } finally {
            currentMessageData = null
        }
    }

    /**
     * Closes the message on screen, if any, as [UnaMessageResult.Dismissed].
     */
    fun dismissMessage() {
        currentMessageData?.dismiss()
    }

    private class MessageData(
        override val message: String,
        override val actionLabel: String?,
        override val withDismissAction: Boolean,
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
