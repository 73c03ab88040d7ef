/*
 * Models the load state of product info as Init, Loading, Success carrying data, or Error carrying
 * a UiError.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import ru.x5.una.kmp.ui.utils.error.UiError

sealed interface ProductInfoDataState<out T> {
    data object Init : ProductInfoDataState<Nothing>
    data object Loading : ProductInfoDataState<Nothing>
    data class Success<T>(val data: T) : ProductInfoDataState<T>
    data class Error(val error: UiError) : ProductInfoDataState<Nothing>

    val dataOrNull: T?
        get() {
            /**
             * Null for every state except Success.
             */
            return (this as? Success)?.data
        }
}
