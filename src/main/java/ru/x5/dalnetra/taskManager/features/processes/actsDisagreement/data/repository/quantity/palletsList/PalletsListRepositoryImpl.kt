package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.palletsList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.PalletsListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.AddPalletToReclamationRequestBody
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository

/**
 * The pallets of an incoming are the ones its details keep: loading and reading go through the
 * incoming details; a pallet added to a reclamation is sent and the incoming's pallets are read
 * again, so the added one shows with its positions.
 */
class PalletsListRepositoryImpl(
    private val api: PalletsListApi,
    private val incomingDetailsRepository: UnaMigrationIncomingDetailsRepository,
) : PalletsListRepository {

    override suspend fun load(incomingId: Long) {
        incomingDetailsRepository.load(incomingId)
    }

    override fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<List<UnaMigrationPalletWithCountPosition>> =
        incomingDetailsRepository.subscribeOnIncomingWithPallets(incomingId).map { details -> details?.pallets.orEmpty() }

    override suspend fun addPalletToReclamation(incomingId: Long, reclamationId: String, palletNumber: String) {
        api.addPalletToReclamation(reclamationId, AddPalletToReclamationRequestBody(palletNumber))
        incomingDetailsRepository.load(incomingId)
    }
}
