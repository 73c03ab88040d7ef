/*
 * Runs the component's unlink barcode use case for the given cargo id.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

internal suspend fun unlinkCargoBarcode(component: DefaultStatusComponent, cargoId: String) {
    component.unlinkBarcodeUseCase(cargoId)
}
