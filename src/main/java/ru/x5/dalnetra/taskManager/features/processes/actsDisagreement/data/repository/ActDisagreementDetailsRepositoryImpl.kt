/*
 * Keeps a local database copy of one act of disagreement in step with the server. fetchDetails
 * downloads the act, its positions and its attachments, then writes all three in one database
 * transaction block. The two subscribe methods observe the stored act by id and map it to a read
 * model or an edit model. saveDetails and updateDetails send an edit to the server, then call
 * fetchDetails so subscribers receive the server's new state.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementAttachmentEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsDefectEntityListMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsEditRequestMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsEditWrapperMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsWrapperMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class ActDisagreementDetailsRepositoryImpl(
    private val api: ActsDisagreementApi,
    private val dbTransaction: DbTransaction,
    private val detailsDao: ActDisagreementDetailsDao,
    private val defectDao: ActDisagreementDefectDao,
    private val attachmentDao: ActDisagreementAttachmentDao
) : ActDisagreementDetailsRepository {
    /**
     * All three requests run before anything is written. If the details or positions request
     * throws, the exception reaches the caller and the database is left unchanged.
     */
    override suspend fun fetchDetails(id: Long) {
        val detailsNetworkEntity = api.getActDisagreementDetails(id)
        val defectsNetworkEntities = api.getActDisagreementPositions(id)
        // A failed attachments request is not fatal: no attachments are stored then
        val attachmentsNetworkEntities = try {
            api.getActDisagreementAttachments(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            listOf()
        }

        // The act, its defects and its attachments are written inside one dbTransaction block,
        // after all network data is in hand.
        dbTransaction.withTransaction {
            detailsDao.addOrUpdateActDisagreementDetail(
                ActDisagreementDetailsEntityMapper(
                    detailsNetworkEntity
                )
            )
            defectDao.insertDefects(
                defectsNetworkEntities.map {
                    // Each position is mapped together with the requested act id, which links it
                    // to that act.
                    ActDisagreementDetailsDefectEntityListMapper(
                        id,
                        it
                    )
                }
            )
            attachmentDao.insertAttachments(
                attachmentsNetworkEntities.map { ActDisagreementAttachmentEntityMapper(it) }
            )
        }
    }

    /**
     * Nulls are dropped, so nothing is emitted until a row for this id is stored. A later
     * fetchDetails for the same id then emits again.
     */
    override fun subscribeOnDetails(id: Long): Flow<ActDisagreementDetails> =
        detailsDao.subscribeOnActDisagreementDetailsWithAttachmentsById(id)
            .filterNotNull()
            .map { ActDisagreementDetailsWrapperMapper(it) }


    /**
     * Reads the same DAO stream as subscribeOnDetails and differs only in the mapper, which
     * produces the editable model.
     */
    override fun subscribeOnDetailsEdit(id: Long): Flow<ActDisagreementDetailsEdit> =
        detailsDao.subscribeOnActDisagreementDetailsWithAttachmentsById(id)
            .filterNotNull()
            .map { ActDisagreementDetailsEditWrapperMapper(it) }


    override suspend fun saveDetails(details: ActDisagreementDetailsEdit) {
        // All network and database work for the save runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            api.updateActDisagreementDetails(id = details.id, ActDisagreementDetailsEditRequestMapper(details))
            // No status request is sent. The act is stored again whole, as updateDetails does: its
            // row stored alone (INSERT OR REPLACE) cascades to its stored defects.
            fetchDetails(details.id)
        }
    }

    override suspend fun updateDetails(details: ActDisagreementDetailsEdit) {
        withContext(Dispatchers.IO) {
            api.updateActDisagreementDetails(id = details.id, ActDisagreementDetailsEditRequestMapper(details))
            // The status request is sent only after the details update returns. If it throws, the
            // details are already changed on the server, but the local copy is not refetched.
            api.updateActDisagreementStatus(id = details.id)
            fetchDetails(details.id)
        }
    }
}
