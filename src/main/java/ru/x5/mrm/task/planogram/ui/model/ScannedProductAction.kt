/*
 * Closed set of outcomes of a product scan: change an item's state for a given scan type, add a
 * local product, show an error, or highlight an item.
 */
package ru.x5.mrm.task.planogram.ui.model

import ru.x5.mrm.task.planogram.domain.model.GkProduct
import ru.x5.mrm.task.planogram.domain.model.TaskItem

sealed class ScannedProductAction {
    class ChangeState(val item: TaskItem, val scannedType: ScannedType) : ScannedProductAction()
    class AddLocalProduct(val gkProduct: GkProduct) : ScannedProductAction()
    /**
     * Only the message is required; the title defaults to null.
     */
    class ShowError(val title: String? = null, val message: String) : ScannedProductAction()
    class HighLightItem(val item: TaskItem) : ScannedProductAction()
}
