package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListDefect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListProductWithDefects

@Deprecated("")
internal object DefectListProductWithDefectsMapper {
    operator fun invoke(
        actId: Long,
        product: InvoiceProductEntity,
        defects: List<ActDisagreementDefectEntity>,
        attachments: List<ActDisagreementAttachmentEntity>
    ): DefectListProductWithDefects {
        return DefectListProductWithDefects(
            productId = product.id,
            productPlu = product.plu,
            productName = product.name,
            productThumbnail = product.thumbnail,
            productUnit = product.unit,
            defects = defects.map { defect ->
                val defectAttachments = attachments.filter { a ->
                    a.fileName.contains("${defect.serverId}_${defect.plu}")
                }

                // A defect owns every attachment whose fileName contains "<serverId>_<plu>". For
                // example, serverId 12 and plu 345 match any name containing "12_345".
                val defectAttachmentIds = defectAttachments.map { a -> a.id }

                // Only the first matching attachment builds photoUrl. With no match, the URL
                // is null and attachmentIds is empty.
                val attachmentId = defectAttachmentIds.firstOrNull()

                DefectListDefect(
                    localId = defect.id,
                    serverId = defect.serverId,
                    palletId = defect.palletId,
                    plu = defect.plu,
                    name = defect.type.orEmpty(),
                    count = defect.count,
                    unit = defect.unit,
                    photoUrl = attachmentId?.let {
                        "api/incomings/reclamations/$actId/attachments/$attachmentId/content"
                    },
                    attachmentIds = defectAttachmentIds
                )
            }
        )
    }
}
