/*
 * Builds the inspector's embedded CIO server without starting it. It has an HTTP route for device
 * data and websocket routes that stream the recorded requests, exceptions and logs and expose the
 * app's databases. Session counts per client host live in connectedClients, which the add and
 * remove helpers change and a logger coroutine watches. DAOs and the database reader are resolved
 * from the isolated Koin container when the server is built, and one mutex is shared by all
 * database routes.
 */
package io.github.evvenex

import androidx.compose.material3.SnackbarDuration
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.processors.RoomReader
import io.github.evvenex.internal.remote.server.ExceptionsSocketLaunchBlock
import io.github.evvenex.internal.remote.server.LogsSocketLaunchBlock
import io.github.evvenex.internal.remote.server.reactiveUpdatesSocket
import io.github.evvenex.internal.remote.server.runDbFlowJob
import io.github.evvenex.internal.remote.server.sendDatabaseNameOnChange
import io.github.evvenex.internal.remote.server.sendTableInfoOnChange
import io.github.evvenex.internal.remote.server.sendTablesOnChange
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.room.dao.RequestDao
import io.github.evvenex.internal.snackbarProcessor.SnackBarController
import io.github.evvenex.internal.storage.AxerSettings
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.origin
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.core.annotation.KoinInternalApi

/**
 * A handler of one websocket session of the server.
 */
internal fun interface SuspendSocketHandler {
    suspend operator fun invoke(session: DefaultWebSocketServerSession)
}

/**
 * Open sessions per client address.
 */
internal val connectedClients = MutableStateFlow<Map<String, Int>>(emptyMap())

/**
 * Keyed by remote host, so several sessions from one host share one count.
 */
private val ApplicationCall.clientKey: String get() = request.origin.remoteHost

internal fun CoroutineScope.onAddClient(call: ApplicationCall) {
    // update retries on concurrent changes, so parallel connects are not lost; for example {}
    // becomes {h=1}, then {h=2}.
    connectedClients.update { it + (call.clientKey to (it[call.clientKey] ?: 0) + 1) }
}

internal fun CoroutineScope.onRemoveClient(call: ApplicationCall) {
    connectedClients.update { clients ->
        val left = (clients[call.clientKey] ?: 0) - 1
        // A count that would reach zero removes the key, so {h=1} becomes {}; an unknown key gives
        // -1 and likewise stays absent.
        if (left > 0) clients + (call.clientKey to left) else clients - call.clientKey
    }
}

/**
 * Non-extension forms of the two helpers above.
 */
internal fun getKtorServerOnAddClient(scope: CoroutineScope, call: ApplicationCall) = scope.onAddClient(call)

internal fun getKtorServerOnRemoveClient(scope: CoroutineScope, call: ApplicationCall) = scope.onRemoveClient(call)

internal suspend fun serverNotify(message: String, duration: SnackbarDuration = SnackbarDuration.Short) {
    SnackBarController.showSnackBar(message, duration)
}

/**
 * Which monitors a desktop client may show, and whether it may change data.
 */
@Serializable
internal data class FeathersEntity(
    val isNetworkEnabled: Boolean,
    val isCrashEnabled: Boolean,
    val isLogsEnabled: Boolean,
    val isDatabaseEnabled: Boolean,
    val readOnly: Boolean,
)

/**
 * The arguments map to the fields in declaration order.
 */
internal fun getEntity(network: Boolean, crash: Boolean, logs: Boolean, database: Boolean, readOnly: Boolean) =
    FeathersEntity(network, crash, logs, database, readOnly)

/**
 * Chunk size handed to the request, exception and log sockets; the page size is the number of rows
 * in one database table page.
 */
private const val CHUNK_SIZE = 100
private const val TABLE_PAGE_SIZE = 50

/**
 * The inspector's server: device data over HTTP, and websockets that keep a desktop client in
 * step with the recorded requests, exceptions, logs and the app's databases.
 */
