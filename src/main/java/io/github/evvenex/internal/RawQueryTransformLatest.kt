/*
 * Forwards every result of rawQueryUpdates for the given file and query into this collector,
 * suspending until that flow completes.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.QueryResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Result<QueryResponse>>.emitRawQueryUpdates(
    provider: LocalAxerDataProvider,
    file: String,
    query: String,
) {
    emitAll(rawQueryUpdates(provider, file, query))
}
