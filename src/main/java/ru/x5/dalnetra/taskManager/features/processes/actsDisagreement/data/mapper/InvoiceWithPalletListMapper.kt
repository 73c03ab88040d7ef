/*
 * Assembles the model of one invoice with its pallets and defective products from stored rows.
 * Each pallet's products are matched against defect rows by PLU and pallet number. Every product
 * becomes an InvoiceProduct, and products with defects also yield one ProductWithDefectCount per
 * PLU, with a thumbnail path taken from the attachments. The invoice header fields come from the
 * first invoice row, and the attachment sizes feed the total volume.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWithInvoiceProducts
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceProduct
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Pallet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ProductWithDefectCount

@Deprecated(message = "")
object InvoiceWithPalletListMapper {
    operator fun invoke(
        invoiceEntities: List<InvoiceEntity>,
        palletWithInvoiceProductEntities: List<PalletWithInvoiceProducts>,
        actDisagreementDefectEntities: List<ActDisagreementDefectEntity>,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
        params: ActDisagreementParams?,
    ): InvoiceWithPalletList {
        // Only the first invoice row is used; with an empty list the header falls back to 0 and
        // empty strings.
        val invoice = invoiceEntities.firstOrNull()

        val domainPalletList = mutableListOf<Pallet>()

        // Shared across all pallets so that a PLU appearing on several pallets is listed once.
        val domainProductWithDefectList = mutableListOf<ProductWithDefectCount>()

        palletWithInvoiceProductEntities.forEach { pallet ->
            val domainProductList = mutableListOf<InvoiceProduct>()

            // Defects count for a product only when both PLU and pallet number match, so the same
            // PLU on another pallet keeps its own defects.
            pallet.invoiceProducts.forEach { product ->
                val defectListByPlu = actDisagreementDefectEntities
                    .filter { product.plu == it.plu && product.palletNumber == it.palletNumber }

                // An unknown unit code falls back to ProductUnit.ST.
                domainProductList.add(
                    InvoiceProduct(
                        id = product.id,
                        plu = product.plu,
                        name = product.name,
                        quantity = product.quantity,
                        unit = ProductUnit.of(product.unit) ?: ProductUnit.ST,
                        palletId = product.palletId,
                        null,
                        null,
                    ),
                )

                if (defectListByPlu.isNotEmpty()) {
                    // The first pallet seen for a PLU wins: with PLU 100 on pallet 1 with 2
                    // defects and on pallet 2 with 3, one entry is kept with defectCount 2 and
                    // pallet 1's id.
                    if (domainProductWithDefectList.none { it.plu == product.plu }) {
                        domainProductWithDefectList.add(
                            ProductWithDefectCount(
                                id = product.id,
                                plu = product.plu,
                                name = product.name,
                                quantity = product.quantity,
                                unit = ProductUnit.of(product.unit) ?: ProductUnit.ST,
                                thumbnail = getThumbnailProductWithDefect(
                                    actId = defectActId(defectListByPlu),
                                    actDisagreementAttachmentEntities = actDisagreementAttachmentEntities,
                                    actDisagreementDefectEntities = defectListByPlu,
                                ),
                                palletId = product.palletId,
                                defectCount = defectListByPlu.size,
                            ),
                        )
                    }
                }
            }

            // Pallets without products are left out of the result.
            if (domainProductList.isNotEmpty()) {
                domainPalletList.add(
                    Pallet(
                        id = pallet.entity.id,
                        number = pallet.entity.number,
                        products = domainProductList,
                    ),
                )
            }
        }

        // The release date keeps only the day-month-year part of the stored date-time.
        return InvoiceWithPalletList(
            id = invoice?.id ?: 0L,
            number = invoice?.number ?: "",
            releaseDate = invoice?.releaseDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "",
            supplierName = invoice?.supplierName ?: "",
            totalDefectVolumeBytes = FileUtils.calculateSizeInMb(actDisagreementAttachmentEntities.map { it.size }),
            productWithDefectCountList = domainProductWithDefectList,
            pallets = domainPalletList,
            maxVolumeActAttachments = params?.maxVolumeActAttachments,
        )
    }

    private fun defectActId(defects: List<ActDisagreementDefectEntity>): Long? {
        return defects.firstOrNull()?.actId
    }

    private fun getThumbnailProductWithDefect(
        actId: Long?,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
        actDisagreementDefectEntities: List<ActDisagreementDefectEntity>,
    ): String? {
        // With no act id there is no path to build, so there is no thumbnail.
        if (actId == null) return null

        // Defects are tried in order, and the first one with a matching attachment decides the
        // thumbnail.
        for (defect in actDisagreementDefectEntities) {
            // Photo attachments are matched by "<serverId>_<plu>" in the file name
            val photoKey = Regex("(?<![0-9])" + Regex.escape("${defect.serverId}_${defect.plu}") + "(?![0-9])")
            // The look-arounds stop the key from matching inside longer numbers: for serverId 12
            // and PLU 345, the key 12_345 matches photo_12_345.jpg but not 112_345.jpg or
            // 12_3456.jpg.
            val firstPhotoAttachment = actDisagreementAttachmentEntities
                .firstOrNull { photoKey.containsMatchIn(it.fileName) }
                ?: continue

            // Relative server path to the attachment content, built from the act id and the
            // attachment's own id.
            return "api/incomings/reclamations/$actId/attachments/${firstPhotoAttachment.id}/content"
        }

        return null
    }
}
