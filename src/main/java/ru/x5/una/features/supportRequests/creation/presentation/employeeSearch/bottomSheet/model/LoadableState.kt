/*
 * Tracks the lifecycle of a loaded value: not started, loading, loaded with data, or failed with a
 * UiError. Covariance lets the data-less cases fit any T.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.bottomSheet.model

import ru.x5.una.ui.utils.error.UiError

sealed interface LoadableState<out T> {
    object Loading : LoadableState<Nothing>
    data object Init : LoadableState<Nothing>
    data class Success<T>(val data: T) : LoadableState<T>
    data class Error(val error: UiError) : LoadableState<Nothing>
}
