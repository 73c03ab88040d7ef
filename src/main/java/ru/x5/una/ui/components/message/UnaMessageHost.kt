/*
 * Draws the message that the host state currently holds. Short messages are closed after 4 seconds
 * and Long ones after 10 seconds, while Indefinite messages stay until performAction or dismiss is
 * called.
 */
package ru.x5.una.ui.components.message

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Shows the message that [hostState] currently holds and closes it when its duration runs out.
 */
@Composable
fun UnaMessageHost(
    hostState: UnaMessageHostState,
    modifier: Modifier = Modifier,
    message: @Composable (UnaMessageData) -> Unit = { UnaMessage(messageData = it) },
) {
    // With no current message, nothing is composed and no timer runs.
    val data = hostState.currentUnaMessageData ?: return
    // The effect is keyed on the message data, so each new message restarts the timer. Leaving
    // composition cancels the delay before dismiss runs.
    LaunchedEffect(data) {
        val millis = data.visuals.duration.toMillis() ?: return@LaunchedEffect
        delay(millis)
        data.dismiss()
    }
    Box(modifier = modifier) {
        message(data)
    }
}

private fun UnaMessageDuration.toMillis(): Long? = when (this) {
    UnaMessageDuration.Short -> 4_000L
    UnaMessageDuration.Long -> 10_000L
    UnaMessageDuration.Indefinite -> null
}
