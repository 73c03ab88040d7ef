/*
 * Streams one page of a database table into a DataState collector. A cold flow runs
 * getDatabaseContentUpdates with the file, table, page and page size. emitAll forwards that flow's
 * values and suspends until the flow completes.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<DataState<DatabaseData>>.emitDatabaseContent(
    provider: LocalAxerDataProvider,
    file: String,
    tableName: String,
    page: Int,
    pageSize: Int,
) {
    // Each new upstream value restarts a fresh page flow for the table
    emitAll(
        flow {
            getDatabaseContentUpdates(provider, file, tableName, page, pageSize)
        }
    )
}
