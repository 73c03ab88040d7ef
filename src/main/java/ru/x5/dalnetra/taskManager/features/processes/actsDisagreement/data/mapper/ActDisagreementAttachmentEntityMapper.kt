/*
 * Converts one attachment response from the API into the database attachment entity, copying its
 * id, act id, file name and size field for field with no defaults or checks.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.ActDisagreementAttachmentResponse

@Deprecated("")
internal object ActDisagreementAttachmentEntityMapper {

    operator fun invoke(response: ActDisagreementAttachmentResponse): ActDisagreementAttachmentEntity {
        return ActDisagreementAttachmentEntity(
            id = response.id,
            actId = response.actId,
            fileName = response.fileName,
            size = response.size
        )
    }
}
