package ru.x5.mrm.actsDisagreement.quality.details.data

import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementAttachment
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity

class ActDisagreementAttachmentMapper(private val urlProvider: AttachmentUrlProvider) : (ActDisagreementAttachmentEntity) -> ActDisagreementAttachment {

    override fun invoke(entity: ActDisagreementAttachmentEntity): ActDisagreementAttachment {
        // Type is derived only from the stored file name, and the URL is built from both the act
        // id and the attachment id.
        return ActDisagreementAttachment(
            id = entity.id,
            type = AttachmentType.defineByFileName(entity.fileName),
            url = urlProvider.create(entity.actId, entity.id)
        )
    }

}
