/*
 * Turns changes in the key set of connectedClients into a short notification. Each distinct key
 * set is diffed against the set held in the shared reference, which is then overwritten, so that
 * reference carries state between emissions.
 */
package io.github.evvenex

import androidx.compose.material3.SnackbarDuration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class ConnectedClientsLogger(
    private val previousClients: Ref.ObjectRef<Set<String>>,
    private val sendInfoMessages: Boolean,
) {
    suspend fun collectConnectedClients() {
        connectedClients.map { it.keys }.distinctUntilChanged().collect { currentClients ->
            val added = currentClients - previousClients.element
            val removed = previousClients.element - currentClients
            previousClients.element = currentClients

            // For previous {a, b} and current {b, c} this yields Connected: c, a line break, then
            // Disconnected: a.
            val message = buildString {
                if (added.isNotEmpty()) {
                    append("Connected: ${added.joinToString("\n")}\n")
                }
                if (removed.isNotEmpty()) {
                    append("Disconnected: ${removed.joinToString("\n")}\n")
                }
            }.removeSuffix("\n")

            if (message.isNotEmpty() && sendInfoMessages) {
                serverNotify(message, SnackbarDuration.Short)
            }
        }
    }
}
