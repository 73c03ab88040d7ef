/*
 * Builds the full act details model from the stored wrapper of the act row, details row, defect
 * rows and attachment rows. invoke copies the act and details fields and sends each defect row
 * through mapDefects. mapDefects finds that defect's photo among the act's attachments and builds
 * a relative content URL for it. Defects keep the order of the stored rows.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementAttachment
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDefect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

@Deprecated("")
internal object ActDisagreementDetailsWrapperMapper {

    operator fun invoke(wrapper: ActDisagreementDetailsWithDefects): ActDisagreementDetails {
        val act = wrapper.actEntity
        val details = wrapper.actDetailsEntity
        // Each defect is mapped with act.id so that its attachment URL points at this act. An
        // empty defect list gives an empty defectList. The details dateTime is read in the system
        // default zone, and a null date stays null.
        return ActDisagreementDetails(
            id = act.id,
            number = act.number,
            status = UnaMigrationActDisagreementStatus.of(act.status),
            positionType = ActPositionType.Companion.of(act.type),
            defectList = wrapper.defectEntities.map { mapDefects(actId = act.id, wrapper, it) },
            ttnNumber = act.ttnNumber,
            dateTime = details.dateTime?.toInstant(TimeZone.currentSystemDefault()),
            supplier = act.supplier,
            palletsPlan = details.palletsPlan,
            palletsFact = details.palletsFact,
            creator = details.creator,
            vehicleNumber = details.vehicleNumber,
            vehicleStatus = details.vehicleStatus,
            vehicleType = details.vehicleType,
            commissionDecision = details.commissionDecision,
            director = details.director,
            acceptor = details.acceptor,
            security = details.security,
            driver = details.driver
        )
    }

    /**
     * Maps one defect row. The domain id is serverId rather than the local row id, and a null
     * count becomes 0f.
     */
    private fun mapDefects(
        actId: Long,
        wrapper: ActDisagreementDetailsWithDefects,
        defect: ActDisagreementDefectEntity
    ): ActDisagreementDefect {
        // Photo attachments are matched by "<serverId>_<plu>" in the file name, not next to other digits
        val photoKey = Regex("(?<![0-9])" + Regex.escape("${defect.serverId}_${defect.plu}") + "(?![0-9])")
        // With serverId 15 and plu 300, the key matches photo_15_300.jpg but not 115_300.jpg or
        // 15_3001.jpg, because the lookarounds reject a digit on either side. Regex.escape keeps
        // any special characters in plu literal. If no file matches, the attachment is null.
        return ActDisagreementDefect(
            id = defect.serverId,
            plu = defect.plu,
            count = defect.count ?: 0f,
            name = defect.name,
            attachment = wrapper.attachmentEntities.find {
                // the defect's attachment is the first file whose name contains "<serverId>_<plu>"
                photoKey.containsMatchIn(it.fileName)
            }?.let {
                // The attachment type is chosen from the file name. The URL is relative and built
                // from the act id and attachment id: act 7 and attachment 42 give
                // api/incomings/reclamations/7/attachments/42/content.
                ActDisagreementAttachment(
                    id = it.id,
                    type = AttachmentType.defineByFileName(it.fileName),
                    url = "api/incomings/reclamations/$actId/attachments/${it.id}/content"
                )
            },
            unit = ProductUnit.of(defect.unit),
            type = defect.type,
            status = DefectStatus.of(defect.status),
            comment = defect.comment
        )
    }
}
