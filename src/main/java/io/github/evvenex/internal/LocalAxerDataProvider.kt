package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.database.EditableRowItem
import io.github.evvenex.internal.domain.database.QueryResponse
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.exceptions.SessionEvent
import io.github.evvenex.internal.domain.exceptions.SessionException
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.other.AxerServerStatus
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.other.EnabledFeathers
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import io.github.evvenex.internal.processors.RoomReader
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.room.dao.RequestDao
import io.github.evvenex.internal.storage.AxerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/**
 * The provider over Axer's own database and the reader of the app's databases.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class LocalAxerDataProvider(
    private val requestDao: RequestDao,
    private val exceptionDao: AxerExceptionDao,
    private val logsDao: LogsDAO,
    val reader: RoomReader,
) : AxerDataProvider {

    override val enabledFeatures: Flow<DataState<EnabledFeathers>> = EnabledFeaturesMapFlow(
        combine(
            AxerSettings.enableRequestMonitor.flow,
            AxerSettings.enableExceptionMonitor.flow,
            AxerSettings.enableLogMonitor.flow,
            AxerSettings.enableDatabaseMonitor.flow,
            ::combineEnabledFeatures,
        )
    )

    override val serverStatus: Flow<AxerServerStatus> get() = getAxerServerStatus()

    override val requests: Flow<DataState<List<TransactionShort>>> =
        AllRequestsMappedFlow(requestDao.getAllShort()).onStart { emitAllRequestsLoading() }

    override fun getRequestById(id: Long): Flow<DataState<TransactionFull>> = flow {
        onStartLoading()
        emitAll(LocalAxerDataProviderGetRequestByIdMap(requestDao.getById(id).filterNotNull()))
    }

    override suspend fun markAsViewed(id: Long) = requestDao.updateViewed(id, true)

    override suspend fun deleteAllRequests() = requestDao.deleteAll()

    override val exceptions: Flow<DataState<List<AxerException>>> =
        AllExceptionsMappedFlow(exceptionDao.getAll()).onStart { emitAllExceptionsLoading() }

    override suspend fun getSessionEventsByException(id: Long): Result<SessionException> = runCatching {
        val exception = checkNotNull(exceptionDao.getByIdSync(id)) { "No exception with id $id" }
        val session = exception.sessionIdentifier
        val logEvents = logsDao.getAllSync()
            .filter { it.sessionIdentifier == session && it.time <= exception.time }
            .map { SessionEvent(it.time, "${it.level} ${it.tag.orEmpty()}", it.message) }
        val requestEvents = requestDao.getAllShortSync()
            .filter { it.sessionIdentifier == session && it.sendTime <= exception.time }
            .map { SessionEvent(it.sendTime, "${it.method} ${it.responseStatus ?: "-"}", it.host + it.path) }
        SessionException(exception, (logEvents + requestEvents).sortedBy { it.time })
    }

    override suspend fun deleteAllExceptions() = exceptionDao.deleteAll()

    override val logs: Flow<DataState<List<LogLine>>> =
        AllLogsMappedFlow(logsDao.getAll()).onStart { emitAllLogsLoading() }

    override suspend fun deleteAllLogs() = logsDao.clear()

    override val databases: Flow<DataState<List<DatabaseWrapped>>> = reader.changes
        .onStart { emit("") }
        .transformLatest { transformLatestDatabases(this@LocalAxerDataProvider, it) }
        .onStart { emitLoadingOnStart() }
        .flowOn(Dispatchers.IO)

    override val allQueries: Flow<DataState<String>> = AllQueriesMappedFlow(reader.queries)

    override fun getDatabaseContent(file: String, tableName: String, page: Int, pageSize: Int): Flow<DataState<DatabaseData>> =
        reader.changes
            .onStart { emit(file) }
            .transformLatest { emitDatabaseContent(this@LocalAxerDataProvider, file, tableName, page, pageSize) }
            .onStart { emitDatabaseContentLoading() }
            .flowOn(Dispatchers.IO)

    override fun executeRawQuery(file: String, query: String): Flow<Result<QueryResponse>> =
        flow { emitRawQueryUpdates(this@LocalAxerDataProvider, file, query) }.flowOn(Dispatchers.IO)

    override suspend fun updateCell(file: String, tableName: String, item: EditableRowItem) =
        withContext(Dispatchers.IO) { reader.updateCell(file, tableName, item) }

    override suspend fun deleteRow(file: String, tableName: String, row: RowItem) =
        withContext(Dispatchers.IO) { reader.deleteRow(file, tableName, row) }

    override suspend fun clearTable(file: String, tableName: String) =
        withContext(Dispatchers.IO) { reader.clearTable(file, tableName) }
}
