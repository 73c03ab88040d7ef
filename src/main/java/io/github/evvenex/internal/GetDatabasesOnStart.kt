/*
 * Emits one DataState.Loading, which carries no data, into a collector of database-list states.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<List<DatabaseWrapped>>>.emitLoadingOnStart() {
    emit(DataState.Loading())
}
