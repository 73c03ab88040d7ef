package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.compose.runtime.State

import io.github.evvenex.internal.domain.requests.data.TransactionFull

// Marks the loaded request as viewed once, if it is not viewed yet
suspend fun markRequestViewed(viewModel: RequestDetailsViewModel, request: State<TransactionFull?>) {
    // Skips when nothing is loaded or the request is already viewed, so repeated calls do nothing.
    if (request.value != null && request.value?.isViewed != true) {
        viewModel.onViewed(request.value!!)
    }
}
