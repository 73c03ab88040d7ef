/*
 * Turns a DataState flow into its success data, emitting null for every non-Success state rather
 * than skipping it.
 */
package io.github.evvenex.internal.extentions

import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T> Flow<DataState<T>>.successData(): Flow<T?> =
    map { state ->
        if (state is DataState.Success) {
            state.data
        } else {
            null
        }
    }
