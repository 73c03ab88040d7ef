/*
 * Serves a websocket client the on/off state of four features plus the fixed read-only flag. It
 * first sends one snapshot built from each flow's first value, then registers the client. After
 * that it pushes a new entity whenever any flow changes, and throws away incoming frames until the
 * connection closes, when the client is unregistered.
 */
package io.github.evvenex

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class FeathersSocketHandler(
    private val isEnabledRequests: Flow<Boolean>,
    private val isEnabledExceptions: Flow<Boolean>,
    private val isEnabledLogs: Flow<Boolean>,
    private val isEnabledDatabase: Flow<Boolean>,
    private val readOnly: Boolean,
    private val scope: CoroutineScope,
) : SuspendSocketHandler {

    override suspend operator fun invoke(session: DefaultWebSocketServerSession) {

        val networkEnabled = isEnabledRequests.first()
        val crashEnabled = isEnabledExceptions.first()
        val logsEnabled = isEnabledLogs.first()
        val databaseEnabled = isEnabledDatabase.first()

        session.sendSerialized(
            getEntity(
                networkEnabled,
                crashEnabled,
                logsEnabled,
                databaseEnabled,
                readOnly
            )
        )

        scope.onAddClient(session.call)

        // Launched on the session so the update collector runs alongside the drain loop below.
        session.launch {
            // combine emits only after all four flows have emitted, so its first entity may repeat
            // the snapshot already sent.
            combine(
                isEnabledRequests,
                isEnabledExceptions,
                isEnabledLogs,
                isEnabledDatabase
            ) { networkEnabled, crashEnabled, logsEnabled, databaseEnabled ->
                getEntity(
                    networkEnabled,
                    crashEnabled,
                    logsEnabled,
                    databaseEnabled,
                    readOnly
                )
            }.collect {
                session.sendSerialized(it)
            }
        }
        try {
            // Drain incoming frames until the connection closes
            for (frame in session.incoming) {

            }
        } finally {
            // Runs whether the loop ends normally, throws or is cancelled, keeping add and remove
            // paired.
            scope.onRemoveClient(session.call)
        }
    }
}
