/*
 * Coordinates creating and editing one defect of an act. It asks the repository to load data,
 * exposes a live Defect stream built from the invoice product, its defect list and the act's
 * attachments, and turns a Defect into a save or update request. The defect stream depends on the
 * product's plu, so it restarts whenever the product changes. Photo uploads and attachment
 * deletion go straight to the repository.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ru.x5.mrm.actsDisagreement.data.ActDisagreementSettingsRepository
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.CreateDefectRepository
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.DefectUpdateRequestWrapper
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectSaveRequest
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectUpdateRequest

class CreateDefectInteractor(
    private val urlProvider: AttachmentUrlProvider,
    private val createDefectRepository: CreateDefectRepository,
    private val settingsRepository: ActDisagreementSettingsRepository,
) {

    suspend fun load(actId: Long, productId: Long) {
        createDefectRepository.load(actId = actId, productId = productId)
    }

    fun subscribeOnDefect(
        actId: Long,
        productId: Long,
        palletNumber: String,
        defectId: Long?,
    ): Flow<Defect> {
        // transformLatest cancels the previous inner combine when a new invoice product arrives,
        // so defect-list queries for an outdated plu stop emitting.
        return createDefectRepository.subscribeOnInvoiceProduct(productId).transformLatest { invoiceProduct ->
            emitAll(
                combine(
                    createDefectRepository.subscribeOnDefectList(
                        actId,
                        palletNumber,
                        invoiceProduct.plu
                    ),
                    createDefectRepository.subscribeOnAttachmentList(actId),
                ) { defects, attachments ->
                    val settings = settingsRepository.getParams()
                    // Settings are read again on every combined emission; the `!!` throws if
                    // getParams returns null, and that exception ends the flow. defectId, which
                    // may be null, is passed to the mapper unchanged.
                    DefectMapper(urlProvider, defectId).invoke(
                        invoiceProduct, defects, attachments, settings!!
                    )
                }
            )
        }
    }

    suspend fun uploadAttachments(
        actId: Long,
        plu: String,
        defectId: String,
        photoPaths: List<String>
    ) {
        // Uploads run one after another in list order; if one throws, later paths are skipped and
        // earlier uploads are not rolled back.
        photoPaths.forEach { path ->
            createDefectRepository.uploadAttachment(actId, plu, defectId, File(path))
        }
    }

    suspend fun save(
        actId: Long,
        defect: Defect,
        palletNumber: String
    ): String {
        return with(defect) {
            // The pallet number comes from the caller rather than from the defect, and available
            // quantity is taken from the defect's product.
            val request = DefectSaveRequest(
                plu = product.plu,
                palletNumber = palletNumber,
                availableQuantity = product.quantity,
                defectPercent = percent,
                defectCharacteristic = type,
                defectCount = quantity,
                productionDateTime = productionDateTime,
                expirationDateTime = expirationDateTime,
                supplierName = supplierName,
                commentary = comment,
                expirationUnitCount = expirationUnitCount?.toInt(),
                expirationUnitType = expirationUnitType
            )
            // Returns whatever String the repository's save produces.
            createDefectRepository.save(actId, request)
        }
    }

    suspend fun update(
        actId: Long,
        defect: Defect
    ): String {
        return with(defect) {
            // serverId, id, palletId and palletNumber must all be non-null. Any null throws before
            // the repository is called, so nothing is sent.
            val request = DefectUpdateRequest(
                id = serverId!!,
                availableQuantity = product.quantity,
                defectPercent = percent,
                defectCharacteristic = type,
                defectCount = quantity,
                supplierName = supplierName,
                productionDateTime = productionDateTime,
                expirationDateTime = expirationDateTime,
                commentary = comment,
                expirationUnitCount = expirationUnitCount,
                expirationUnitType = expirationUnitType
            )
            createDefectRepository.update(
                DefectUpdateRequestWrapper(
                    localId = id!!,
                    actId = actId,
                    palletId = palletId!!,
                    palletNumber = palletNumber!!,
                    status = status,
                    request = request
                )
            )
        }

    }

    /**
     * All ids are passed in a single repository call; an empty list is forwarded as is.
     */
    suspend fun deletePhotoAttachments(actId: Long, attachmentIds: List<Long>) {
        createDefectRepository.deleteAttachments(actId, attachmentIds)
    }
}
