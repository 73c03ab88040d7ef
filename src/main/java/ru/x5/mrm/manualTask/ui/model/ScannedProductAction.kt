/*
 * Lists the outcomes of a product scan: highlight the item, change the item's state, or show an
 * error.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.manualTask.domain.TaskItem

sealed class ScannedProductAction {
    class HighLightProduct(val item: TaskItem)  : ScannedProductAction()

    class ChangeProductState(val item: TaskItem) : ScannedProductAction()

    class ShowError(val title: String? = null, val message: String) : ScannedProductAction()
}
