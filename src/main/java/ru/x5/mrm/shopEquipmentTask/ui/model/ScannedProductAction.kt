/*
 * Sealed scan outcomes: Refresh with a nullable PLU, or ShowError with an optional title.
 */
package ru.x5.mrm.shopEquipmentTask.ui.model

sealed class ScannedProductAction {
    class Refresh(val lastScannedPlu: String?) : ScannedProductAction()
    class ShowError(val title: String? = null, val message: String) : ScannedProductAction()
}
