/*
 * Asks the API to check an EAN or a DataMatrix code for a reclamation and returns normally when
 * the check passes. A client request error that is a reclamation DataMatrix check warning becomes
 * a domain exception carrying the goods item and the checked value. Any other failure propagates
 * unchanged.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.aura.mgk.common.data.api.model.StringValue
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixRequest
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckDataMatrixException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckEanException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException

internal suspend fun ReclamationRepositoryImpl.checkDataMatrix(
    ean: String?,
    dataMatrix: String?,
    isConfirmed: Boolean,
    reclamationId: Long,
    goodsItem: ReclamationGoodsItem,
) {
    try {
        reclamationsApi.checkDataMatrix(
            reclamationId,
            ReclamationCheckDataMatrixRequest(
                ean = ean,
                dataMatrix = dataMatrix?.let { StringValue(it) },
                isConfirmed = isConfirmed,
            ),
        )
    } catch (e: GkHttpClientException.ClientRequestHttpClientException) {
        throw when {
            // DataMatrix takes priority: when both values are given and the warning matches, the
            // DataMatrix exception is thrown. The EAN exception is used only when dataMatrix is
            // null.
            dataMatrix != null && e.isReclamationDataMatrixCheckWarning() ->
                ReclamationCheckDataMatrixException(goodsItem, dataMatrix)

            ean != null && e.isReclamationDataMatrixCheckWarning() -> ReclamationCheckEanException(goodsItem, ean)
            else -> e
        }
    }
}
