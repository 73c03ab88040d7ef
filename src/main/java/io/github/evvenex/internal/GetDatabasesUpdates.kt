/*
 * Fetches the tables of all databases from the provider's reader in one call and emits that list
 * once, wrapped in DataState.Success.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<List<DatabaseWrapped>>>.getDatabasesUpdates(
    provider: LocalAxerDataProvider,
) {
    val tablesFromAllDatabase = provider.reader.getTablesFromAllDatabase()
    emit(DataState.Success(tablesFromAllDatabase))
}
