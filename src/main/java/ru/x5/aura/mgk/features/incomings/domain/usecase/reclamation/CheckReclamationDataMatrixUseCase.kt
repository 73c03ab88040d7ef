package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class CheckReclamationDataMatrixUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        reclamationId: Long,
        goodsItem: ReclamationGoodsItem,
        ean: String,
        dataMatrix: String,
        isConfirmed: Boolean
    ) {
        // isConfirmed is forwarded as isManual, and the whole goodsItem is sent as the warehouse
        // item. Nothing is returned.
        reclamationRepository.checkDataMatrix(
            reclamationId = reclamationId,
            itemFromWarehouse = goodsItem,
            barcode = ean,
            datamatrix = dataMatrix,
            isManual = isConfirmed
        )
    }

}
