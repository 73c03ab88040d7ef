/*
 * Builds the editable Defect model for one invoice product from its stored product row, all of
 * that product's defect rows, the act's attachment rows and a settings row. The defect rows are
 * split into the one being edited and the rest. The edited row supplies the form fields and its
 * attachments. The rest reduce the available balance and supply the related defect names. Limits
 * come from JSON in the settings row.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.domain.InvoiceProduct
import ru.x5.mrm.core.ktx.inString
import ru.x5.mrm.core.ktx.inStringByDatePatternDDmmYYYY
import ru.x5.mrm.core.ktx.parseLocalDatePatternDDmmYYYYHHMMSS
import ru.x5.mrm.core.ktx.toStringOrNull
import ru.x5.mrm.core.model.ActDisagreementParams
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.FileUtils
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.SettingsEntity

/**
 * When defectId is null no row counts as current, so every defect field is null or takes its
 * default, and all rows count as others.
 */
class DefectMapper(
    private val urlProvider: AttachmentUrlProvider,
    private val defectId: Long?
) : Function4<InvoiceProductEntity, List<ActDisagreementDefectEntity>, List<ActDisagreementAttachmentEntity>, SettingsEntity, Defect> {

    override fun invoke(
        entity: InvoiceProductEntity,
        defectEntities: List<ActDisagreementDefectEntity>,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
        settingEntity: SettingsEntity
    ): Defect {
        val (currentDefectList, otherDefectList) = getPartitionDefectList(defectId, defectEntities)
        val currentDefect = currentDefectList.firstOrNull()
        val attachmentList = mapAttachments(currentDefect, actDisagreementAttachmentEntities)
        // Parsing only runs when a current row exists; the parsed value feeds both the date and
        // the time strings below.
        val productionDateTime = currentDefect?.productionDateTime?.parseLocalDatePatternDDmmYYYYHHMMSS()
        // Json is looked up from the global Koin container on every call, so Koin must be started
        // before this mapper runs.
        val json = GlobalContext.get().get<Json>()
        // With the nullable serializer a JSON null gives null limits; text that isn't valid JSON
        // makes decoding throw.
        val defectParams = json.decodeFromString(ActDisagreementParams.serializer().nullable, settingEntity.params)
        return Defect(
            id = currentDefect?.id,
            serverId = currentDefect?.serverId,
            product = InvoiceProduct(
                id = entity.id,
                plu = entity.plu,
                name = entity.name,
                quantity = entity.stock,
                unit = ProductUnit.of(entity.unit) ?: ProductUnit.ST,
                palletId = entity.palletId,
                thumbnail = entity.thumbnail,
                fullSizePhotoUrl = entity.fullSizePhotoUrl
            ),
            quantity = currentDefect?.count,
            percent = currentDefect?.percent,
            availableBalance = getAvailableBalance(entity.quantity, otherDefectList),
            type = currentDefect?.type,
            defectTypes = entity.defectTypes,
            acceptedBalance = entity.quantity,
            expirationUnitCount = currentDefect?.expirationUnitCount.toStringOrNull(),
            expirationUnitType = currentDefect?.expirationUnitType ?: "DAY",
            dateCreated = productionDateTime?.toLocalDate()?.inStringByDatePatternDDmmYYYY(),
            timeCreated = productionDateTime?.toLocalTime()?.inString() ?: "00:00",
            expirationDateTime = currentDefect?.expirationDateTime,
            productionDateTime = currentDefect?.productionDateTime,
            palletId = currentDefect?.palletId,
            palletNumber = currentDefect?.palletNumber,
            supplierName = currentDefect?.supplierName,
            comment = currentDefect?.comment,
            attachments = attachmentList,
            status = currentDefect?.status,
            currentAttachmentVolume = FileUtils.calculateFileListVolume(attachmentList.map { it.size }),
            otherRelatedDefectNameList = otherDefectList.mapNotNull { it.type },
            allowableDefectRate = defectParams?.allowableDefectRate,
            maxVolumeActAttachments = defectParams?.maxVolumeActAttachments
        )
    }

    private fun getAvailableBalance(productQuantity: Float, otherDefectList: List<ActDisagreementDefectEntity>): Float {
        // Example: quantity 10 with other defects counting 2 and null gives 10 - (2 + 0) = 8; the
        // result is not clamped, so it can go below zero.
        return productQuantity - otherDefectList.fold(0F) { acc, e -> acc + (e.count ?: 0F) }
    }

    private fun mapAttachments(defectEntity: ActDisagreementDefectEntity?, actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>): List<Attachment> {
        if (defectEntity == null) return emptyList()
        // An attachment belongs to the defect when its file name contains "<serverId>_<plu>"
        return actDisagreementAttachmentEntities
            .filter { Regex("(?<![\\p{L}\\p{N}])" + Regex.escape("${defectEntity.serverId}_${defectEntity.plu}") + "(?![\\p{L}\\p{N}])").containsMatchIn(it.fileName) }
            .map { Attachment(it.id, urlProvider.create(it.actId, it.id), it.size) }
    }

    // Splits defects into the one being edited (matching defectId) and all the others
    private fun getPartitionDefectList(defectId: Long?, defectEntities: List<ActDisagreementDefectEntity>): Pair<List<ActDisagreementDefectEntity>, List<ActDisagreementDefectEntity>> {
        // If several rows share defectId, all go to the first list; only the first of them is
        // used, and the rest are left out of the balance and the related names.
        return defectEntities.partition { defectId != null && it.id == defectId }
    }

}
