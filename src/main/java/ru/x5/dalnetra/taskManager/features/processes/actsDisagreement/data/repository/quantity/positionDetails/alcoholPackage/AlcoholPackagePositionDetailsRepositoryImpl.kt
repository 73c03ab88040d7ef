package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.SimplePositionDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
internal class AlcoholPackagePositionDetailsRepositoryImpl constructor(
    private val api: AlcoholPackagePositionDetailsApi,
    private val simpleApi: SimplePositionDetailsApi,
    private val productsCommonRepository: ProductsCommonRepository,
) : AlcoholPackagePositionDetailsRepository {
    /**
     * A null box number never fails; it falls back to a null box when there are none. A given
     * number must match a box exactly.
     */
    override suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxNumber: String?,
    ): AlcoholPackagePositionDetails = simpleApi.getPosition(reclamationId, palletId, positionId).run {
        // Photos are asked for this one article only, and the first result is used for both the
        // thumbnail and the full-size link.
        val photo = productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull()

        // Without a requested box number the first box is taken
        val box = if (boxNumber == null) {
            // With an empty box list, box is null, so id, number and the status input become null
            // and the three counts become 0.
            boxes.firstOrNull()
        } else {
            // first throws NoSuchElementException when no box has this number, so a number missing
            // from the reply fails the whole load.
            boxes.first { it.number == boxNumber }
        }

        // An unknown unit code falls back to ProductUnit.ST. countedQuantity comes from the
        // position, not the box; the write methods below return it as null.
        AlcoholPackagePositionDetails(
            id = id,
            plu = article,
            itemName = itemName,
            unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
            incomingQuantity = incomingQuantity,
            sizeOfAlcoholSet = sizeOfAlcoholSet,
            photoUrl = photo?.photoThumbnail,
            fullSizePhotoUrl = photo?.photoFullSize,
            box = AlcoholPackageBoxDetails(
                id = box?.id,
                number = box?.number,
                checkStatus = AlcoholPackageCheckStatus.of(box?.checkStatus),
                requiredStamps = box?.requiredStamps ?: 0,
                scannedStamps = box?.scannedStamps ?: 0,
                itemsQuantity = box?.itemsQuantity ?: 0,
                countedQuantity = countedQuantity,
            )
        )
    }

    /**
     * checkFinished and itemsQuantity go in one request body, and the reply is mapped straight to
     * the box details.
     */
    override suspend fun updateBox(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        checkFinished: Boolean,
        itemsQuantity: Int?,
    ): AlcoholPackageBoxDetails =
        api.updateBox(reclamationId, palletId, positionId, boxId, AlcoholPackageBoxRequest(checkFinished, itemsQuantity)).toDomain()

    /**
     * boxId may be null and is sent as it stands. Only the box part of the reply is kept.
     */
    override suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String,
    ): AlcoholPackageBoxDetails =
        api.addStamp(reclamationId, palletId, AlcoholPackageStampRequest(number = number, boxId = boxId, productPlu = plu))
            .boxResponse.toDomain()

    /**
     * All numbers go in one request rather than one call per stamp. Like addStamp, only the
     * reply's box part is returned.
     */
    override suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        numbers: List<String>,
        boxId: Int?,
        plu: String,
    ): AlcoholPackageBoxDetails =
        api.addStampList(
            reclamationId,
            palletId,
            AlcoholPackageStampListRequest(numbers = numbers, boxId = boxId, productPlu = plu)
        )
            .boxResponse.toDomain()

    override suspend fun validateStamp(reclamationId: String, palletId: Long, number: String, boxId: Int?, plu: String) {
        // Whatever this call returns is dropped, so the caller only learns whether it completed or
        // threw.
        api.validateStamp(
            reclamationId,
            palletId,
            AlcoholPackageStampRequest(number = number, boxId = boxId, productPlu = plu),
        )
    }
}
