/*
 * Models a product-data load as one of four states (not started, loading, loaded with data, failed
 * with a UI error), with shortcuts to read the data and the loading flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components

import ru.x5.dalnetra.platform.core.utils.error.UiError

sealed interface MarkingProductDataState<out T> {

    /**
     * Null for Init, Loading and Error, and also for a Success whose data is itself null.
     */
    val dataOrNull: T?
        get() = (this as? Success<T>)?.data

    /**
     * Only Loading gives true; Init does not.
     */
    val isLoading: Boolean
        get() = this is Loading

    data object Init : MarkingProductDataState<Nothing>

    object Loading : MarkingProductDataState<Nothing>

    data class Success<T>(val data: T) : MarkingProductDataState<T>

    data class Error(val error: UiError) : MarkingProductDataState<Nothing>
}
