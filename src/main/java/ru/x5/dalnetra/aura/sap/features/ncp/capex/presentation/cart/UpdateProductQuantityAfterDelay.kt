package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import kotlinx.coroutines.delay

/**
 * [updateProductQuantityAfterDelay] вызвается с задержкой, чтобы на этапе ввода кол-ва не слать запросы на каждый ввод/удаление символа
 */
private suspend fun DefaultCartComponent.updateProductQuantityAfterDelay(id: String, supplierNumber: String, newQuantity: Double) {
    // If the coroutine is cancelled during this delay, no update request is sent.
    delay(UPDATE_QUANTITY_DEBOUNCE)
    cartInteractor.updateProductQuantity(id, supplierNumber, newQuantity).run {
        exceptionOrNull()?.let {
            // A failure that is not an Exception, such as an Error, ends the function without a
            // snackbar.
            val exception = it as? Exception ?: return
            val errorData = errorHandler(exception)
            showErrorSnackbar(errorData, null, ::hideSnackbar)
        }
    }
}
