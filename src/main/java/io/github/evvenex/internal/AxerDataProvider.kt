package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.database.EditableRowItem
import io.github.evvenex.internal.domain.database.QueryResponse
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.exceptions.SessionException
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.other.AxerServerStatus
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.other.EnabledFeathers
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.Flow

/**
 * Everything the inspector's screens read and change.
 */
internal interface AxerDataProvider {
    val enabledFeatures: Flow<DataState<EnabledFeathers>>
    val serverStatus: Flow<AxerServerStatus>

    val requests: Flow<DataState<List<TransactionShort>>>
    fun getRequestById(id: Long): Flow<DataState<TransactionFull>>
    suspend fun markAsViewed(id: Long)
    suspend fun deleteAllRequests()

    val exceptions: Flow<DataState<List<AxerException>>>
    suspend fun getSessionEventsByException(id: Long): Result<SessionException>
    suspend fun deleteAllExceptions()

    val logs: Flow<DataState<List<LogLine>>>
    suspend fun deleteAllLogs()

    val databases: Flow<DataState<List<DatabaseWrapped>>>
    val allQueries: Flow<DataState<String>>
    fun getDatabaseContent(file: String, tableName: String, page: Int, pageSize: Int): Flow<DataState<DatabaseData>>
    fun executeRawQuery(file: String, query: String): Flow<Result<QueryResponse>>
    suspend fun updateCell(file: String, tableName: String, item: EditableRowItem)
    suspend fun deleteRow(file: String, tableName: String, row: RowItem)
    suspend fun clearTable(file: String, tableName: String)
}
