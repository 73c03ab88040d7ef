/*
 * Converts domain bag, cargo and store summary models into their presentation models, copying
 * fields one to one. The only value derived here is the bag's incident flag. The cargo's own flag
 * is computed by its UI model from incidentNo.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.mapper

import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiStoreSummary

/**
 * hasIncident is true only when the bag has at least one cargo and every cargo carries an
 * incidentNo. The isNotEmpty check matters because all returns true on an empty list, so a bag
 * with no cargoes gets false. Cargoes with incidentNo 5 and null also give false.
 */
internal fun BagToObtain.toUi(): UnaMigrationUiBag =
    UnaMigrationUiBag(
        barcode = barcode,
        localizedPointType = localizedPointType,
        canBePlaced = canBePlaced,
        cargoesCount = cargoesCount,
        rank = rank,
        serialNo = serialNo,
        hasIncident = cargoes.isNotEmpty() && cargoes.all { it.incidentNo != null },
    )

internal fun BagToObtain.Cargo.toUi(): UnaMigrationUiBagCargo =
    UnaMigrationUiBagCargo(
        id = id,
        incidentNo = incidentNo,
        omniBarcode = omniBarcode,
        partnerBarcode = partnerBarcode,
        planReceiptDate = planReceiptDate,
        status = status,
        clientOrderId = clientOrderId,
        createDate = createDate,
        orderId = orderId,
        partnerName = partnerName,
        localizedPointType = localizedPointType,
    )

/**
 * Totals such as countOfWaitingPlacingTotal are passed through as given, not summed here from the
 * postamat and tobacco counts.
 */
internal fun StoreSummary.toUi(): UnaMigrationUiStoreSummary =
    UnaMigrationUiStoreSummary(
        countOfFreeCellsInPostamat = countOfFreeCellsInPostamat,
        countOfFreeCellsInTobacco = countOfFreeCellsInTobacco,
        countOfReadyToWithdrawnFromPostamat = countOfReadyToWithdrawnFromPostamat,
        countOfReadyToWithdrawnFromTobacco = countOfReadyToWithdrawnFromTobacco,
        countOfReadyToWithdrawnTotal = countOfReadyToWithdrawnTotal,
        countOfWaitingPlacingInPostamat = countOfWaitingPlacingInPostamat,
        countOfWaitingPlacingInTobacco = countOfWaitingPlacingInTobacco,
        countOfWaitingPlacingTotal = countOfWaitingPlacingTotal,
        countOfWaitingReceiptBags = countOfWaitingReceiptBags,
        countOfPrepareToReturn = countOfPrepareToReturn,
        countOfReadyToShipBags = countOfReadyToShipBags,
    )