@OptIn(KoinInternalApi::class)
internal fun CoroutineScope.getKtorServer(
    port: Int,
    readOnly: Boolean,
    sendInfoMessages: Boolean,
): EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration> {
    // Dependencies are resolved once, when the server is built, so the container must already be
    // initialized.
    val koin = IsolatedContext.koin.scopeRegistry.rootScope
    val requestDao = koin.get<RequestDao>()
    val exceptionDao = koin.get<AxerExceptionDao>()
    val logsDao = koin.get<LogsDAO>()
    val reader = koin.get<RoomReader>()
    // One mutex handed to every database route, so the routes share it across sessions.
    val dbMutex = Mutex()
    // Keeps the outer scope, because inside the routes this refers to the session.
    val scope = this
    // Runs in this scope, starting from an empty set of known clients.
    launch { ConnectedClientsLogger(Ref.ObjectRef<Set<String>>().apply { element = emptySet() }, sendInfoMessages).collectConnectedClients() }
    // The server is only built here; the caller starts it.
    return embeddedServer(CIO, port = port) {
        install(ContentNegotiation) { json() }
        // Websocket payloads use kotlinx.serialization's default Json.
        install(WebSockets) { contentConverter = KotlinxWebsocketSerializationConverter(Json) }
        routing {
            get("/device") { GetKtorServerDeviceDataRoute(readOnly)(this) }
            webSocket("/ws") { WebSocketClientHandler(scope)(this) }
            webSocket("/isEnabled") {
                // Receives the live flows of all four monitor switches, plus this server's fixed
                // readOnly flag.
                FeathersSocketHandler(
                    AxerSettings.enableRequestMonitor.flow, AxerSettings.enableExceptionMonitor.flow,
                    AxerSettings.enableLogMonitor.flow, AxerSettings.enableDatabaseMonitor.flow, readOnly, scope,
                )(this)
            }
            // Each request session gets its own mutex, the stored short rows as initial data and
            // the DAO flow for updates, keyed by id and sent in chunks of CHUNK_SIZE.
            reactiveUpdatesSocket<TransactionShort>(
                onAddClient = OnAddClientHandler(scope),
                mutex = Mutex(),
                path = "/ws/requests",
                onRemoveClient = GetKtorServerRemoveClientSuspend(scope),
                isEnabledFlow = { AxerSettings.enableRequestMonitor.flow },
                initialData = { requestDao.getAllShortSync() },
                getId = { it.id },
                dataFlow = { requestDao.getAllShort() },
                chunkSize = CHUNK_SIZE,
            )
            webSocket("/ws/exceptions") {
                scope.onAddClient(call)
                // The finally block decrements the count even when the session fails or is
                // cancelled, keeping connectedClients in step.
                try {
                    ExceptionsSocketLaunchBlock(Mutex(), "/ws/exceptions", mutableListOf(), CHUNK_SIZE, exceptionDao, AxerSettings.enableExceptionMonitor.flow, this)(this)
                } finally {
                    scope.onRemoveClient(call)
                }
            }
            webSocket("/ws/logs") {
                scope.onAddClient(call)
                // Same counting as the exceptions route, so log sessions also appear in
                // connectedClients.
                try {
                    LogsSocketLaunchBlock(Mutex(), "/ws/logs", mutableListOf<LogLine>(), CHUNK_SIZE, logsDao, AxerSettings.enableLogMonitor.flow, this)(this)
                } finally {
                    scope.onRemoveClient(call)
                }
            }
            webSocket("/ws/databases") {
                val isEnabled = AxerSettings.enableDatabaseMonitor.flow
                // The tables are sent once on connect and again after every change the reader
                // reports, each time preceded by the changed database's name; collect keeps the
                // session open until it is cancelled.
                sendTablesOnChange(isEnabled, dbMutex, this, reader, "/ws/databases")
                reader.changes.collect { name ->
                    sendDatabaseNameOnChange(isEnabled, this, name)
                    sendTablesOnChange(isEnabled, dbMutex, this, reader, "/ws/databases")
                }
            }
            webSocket("/ws/database/{file}/{table}/{page}") {
                val file = call.parameters["file"].orEmpty()
                val table = call.parameters["table"].orEmpty()
                // Missing parts become empty strings, and a missing or non-numeric page becomes 0,
                // so /ws/database/app.db/users/x reads page 0.
                val page = call.parameters["page"]?.toIntOrNull() ?: 0
                val path = "/ws/database/$file/$table"
                val isEnabled = AxerSettings.enableDatabaseMonitor.flow
                sendTableInfoOnChange(file, isEnabled, this, dbMutex, reader, table, page, TABLE_PAGE_SIZE, path)
                // Only changes to this session's database file resend the page.
                reader.changes.collect { changed ->
                    if (changed == file) sendTableInfoOnChange(file, isEnabled, this, dbMutex, reader, table, page, TABLE_PAGE_SIZE, path)
                }
            }
            webSocket("/ws/database/query/{file}") {
                val file = call.parameters["file"].orEmpty()
                val command = Ref.ObjectRef<String>()
                // Loops until the client closes. Each text frame replaces the command and runs it,
                // and other frame types are skipped.
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    command.element = frame.readText()
                    // The server's readOnly flag goes with each command.
                    runDbFlowJob(this, file, command, AxerSettings.enableDatabaseMonitor.flow, dbMutex, reader, readOnly, "/ws/database/query/$file")
                }
            }
        }
    }
}
