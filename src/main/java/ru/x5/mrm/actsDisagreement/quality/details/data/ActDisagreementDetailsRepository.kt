/*
 * Downloads an act's details, positions and attachments, stores them in one transaction, and
 * exposes the stored details as a flow. Callers run the fetch to refresh storage, and subscribers
 * receive the new data through the DAO stream.
 */
package ru.x5.mrm.actsDisagreement.quality.details.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.data.mapper.ActDisagreementDetailsDefectEntityListMapper
import ru.x5.mrm.actsDisagreement.data.mapper.ActDisagreementDetailsEntityMapper
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWithDefects

class ActDisagreementDetailsRepository(
    private val api: ActsDisagreementApi,
    private val dbTransaction: DbTransaction,
    private val dao: ActDisagreementDetailsDao,
    private val defectDao: ActDisagreementDefectDao,
    private val attachmentDao: ActDisagreementAttachmentDao
) {

    suspend fun fetchActDisagreementDetails(id: Long) {
        withContext(Dispatchers.IO) {
            // Details and positions are requested one after the other, and an exception from
            // either stops the fetch before anything is written.
            val details = api.getActDisagreementDetails(id)
            val defects = api.getActDisagreementPositions(id)
            // A failed attachments request is treated as an empty list
            val attachments = runCatching { api.getActDisagreementAttachments(id) }.getOrElse { emptyList() }

            // The three inserts run inside a single withTransaction block.
            dbTransaction.withTransaction {
                dao.addOrUpdateActDisagreementDetail(ActDisagreementDetailsEntityMapper(details))
                // Defects get the requested id through the mapper, while attachments keep the act
                // id from their own responses.
                defectDao.insertDefects(ActDisagreementDetailsDefectEntityListMapper(id, defects))
                attachmentDao.insertAttachments(ActDisagreementDetailsAttachmentEntityMapper(attachments))
            }
        }
    }

    fun subscribeOnActDisagreementDetailsById(id: Long): Flow<ActDisagreementDetailsWithDefects> {
        // filterNotNull drops empty emissions, so the flow stays silent until details for this id
        // are stored.
        return dao.subscribeOnActDisagreementDetailsWithAttachmentsById(id)
            .filterNotNull()
    }
}
