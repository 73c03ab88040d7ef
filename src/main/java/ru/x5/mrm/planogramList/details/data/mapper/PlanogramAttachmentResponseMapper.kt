/*
 * Converts attachment responses into attachment entities owned by the given parent id, which is
 * either a planogram id or a segment id. The URL, name and MIME type are copied as they are, and
 * an empty input gives an empty list.
 */
package ru.x5.mrm.planogramList.details.data.mapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.planogramList.data.AttachmentResponse

object PlanogramAttachmentResponseMapper : Function2<String, List<AttachmentResponse>, List<AttachmentEntity>> {

    override fun invoke(parentId: String, responses: List<AttachmentResponse>): List<AttachmentEntity> {
        return responses.map { response ->
            AttachmentEntity(
                url = response.url,
                name = response.name,
                parentId = parentId,
                mimeType = response.mime
            )
        }
    }
}
