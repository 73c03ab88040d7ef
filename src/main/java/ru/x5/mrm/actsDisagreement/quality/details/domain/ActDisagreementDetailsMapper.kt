/*
 * Converts a stored act, with its details, defects and attachments, into the domain
 * ActDisagreementDetails. invoke copies the act and details fields, turns status and type into
 * enums through their of functions, and builds the defect list through mapDefectEntities. Each
 * defect gets at most one attachment, chosen by finding its serverId and plu inside the attachment
 * file names and converted by a lazily created attachment mapper.
 */
package ru.x5.mrm.actsDisagreement.quality.details.domain

import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementAttachmentMapper
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementAttachment
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementDefect
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementDetails
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.DefectStatus
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWithDefects

class ActDisagreementDetailsMapper(
    private val urlProvider: AttachmentUrlProvider,
) : (ActDisagreementDetailsWithDefects) -> ActDisagreementDetails {

    /**
     * Created on first use and then reused for every attachment that this mapper instance
     * converts.
     */
    private val actDisagreementAttachmentMapper by lazy {
        ActDisagreementAttachmentMapper(urlProvider)
    }

    /**
     * Identity, status, supplier and type come from actEntity, while date, pallets, vehicle and
     * people come from actDetailsEntity.
     */
    override fun invoke(entity: ActDisagreementDetailsWithDefects): ActDisagreementDetails {
        return ActDisagreementDetails(
            id = entity.actEntity.id,
            number = entity.actEntity.number,
            status = ActDisagreementStatus.of(entity.actEntity.status),
            defectList = mapDefectEntities(entity.defectEntities, entity.attachmentEntities),
            ttnNumber = entity.actEntity.ttnNumber,
            dateTime = entity.actDetailsEntity.dateTime,
            supplier = entity.actEntity.supplier,
            palletsPlan = entity.actDetailsEntity.palletsPlan,
            palletsFact = entity.actDetailsEntity.palletsFact,
            creator = entity.actDetailsEntity.creator,
            vehicleNumber = entity.actDetailsEntity.vehicleNumber,
            vehicleStatus = entity.actDetailsEntity.vehicleStatus,
            vehicleType = entity.actDetailsEntity.vehicleType,
            commissionDecision = entity.actDetailsEntity.commissionDecision,
            director = entity.actDetailsEntity.director,
            acceptor = entity.actDetailsEntity.acceptor,
            security = entity.actDetailsEntity.security,
            driver = entity.actDetailsEntity.driver,
            positionType = ActPositionType.of(entity.actEntity.type),
        )
    }

    private fun mapDefectEntities(
        entities: List<ActDisagreementDefectEntity>,
        attachmentEntities: List<ActDisagreementAttachmentEntity>,
    ): List<ActDisagreementDefect> {
        return entities.map {
            ActDisagreementDefect(
                id = it.id,
                plu = it.plu,
                count = it.count ?: 0.0f,
                name = it.name,
                attachment = getAttachment(it, attachmentEntities),
                unit = ProductUnit.of(it.unit),
                type = it.type,
                status = DefectStatus.of(it.status),
                comment = it.comment,
            )
        }
    }

    // The attachment file name contains "<serverId>_<plu>" of its defect
    private fun getAttachment(
        defectEntity: ActDisagreementDefectEntity,
        attachmentEntities: List<ActDisagreementAttachmentEntity>,
    ): ActDisagreementAttachment? {
        // Checks the attachments in list order and takes the first match; a defect with no
        // matching file gets a null attachment.
        val attachmentFile = attachmentEntities.firstOrNull {
            // The key is escaped so that characters in serverId or plu match literally, and the
            // lookarounds forbid a letter or digit directly before or after it. For example, with
            // serverId 12 and plu 345 the key 12_345 matches a_12_345.jpg but not 112_345.jpg or
            // 12_3456.jpg. The regex is rebuilt for every attachment checked.
            Regex("(?<![\\p{L}\\p{N}])" + Regex.escape("${defectEntity.serverId}_${defectEntity.plu}") + "(?![\\p{L}\\p{N}])").containsMatchIn(it.fileName)
        }
        // The attachment mapper is first created here, when a defect finds a matching file.
        return attachmentFile?.let { actDisagreementAttachmentMapper.invoke(it) }
    }
}
