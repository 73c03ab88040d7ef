/*
 * Converts a domain full inventory into the card shown in the list. A null docNumber or name
 * becomes an empty string, so the card never receives null text. The domain positionCount is shown
 * as positionsCounted.
 */
package ru.x5.mrm.inventory.full.ui.list.model.mapper

import ru.x5.mrm.inventory.common.ui.local.UiFullInventoryCardData
import ru.x5.mrm.inventory.full.domain.list.model.FullInventory

internal object UiFullInventoryCardDataMapper : (FullInventory) -> UiFullInventoryCardData {
    override fun invoke(domain: FullInventory): UiFullInventoryCardData =
        UiFullInventoryCardData(
            id = domain.id,
            docNumber = domain.docNumber.orEmpty(),
            name = domain.name.orEmpty(),
            creationDateTime = domain.creationDateTime,
            positionsCounted = domain.positionCount
        )
}
