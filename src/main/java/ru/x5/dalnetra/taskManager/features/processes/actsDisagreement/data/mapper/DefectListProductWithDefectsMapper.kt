/*
 * Builds the defect list entry for one product of an act. Product fields are copied, and each
 * stored defect becomes a DefectListDefect. That entry carries the ids of the attachments linked
 * to it by file name and a content URL for the first of them. The act id is used only inside that
 * URL.
 */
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
                val photoKey = Regex("(?<![0-9])" + Regex.escape("${defect.serverId}_${defect.plu}") + "(?![0-9])")
                val defectAttachments = attachments.filter { a ->
                    photoKey.containsMatchIn(a.fileName)
                }

                // A defect owns every attachment whose fileName contains "<serverId>_<plu>" not next
                // to other digits. For example, serverId 12 and plu 345 match "12_345_x" but not
                // "112_345_x" or "12_3456_x".
                val defectAttachmentIds = defectAttachments.map { a -> a.id }

                // Only the first matching attachment builds photoUrl. With no match, the URL
                // is null and attachmentIds is empty.
                val attachmentId = defectAttachmentIds.firstOrNull()

                // name comes from the defect type, and a null type becomes an empty string; e.g.
                // actId 7 and first attachment id 40 give photoUrl
                // api/incomings/reclamations/7/attachments/40/content.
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
