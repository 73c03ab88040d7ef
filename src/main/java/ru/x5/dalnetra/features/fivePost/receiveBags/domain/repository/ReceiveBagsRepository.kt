/*
 * Declares the data source for receiving bags. It offers two Resource-wrapped streams, one for
 * bags waiting for receipt and one for point info, plus three suspend calls keyed by a barcode.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.AcceptBagResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagLostCheckResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo

interface ReceiveBagsRepository {

    val bagsWaitingReceipt: Flow<Resource<List<BagWaitingReceipt>>>
    val pointInfo: Flow<Resource<PointInfo?>>

    suspend fun acceptBag(barcode: String): AcceptBagResult
    suspend fun bagLostCheck(barcode: String): BagLostCheckResult
    /**
     * Unlike the two other calls, this one returns a plain String rather than a result model.
     */
    suspend fun bagLost(barcode: String): String
}
