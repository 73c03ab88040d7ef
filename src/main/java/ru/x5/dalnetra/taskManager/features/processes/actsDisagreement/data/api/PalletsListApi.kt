/*
 * Declares the suspending calls that read an incoming delivery's pallets with their position
 * counts and that attach a pallet to a reclamation.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.AddPalletToReclamationRequestBody
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationPalletWithCountPositionResponse

interface PalletsListApi {
    suspend fun getPalletList(incomingId: Long): List<UnaMigrationPalletWithCountPositionResponse>
    suspend fun addPalletToReclamation(
        reclamationId: String,
        body: AddPalletToReclamationRequestBody
    )
}
