/*
 * Declares a repository contract for the pallet list of an incoming id: a suspending load, a flow
 * of pallets with position counts, and adding a pallet by its number to a reclamation.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

interface PalletsListRepository {

    suspend fun load(incomingId: Long)

    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<List<UnaMigrationPalletWithCountPosition>>

    suspend fun addPalletToReclamation(
        incomingId: Long,
        reclamationId: String,
        palletNumber: String,
    )
}
