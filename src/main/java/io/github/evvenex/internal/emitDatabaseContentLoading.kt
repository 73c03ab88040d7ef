/*
 * Sends one DataState.Loading, which carries no data, into a collector of DatabaseData states.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<DatabaseData>>.emitDatabaseContentLoading() {
    emit(DataState.Loading())
}
