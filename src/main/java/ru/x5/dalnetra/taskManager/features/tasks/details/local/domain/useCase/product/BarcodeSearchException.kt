/*
 * Sealed failures of a barcode search, each carrying the barcode; the second also carries a plu.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

sealed class BarcodeSearchException : Exception() {
    data class NotFoundLocalAndInGk(val barcode: String) : BarcodeSearchException()
    data class ProductDoesNotBelongToTask(val barcode: String, val plu: String) :
        BarcodeSearchException()
}
