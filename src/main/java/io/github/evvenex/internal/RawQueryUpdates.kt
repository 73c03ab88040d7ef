/*
 * Builds a cold flow that runs one raw query through the provider's reader on each collection and
 * emits a single Result.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.database.QueryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun rawQueryUpdates(
    provider: LocalAxerDataProvider,
    file: String,
    query: String,
): Flow<Result<QueryResponse>> = flow {
    // Exceptions from the query become Result.failure instead of failing the flow.
    emit(runCatching { provider.reader.executeRawQuery(file, query) })
}
