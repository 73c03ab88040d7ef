/*
 * Models loading of product info as one of four states: Init, Loading, Success carrying the data,
 * or Error carrying a UiError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

import ru.x5.dalnetra.platform.core.utils.error.UiError

sealed interface ProductInfoDataState<out T> {
    data object Init : ProductInfoDataState<Nothing>
    data object Loading : ProductInfoDataState<Nothing>
    data class Success<T>(val data: T) : ProductInfoDataState<T>
    data class Error(val error: UiError) : ProductInfoDataState<Nothing>

    /**
     * Returns the payload only for Success; Init, Loading and Error all give null.
     */
    val dataOrNull: T?
        get() = (this as? Success<T>)?.data
}
