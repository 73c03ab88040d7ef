/*
 * Reads one page of a table's rows, the table's schema and its total row count from the provider's
 * reader, then emits all three together as one DataState.Success.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<DatabaseData>>.getDatabaseContentUpdates(
    provider: LocalAxerDataProvider,
    database: String,
    table: String,
    page: Int,
    pageSize: Int,
) {
    // Kotlin evaluates the arguments in order (content, then schema, then size) before emit runs,
    // so an exception from any read leaves this call without emitting anything.
    emit(
        DataState.Success(
            DatabaseData(
                data = provider.reader.getTableContent(
                    file = database,
                    tableName = table,
                    page = page,
                    pageSize = pageSize,
                ),
                schema = provider.reader.getTableSchema(
                    database,
                    table
                ),
                totalItems = provider.reader.getTableSize(
                    database = database,
                    tableName = table
                )
            )
        )
    )
}
