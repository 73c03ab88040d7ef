/*
 * Keeps an act's local records in step with the server: the fetch pulls details, defect positions
 * and attachments from the API and replaces the act's stored rows in one transaction. The details
 * flow reads only from the DAO, so every write here reaches observers through it. Saving sends the
 * edited details to the API and then re-reads just the details row. Updating does the same with a
 * status call in between.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.data.mapper.ActDisagreementDetailsDefectEntityListMapper
import ru.x5.mrm.actsDisagreement.data.mapper.ActDisagreementDetailsEntityMapper
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsAttachmentEntityMapper
import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.db.DbTransaction

class ActDisagreementDetailsEditRepository(
    private val api: ActsDisagreementApi,
    private val dbTransaction: DbTransaction,
    private val dao: ActDisagreementDetailsDao,
    private val defectDao: ActDisagreementDefectDao,
    private val attachmentDao: ActDisagreementAttachmentDao
) {

    /**
     * The details and positions requests run before any database work, so if either throws,
     * nothing stored for the act changes.
     */
    suspend fun fetchActDisagreementDetails(id: Long) {
        val actDetailsResponse = api.getActDisagreementDetails(id)
        val actDefectsResponse = api.getActDisagreementPositions(id)
        // Attachments are optional: a failed request keeps the attachments already stored
        val actAttachmentsResponse = try {
            api.getActDisagreementAttachments(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        dbTransaction.withTransaction {
            // The details row is replaced: the act's defects and attachments (their foreign keys name it) go first
            defectDao.subscribeOnDefectListByActId(id).first().forEach { defectDao.nukeById(it.id) }
            val storedAttachments = attachmentDao.subscribeOnAttachmentListByActId(id).first()
            attachmentDao.deleteAttachments(storedAttachments.map { it.id })
            dao.addOrUpdateActDisagreementDetail(ActDisagreementDetailsEntityMapper(actDetailsResponse))
            defectDao.insertDefects(ActDisagreementDetailsDefectEntityListMapper(id, actDefectsResponse))
            // If the attachments request threw, the rows just deleted are inserted again. For
            // example, two stored attachments are deleted and the same two come back.
            attachmentDao.insertAttachments(actAttachmentsResponse?.let { ActDisagreementDetailsAttachmentEntityMapper(it) } ?: storedAttachments)
        }
    }

    /**
     * filterNotNull means nothing is emitted while no details row exists for the id, for example
     * before the first fetch.
     */
    fun subscribeOnActDisagreementDetailsById(id: Long): Flow<ActDisagreementDetails> {
        return dao.subscribeOnActDisagreementDetailsById(id)
            .filterNotNull()
            .map(MapDisagreementDetailsMapper)
    }

    /**
     * The refetch runs only if the API update returns without throwing.
     */
    suspend fun saveActDisagreementDetails(actDisagreementDetails: ActDisagreementDetails) {
        return withContext(Dispatchers.IO) {
            val id = actDisagreementDetails.id
            api.updateActDisagreementDetails(
                id,
                ActDisagreementDetailsRequestMapper(actDisagreementDetails)
            )
            updateDetails(id)
        }
    }

    suspend fun updateActDisagreementDetails(actDisagreementDetails: ActDisagreementDetails) {
        return withContext(Dispatchers.IO) {
            val id = actDisagreementDetails.id
            api.updateActDisagreementDetails(
                id,
                ActDisagreementDetailsRequestMapper(actDisagreementDetails)
            )
            // The status call comes after the details are sent. If it throws, the server already
            // holds the new details but the local row is not refreshed.
            api.updateActDisagreementStatus(id)
            updateDetails(id)
        }
    }

    /**
     * Only the details row is written here, so stored defects and attachments stay as they were.
     */
    private suspend fun updateDetails(id: Long) {
        return withContext(Dispatchers.IO) {
            val actDetailsResponse = api.getActDisagreementDetails(id)
            dao.insert(ActDisagreementDetailsEntityMapper(actDetailsResponse))
        }
    }
}
