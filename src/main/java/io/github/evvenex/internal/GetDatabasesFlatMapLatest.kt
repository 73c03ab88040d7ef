/*
 * Forwards, through emitAll over an inner flow builder, the database list that getDatabasesUpdates
 * loads from the provider, and suspends until that inner flow completes.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<DataState<List<DatabaseWrapped>>>.transformLatestDatabases(
    provider: LocalAxerDataProvider,
    changedDatabase: String
) {
    emitAll(
        flow {
            getDatabasesUpdates(provider)
        }
    )
}
