/*
 * Declares suspend calls that read pallet contents within a reclamation: the positions on a
 * pallet, the details of one box on it, and a search for positions driven by a request body. Each
 * call is scoped by the reclamation id and the numeric pallet id, and each returns a list of
 * serializable response records.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.BoxDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.PalletPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.SearchPositionRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.SearchPositionResponse

/**
 * Every method suspends, so callers must invoke them from a coroutine; how the data is fetched is
 * left to the implementation.
 */
interface UnaMigrationPalletDetailsApi {

    // Детали по паллете.
    suspend fun getPalletDetails(
        reclamationId: String,
        palletId: Long
    ): List<PalletPositionResponse>

    // Детали по коробке в паллете.
    suspend fun getBoxDetails(
        reclamationId: String,
        palletId: Long,
        boxNumber: String
    ): List<BoxDetailsResponse>

    // Поиск позиции в рамках паллеты.
    suspend fun searchPosition(
        reclamationId: String,
        palletId: Long,
        body: SearchPositionRequest
    ): List<SearchPositionResponse>
}
