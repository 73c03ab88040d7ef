/*
 * Extension functions that turn the domain cargo and store summary into their UI models. Each
 * copies every field one-to-one by name, with no formatting, filtering or defaults. Any change to
 * a field of either pair of types has to be matched here, because the named arguments must line up
 * with the UI constructors.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.mapper

import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiStoreSummary

/**
 * All six fields are passed through unchanged, including a null incidentId, which is what makes
 * the UI model's hasIncident false.
 */
fun CargoToObtain.toUi() = UnaMigrationUiCargo(
    partnerBarcode = partnerBarcode,
    omniBarcode = omniBarcode,
    clientOrderId = clientOrderId,
    partnerName = partnerName,
    localizedPointType = localizedPointType,
    incidentId = incidentId,
)

/**
 * The UI type declares countOfPrepareToReturn and countOfReadyToShipBags as Int?, so whatever the
 * summary holds there is kept as is rather than replaced with zero.
 */
fun StoreSummary.toUi() = UnaMigrationUiStoreSummary(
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
