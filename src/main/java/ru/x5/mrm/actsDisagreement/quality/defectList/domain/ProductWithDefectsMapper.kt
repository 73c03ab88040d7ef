/*
 * Turns one stored product row plus the act's defect and attachment rows into a
 * ProductWithDefects. Each defect picks its own attachments from the shared list by a serverId_plu
 * key in the file name. The matched ids become attachmentIds, and the first match becomes the
 * photo URL through AttachmentUrlProvider. A missing defect type, count or unit falls back to an
 * empty name, 0f or ST, and an unknown product unit also becomes ST.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.domain

import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.InvoiceProductEntity

class ProductWithDefectsMapper(private val urlProvider: AttachmentUrlProvider) :
    Function3<InvoiceProductEntity, List<ActDisagreementDefectEntity>, List<ActDisagreementAttachmentEntity>, ProductWithDefects> {

    override fun invoke(
        entity: InvoiceProductEntity,
        defectEntities: List<ActDisagreementDefectEntity>,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>
    ): ProductWithDefects {
        // Defects keep the order of defectEntities, and each one scans the full attachment list.
        // An attachment whose name holds two keys can therefore appear under two defects.
        val defectList = defectEntities.map { defectItemEntity: ActDisagreementDefectEntity ->
            val attachmentsDefect = getDefectAttachmentEntities(
                defectItemEntity.serverId,
                defectItemEntity.plu,
                actDisagreementAttachmentEntities
            )
            // A null count becomes 0f, so a defect without a count shows zero rather than failing.
            Defect(
                id = defectItemEntity.id,
                serverId = defectItemEntity.serverId,
                name = defectItemEntity.type.orEmpty(),
                attachmentIds = attachmentsDefect.map(ActDisagreementAttachmentEntity::id),
                photo = getPhotoDefect(attachmentsDefect),
                quantity = defectItemEntity.count ?: 0f,
                unit = ProductUnit.of(defectItemEntity.unit) ?: ProductUnit.ST,
                palletId = defectItemEntity.palletId
            )
        }
        return ProductWithDefects(
            id = entity.id,
            plu = entity.plu,
            name = entity.name,
            quantity = entity.quantity,
            unit = ProductUnit.of(entity.unit) ?: ProductUnit.ST,
            thumbnail = entity.thumbnail,
            fullSizePhotoUrl = entity.fullSizePhotoUrl,
            defects = defectList
        )
    }

    // A defect's attachments carry "<serverId>_<plu>" in their file name.
    private fun getDefectAttachmentEntities(
        serverId: String,
        plu: String,
        attachmentEntities: List<ActDisagreementAttachmentEntity>
    ): List<ActDisagreementAttachmentEntity> {
        // The key must stand alone in the file name: no letter or digit may touch it on either side,
        // so serverId "12" with plu "34" does not take "112_34" or "12_345".
        val keyPattern = Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(serverId + "_" + plu) + "(?![\\p{L}\\p{N}])")
        // Matches keep the attachment list's order, and that order decides which attachment
        // becomes the photo.
        return attachmentEntities.filter { attachmentEntity ->
            keyPattern.containsMatchIn(attachmentEntity.fileName)
        }
    }

    private fun getPhotoDefect(
        attachmentEntities: List<ActDisagreementAttachmentEntity>
    ): String? {
        // Only the first matched attachment gives the photo, and its URL is built from that
        // attachment's own actId and id. With no matches the method returns null.
        attachmentEntities.firstOrNull()?.let { attachmentEntity ->
            return urlProvider.create(
                attachmentEntity.actId,
                attachmentEntity.id,
            )
        }
        return null
    }
}
