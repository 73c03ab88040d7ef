/*
 * Turns the domain record of a bag waiting for receipt into the model the screen uses.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.mapper

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model.UnaMigrationUiBag

/**
 * Copies all nine fields one to one, with no formatting or defaults, so nullable fields stay null
 * in the UI model.
 */
fun BagWaitingReceipt.toUi() = UnaMigrationUiBag(
    barcode = barcode,
    maskedBarcode = maskedBarcode,
    localizedPointType = localizedPointType,
    cargoesCount = cargoesCount,
    senderLocationId = senderLocationId,
    storePlannedArrivalDateTime = storePlannedArrivalDateTime,
    warehouseName = warehouseName,
    incidentNumber = incidentNumber,
    tagValue = tagValue,
)
