/*
 * Outcomes of handling a scanned product: change an item's state, highlight an item, or show an
 * error with an optional title.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.coTask.domain.TaskItem

sealed class ScannedProductAction {
    class ChangeProductState(
        val item: TaskItem
    ) : ScannedProductAction()

    class HighLightProduct(
        val item: TaskItem
    ) : ScannedProductAction()

    class ShowError(
        val title: String? = null,
        val message: String,
    ) : ScannedProductAction()
}
