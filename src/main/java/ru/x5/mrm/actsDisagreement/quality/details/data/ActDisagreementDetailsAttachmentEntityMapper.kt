/*
 * Turns network attachment responses into database entities, one per response in the same order,
 * copying id, act id, file name and size unchanged.
 */
package ru.x5.mrm.actsDisagreement.quality.details.data

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementAttachmentResponse
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity

object ActDisagreementDetailsAttachmentEntityMapper : (List<ActDisagreementAttachmentResponse>) -> List<ActDisagreementAttachmentEntity> {
    /**
     * An empty response list yields an empty entity list.
     */
    override fun invoke(response: List<ActDisagreementAttachmentResponse>): List<ActDisagreementAttachmentEntity> =
        response.map { ActDisagreementAttachmentEntity(
            id = it.id,
            actId = it.actId,
            fileName = it.fileName,
            size = it.size
        ) }
}
