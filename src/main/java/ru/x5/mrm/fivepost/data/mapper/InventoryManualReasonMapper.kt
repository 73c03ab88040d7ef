/*
 * Maps a manual reason response to the domain reason, using the manualReason code as its id and
 * its localized text as the label.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.api.response.InventoryManualReasonResponse
import ru.x5.mrm.fivepost.data.model.InventoryManualReason

object InventoryManualReasonMapper : (InventoryManualReasonResponse) -> InventoryManualReason {

    override fun invoke(response: InventoryManualReasonResponse) =
        InventoryManualReason(
            id = response.manualReason,
            localized = response.localizedManualReason
        )

}
