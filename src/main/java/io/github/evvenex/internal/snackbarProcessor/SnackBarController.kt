/*
 * Queues snackbar messages from any coroutine for the inspector UI. SnackBarController sends into
 * a private buffered channel, and the UI drains it through snackbarEvents, each event reaching one
 * receiver.
 */
package io.github.evvenex.internal.snackbarProcessor

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

data class SnackbarEvent(
    val message: String,
    val duration: SnackbarDuration = SnackbarDuration.Short,
)

/**
 * Sends suspend only once the buffer is full, and events wait there until the UI receives them.
 */
private val events = Channel<SnackbarEvent>(Channel.BUFFERED)

/**
 * Messages waiting to be shown by the inspector's root UI.
 */
internal val snackbarEvents: ReceiveChannel<SnackbarEvent> get() = events

internal object SnackBarController {
    /**
     * Suspends while the buffer is full.
     */
    suspend fun showSnackBar(message: String, duration: SnackbarDuration = SnackbarDuration.Short) {
        events.send(SnackbarEvent(message, duration))
    }
}
