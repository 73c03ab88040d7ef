/*
 * Builds the Defect model for creating or editing one defect of an invoice product. The product's
 * defects are split into the one whose local id equals defectLocalId and the rest. The chosen
 * defect fills the editable fields, while the rest only lower the available balance. Attachments
 * are tied to the chosen defect by the same serverId_plu file name key used for the defect list.
 * With no chosen defect, every defect field is null and the attachment list is empty.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.CreateDefectAttachment
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceProduct

@Deprecated("")
internal object DefectMapper {
    /**
     * Shown as timeCreated when there is no defect to edit or its production date-time cannot be
     * parsed.
     */
    const val MIDNIGHT_TIME = "00:00"

    operator fun invoke(
        product: InvoiceProductEntity,
        defects: List<ActDisagreementDefectEntity>,
        attachments: List<ActDisagreementAttachmentEntity>,
        params: ActDisagreementParams,
        defectLocalId: Long?
    ): Defect {
        val (defectToEdit, otherDefects) = getPartitionDefectList(defectLocalId, defects)

        val defectAttachment = defectToEdit?.let { defect ->
            val photoKey = Regex("(?<![0-9])" + Regex.escape("${defect.serverId}_${defect.plu}") + "(?![0-9])")
            attachments.filter { a -> photoKey.containsMatchIn(a.fileName)  }
        }.orEmpty()

        // An empty or unparseable ISO date-time gives null instead of failing. dateCreated is
        // then null and timeCreated falls back to MIDNIGHT_TIME.
        val productionDateTime = runCatching {
            LocalDateTimeFormat.dateTimeISO.parse(defectToEdit?.productionDateTime.orEmpty())
        }.getOrNull()

        // Attachment paths read the chosen defect's actId, which is present whenever the
        // attachment list is non-empty, since attachments are only matched for a chosen defect.
        // currentAttachmentVolume passes the byte sizes of those attachments to
        // FileUtils.calculateSizeInMb.
        return Defect(
            localDefectId = defectToEdit?.id,
            serverDefectId = defectToEdit?.serverId,
            product = with(product) {
                // An unknown unit code falls back to ProductUnit.ST; quantity here takes the
                // product's stock, while acceptedBalance below takes its quantity.
                InvoiceProduct(
                    id = id,
                    plu = plu,
                    name = name,
                    quantity = stock,
                    unit = ProductUnit.of(unit) ?: ProductUnit.ST,
                    thumbnail = thumbnail,
                    fullSizePhotoUrl = fullSizePhotoUrl,
                    palletId = palletId
                )
            },
            acceptedBalance = product.quantity,
            availableBalance = getAvailableBalance(product.quantity, otherDefects),
            defectTypes = product.defectTypes,
            allowableDefectRate = params.allowableDefectRate.toFloat(),
            maxVolumeActAttachments = params.maxVolumeActAttachments,
            id = defectToEdit?.id,
            serverId = defectToEdit?.serverId,
            palletId = defectToEdit?.palletId,
            palletNumber = defectToEdit?.palletNumber,
            type = defectToEdit?.type,
            quantity = defectToEdit?.count,
            percent = defectToEdit?.percent,
            expirationUnitCount = defectToEdit?.expirationUnitCount?.toString(),
            expirationUnitType = defectToEdit?.expirationUnitType,
            supplierName = defectToEdit?.supplierName,
            comment = defectToEdit?.comment,
            dateCreated = productionDateTime?.date?.let(LocalDateTimeFormat.dd_MM_yyyy::format),
            timeCreated = productionDateTime?.time?.let(LocalDateTimeFormat.hh_mm::format) ?: MIDNIGHT_TIME,
            productionDateTime = defectToEdit?.productionDateTime,
            expirationDateTime = defectToEdit?.expirationDateTime,
            currentAttachmentVolume = FileUtils.calculateSizeInMb(defectAttachment.map { it.size }),
            attachments = defectAttachment.map { a ->
                CreateDefectAttachment(
                    photoPath = "api/incomings/reclamations/${defectToEdit?.actId}/attachments/${a.id}/content",
                    sizeBytes = a.size,
                    id = a.id
                )
            }
        )
    }

    /**
     * Subtracts the summed counts of the other defects from the product quantity, counting a null
     * count as zero; e.g. quantity 10 with other counts 2.5 and null gives 7.5. The result is not
     * clamped and can be negative.
     */
    private fun getAvailableBalance(productQuantity: Float, otherDefectList: List<ActDisagreementDefectEntity>): Float {
        return productQuantity - otherDefectList.fold(0f) { acc, defectEntity -> acc + (defectEntity.count ?: 0f) }
    }

    private fun getPartitionDefectList(
        defectId: Long?,
        defectList: List<ActDisagreementDefectEntity>
    ): Pair<ActDisagreementDefectEntity?, List<ActDisagreementDefectEntity>> {
        // The defectId != null check keeps a null id from matching anything; with a null
        // defectLocalId every defect lands in the second list, so nothing is edited and all
        // defects reduce the balance.
        val (defect, otherDefects) = defectList.partition { it.id == defectId && defectId != null }

        // If several defects share the id, only the first is returned, and the others end up in
        // neither the returned defect nor the other list.
        return defect.firstOrNull() to otherDefects
    }
}
