/*
 * Outcomes of handling a scan: an error with an optional title, highlighting an item by id, or
 * changing an item's state.
 */
package ru.x5.mrm.top.ui.main.model

import ru.x5.mrm.top.domain.model.TaskItem

sealed class ScannedProductAction {

    class ShowError(
        val title: String? = null,
        val message: String
    ) :
        ScannedProductAction()

    class HighLightItem(val itemId: String) : ScannedProductAction()

    class ChangeState(val item: TaskItem, val scannedType: ScannedType) : ScannedProductAction()
}
