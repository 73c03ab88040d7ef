/*
 * Wraps the currently loaded request in a list, converts it to HAR and exports it.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.runtime.State

import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.utils.DataExporter
import io.github.evvenex.internal.utils.toHarFile

suspend fun exportHarAction(request: State<TransactionFull?>) {
    // While no request is loaded, listOfNotNull gives an empty list.
    val har = listOfNotNull(request.value).toHarFile()
    DataExporter.exportHar(har)
}
