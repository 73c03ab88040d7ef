/*
 * Describes a screen's data as one of four cases. The out variance with Nothing lets the data-free
 * cases fit any type argument.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import ru.x5.una.kmp.ui.utils.error.UiError

sealed interface MarkingProductDataState<out T> {
    data object Init : MarkingProductDataState<Nothing>
    object Loading : MarkingProductDataState<Nothing>
    data class Success<out T>(val data: T) : MarkingProductDataState<T>
    data class Error(val error: UiError) : MarkingProductDataState<Nothing>

    val isLoading: Boolean get() = this is Loading
    /**
     * Gives null for Init, Loading and Error.
     */
    val dataOrNull: T? get() = (this as? Success)?.data
}
