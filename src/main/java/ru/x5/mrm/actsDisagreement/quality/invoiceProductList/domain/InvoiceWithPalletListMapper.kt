/*
 * Builds the invoice screen model from database rows: the first invoice, its pallets with
 * products, the products that have defects, and the attachment limits. invoke picks the invoice
 * and, only when one exists, hands the pallet, defect and attachment lists to getExtras. getExtras
 * turns each pallet's products into InvoiceProduct rows and calls getThumbnailProductWithDefect
 * for each defective product. The settings JSON is decoded with a Json fetched from the global
 * Koin context on every call, so Koin must be started before invoke runs.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain

import java.text.SimpleDateFormat

import kotlin.jvm.functions.Function5

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.domain.InvoiceProduct
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ActDisagreementParams
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.FileUtils
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.InvoiceEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithInvoiceProductEntity

class InvoiceWithPalletListMapper(
    private val urlProvider: AttachmentUrlProvider,
) : Function5<
        List<InvoiceEntity>,
        List<PalletWithInvoiceProductEntity>,
        List<ActDisagreementDefectEntity>,
        List<ActDisagreementAttachmentEntity>,
        SettingsEntity,
        InvoiceWithPalletList> {

    /**
     * SimpleDateFormat is not thread-safe, so the ThreadLocal gives each calling thread its own
     * instance.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter("dd.MM.yyyy")

    override fun invoke(
        invoiceEntities: List<InvoiceEntity>,
        palletWithInvoiceProductEntities: List<PalletWithInvoiceProductEntity>,
        actDisagreementDefectEntities: List<ActDisagreementDefectEntity>,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
        settingEntity: SettingsEntity
    ): InvoiceWithPalletList {
        // Only the first invoice is used; any further entries are ignored.
        val invoice: InvoiceEntity? = invoiceEntities.firstOrNull()
        // With no invoice, pallets and defects are skipped even if their lists are not empty.
        val (productWithPallets, productsWithDefect) = if (invoice == null) {
            emptyList<Pallet>() to emptyList<ProductWithDefectCount>()
        } else {
            getExtras(
                palletWithInvoiceProductEntities = palletWithInvoiceProductEntities,
                actDisagreementDefectEntities = actDisagreementDefectEntities,
                actDisagreementAttachmentEntities = actDisagreementAttachmentEntities
            )
        }
        val json = GlobalContext.get().get<Json>()
        // The nullable serializer lets a JSON null decode to null params, which leaves
        // maxVolumeActAttachments null.
        val params = json.decodeFromString(
            ActDisagreementParams.serializer().nullable,
            settingEntity.params
        )
        return InvoiceWithPalletList(
            id = invoice?.id ?: 0,
            number = invoice?.number ?: "-",
            releaseDate = invoice?.let { dateFormatter.get()?.format(it.releaseDate)!! } ?: "-",
            supplierName = invoice?.supplierName ?: "-",
            totalDefectVolume = FileUtils.calculateFileListVolume(actDisagreementAttachmentEntities.map { it.size }),
            pallets = productWithPallets,
            productWithDefectCountList = productsWithDefect,
            maxVolumeActAttachments = params?.maxVolumeActAttachments,
        )
    }

    /**
     * Keeps every pallet's products, but adds a plu to the defect list only the first time it is
     * seen with matching defects. For example, plu A with 2 defects on pallet 1 and 3 on pallet 2
     * gives one entry with defectCount 2.
     */
    private fun getExtras(
        palletWithInvoiceProductEntities: List<PalletWithInvoiceProductEntity>,
        actDisagreementDefectEntities: List<ActDisagreementDefectEntity>,
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
    ): Pair<List<Pallet>, List<ProductWithDefectCount>> {
        val productWithPallets = arrayListOf<Pallet>()
        val productsWithDefect = arrayListOf<ProductWithDefectCount>()
        palletWithInvoiceProductEntities.forEach { it ->
            val invoiceProducts: ArrayList<InvoiceProduct> = arrayListOf()
            it.invoiceProducts.forEach { product ->
                val defects = actDisagreementDefectEntities.filter {
                    // A defect belongs to a product only when both plu and pallet number are
                    // equal.
                    product.plu == it.plu && product.palletNumber == it.palletNumber
                }
                invoiceProducts.add(
                    InvoiceProduct(
                        id = product.id,
                        plu = product.plu,
                        name = product.name,
                        quantity = product.quantity,
                        unit = ProductUnit.of(product.unit) ?: ProductUnit.ST,
                        palletId = product.palletId,
                        thumbnail = null,
                        fullSizePhotoUrl = null,
                    )
                )
                if (defects.isNotEmpty() && productsWithDefect.none { it.plu == product.plu }) {
                    productsWithDefect.add(
                        ProductWithDefectCount(
                            id = product.id,
                            plu = product.plu,
                            name = product.name,
                            quantity = product.quantity,
                            unit = ProductUnit.of(product.unit) ?: ProductUnit.ST,
                            thumbnail = getThumbnailProductWithDefect(
                                actDisagreementAttachmentEntities = actDisagreementAttachmentEntities,
                                actDisagreementDefectEntities = defects
                            ),
                            palletId = product.palletId,
                            defectCount = defects.size
                        )
                    )
                }
            }
            // Pallets with no products are left out of the result.
            if (invoiceProducts.isNotEmpty()) {
                productWithPallets.add(
                    Pallet(
                        id = it.entity.id,
                        number = it.entity.number,
                        products = invoiceProducts
                    )
                )
            }
        }

        return Pair(productWithPallets, productsWithDefect)
    }

    /**
     * Goes through defects in order and returns the URL of the first attachment that matches one
     * of them, or null when none match.
     */
    private fun getThumbnailProductWithDefect(
        actDisagreementAttachmentEntities: List<ActDisagreementAttachmentEntity>,
        actDisagreementDefectEntities: List<ActDisagreementDefectEntity>,
    ): String? {
        actDisagreementDefectEntities.forEach { defect ->
            val attachment = actDisagreementAttachmentEntities.firstOrNull {
                // The lookarounds stop serverId_plu from matching inside a longer run of letters
                // or digits. With serverId 12 and plu 345, "act_12_345.jpg" matches but
                // "112_345.jpg" and "12_3456.jpg" do not. Regex.escape makes any special
                // characters in the ids literal.
                Regex("(?<![\\p{L}\\p{N}])" + Regex.escape("${defect.serverId}_${defect.plu}") + "(?![\\p{L}\\p{N}])").containsMatchIn(it.fileName)
            }
            if (attachment != null) return urlProvider.create(attachment.actId, attachment.id)
        }
        return null
    }
}
