/*
 * Click handler for a single inventory card. Each invocation posts an InventoryCardClick event
 * carrying that card item's id to screen, with invoke delegating to postInventoryCardClick.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardV2Data
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent

internal class ScreenContentInventoryCardClick(
    private val screen: LocalInventoryDocumentListScreen,
    private val item: UiLocalInventoryCardV2Data
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        postInventoryCardClick()
    }

    fun postInventoryCardClick() {
        screen.postEvent(
            LocalInventoryDocumentListUIEvent.InventoryCardClick(
                item.id
            )
        )
    }
}
