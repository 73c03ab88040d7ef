/*
 * Outcome of a product scan: either refresh, carrying the last scanned PLU if any, or show an
 * error with an optional title.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model

public sealed class ScannedProductAction {
    public class Refresh(public val lastScannedPlu: String?) : ScannedProductAction()
    public class ShowError(public val title: String? = null, public val message: String) : ScannedProductAction()
}
