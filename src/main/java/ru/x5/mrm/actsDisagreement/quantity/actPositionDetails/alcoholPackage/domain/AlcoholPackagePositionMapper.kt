/*
 * Builds an AlcoholPackagePosition from a position-details response, an optional photo and an
 * optional box number. It picks one box from the response and flattens that box's fields into a
 * BoxPosition.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

class AlcoholPackagePositionMapper :
    Function3<ActPositionDetailsResponse, GetPhotosItemData?, String?, AlcoholPackagePosition> {
    override fun invoke(
        response: ActPositionDetailsResponse,
        photo: GetPhotosItemData?,
        boxNumber: String?,
    ): AlcoholPackagePosition {
        // With no box number the first box is taken, or none if the list is empty; with a number,
        // first throws NoSuchElementException when no box matches.
        val box = if (boxNumber == null) response.boxes.firstOrNull() else {
            response.boxes.first { it.number == boxNumber }
        }
        // valueOf throws for a unit code matching no ProductUnit; a missing box yields null id and
        // number, NOT_CHECKED and zero counts, but countedQuantity still comes from the response.
        return AlcoholPackagePosition(
            id = response.id,
            plu = response.article,
            itemName = response.itemName,
            unitOfMeasureCode = ProductUnit.valueOf(response.unitOfMeasureCode),
            incomingQuantity = response.incomingQuantity,
            sizeOfAlcoholSet = response.sizeOfAlcoholSet,
            boxPosition = BoxPosition(
                id = box?.id,
                number = box?.number,
                checkStatus = CheckStatus.of(box?.checkStatus),
                requiredStamps = box?.requiredStamps ?: 0,
                countedQuantity = response.countedQuantity,
                scannedStamps = box?.scannedStamps ?: 0,
                itemsQuantity = box?.itemsQuantity ?: 0
            ),
            photoUrl = photo?.thumbnail,
            fullSizePhotoUrl = photo?.fullSize,
        )
    }
}
