/*
 * Keeps an incoming's pallet list in the local database and exposes the stored incoming, with its
 * pallets, as a domain model. Reads come from a database flow, while load fetches pallets over the
 * network and writes them to the database rather than returning them. The two disagreement-act
 * operations go straight to the API.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationPalletWithCountPositionDao
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.UnaMigrationIncomingDetailsMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

class UnaMigrationIncomingDetailsRepositoryImpl(
    private val api: UnaMigrationIncomingDetailsApi,
    private val incomingDao: UnaMigrationIncomingDao,
    private val palletDao: UnaMigrationPalletWithCountPositionDao,
    private val dbTransaction: DbTransaction,
) : UnaMigrationIncomingDetailsRepository {

    /**
     * When the DAO emits null because no incoming with this id is stored, the flow emits null
     * instead of calling the mapper.
     */
    override fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<UnaMigrationIncomingDetails?> =
        incomingDao.subscribeOnIncomingWithPallets(incomingId)
            .map { element -> element?.let { UnaMigrationIncomingDetailsMapper.toDomain(it) } }

    override suspend fun load(incomingId: Long) {
        // Each pallet takes its incomingId from the argument, not from the response. If the API
        // call throws, the transaction never starts and the stored rows stay as they were.
        api.getPalletList(incomingId)
            .map { pallet ->
                UnaMigrationPalletWithCountPositionEntity(
                    id = pallet.id,
                    incomingId = incomingId,
                    count = pallet.count,
                    number = pallet.palletNumber,
                    isEntrusted = pallet.isEntrusted,
                )
            }.let { entities ->
                // Replaces the stored pallets of this incoming with the freshly loaded ones
                dbTransaction.run {
                    // Clearing before inserting means an empty list from the API leaves this
                    // incoming with no pallets.
                    palletDao.nukeTable(incomingId)
                    palletDao.insertPallets(entities)
                }
            }
    }

    override suspend fun completeDisagreementAct(reclamationId: Long) {
        // The call only reaches the server: no local rows change, and API errors propagate to the
        // caller.
        api.completeDisagreementAct(reclamationId)
    }

    override suspend fun releaseDisagreementAct(reclamationId: Long) {
        api.releaseDisagreementAct(reclamationId)
    }
}
