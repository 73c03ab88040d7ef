/*
 * Converts a stored MarkdownProductWrapper into one of the MarkdownTypedProduct variants. The
 * invoke entry builds a plain MarkdownProduct through mapProduct and resolves its
 * MarkdownProductType. It then computes the restrictions and the markdown price, and picks the
 * variant from the type. Weight variants take their quantity from the stored weight. Marked and
 * alcohol variants are seeded with the scanned barcode only when the product flags it as a CIS or
 * alcohol stamp; otherwise their scan collections start empty or null. An unknown stored type
 * stops the conversion with an exception.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholSetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.defineMarkdownPrice

/**
 * Holds no state, so the single object instance serves every call.
 */
internal object MarkdownProductWrapperToMarkdownTypedProductMapper {
    /**
     * Callers invoke it as MarkdownProductWrapperToMarkdownTypedProductMapper(wrapper) through the
     * operator invoke.
     */
    internal operator fun invoke(
        wrapper: MarkdownProductWrapper,
    ): MarkdownTypedProduct {
        val product = wrapper.mapProduct()
        // An unrecognised markdownType value gets no default: the exception carries the raw value
        // and no product is returned.
        val type = MarkdownProductType.of(wrapper.product.markdownType)
            ?: throw IllegalArgumentException("Undefined markdown product type [${wrapper.product.markdownType}]")
        // Restrictions and price are both derived from the unpriced product, whose
        // markdownPrice is still null.
        val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(product, type)
        // Only markdownPrice changes in the copy; the restrictions above do not see it.
        val pricedProduct = product.copy(markdownPrice = defineMarkdownPrice(product, type))
        // This when is an expression with no else branch, so every MarkdownProductType value needs
        // a branch here, and a new value will not compile until one is added.
        return when (type) {
            // Piece products always start at quantity 1, whatever quantityForMarkdown holds.
            MarkdownProductType.PIECE_PRODUCT -> MarkdownTypedProduct.PieceProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                quantity = 1
            )

            // The quantity here is the stored weight, not a count of pieces.
            MarkdownProductType.WEIGHT_PRODUCT -> MarkdownTypedProduct.WeightProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                quantity = wrapper.product.weight
            )

            // The scanned barcode becomes the first CIS only when it is flagged as a CIS or
            // alcohol stamp; otherwise the mutable set starts empty.
            MarkdownProductType.PIECE_CIS_PRODUCT -> MarkdownTypedProduct.PieceMarkedProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                scannedCises = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    mutableSetOf(CisData(wrapper.product.scannedBarcode))
                } else {
                    mutableSetOf()
                }
            )

            // Same as PIECE_CIS_PRODUCT except that the CIS is required.
            MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT -> MarkdownTypedProduct.PieceMarkedProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                scannedCises = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    mutableSetOf(CisData(wrapper.product.scannedBarcode))
                } else {
                    mutableSetOf()
                },
                isCisRequired = true
            )

            // A weight marked product holds at most one CIS, so an unflagged barcode leaves
            // scannedCis null rather than giving an empty set.
            MarkdownProductType.WEIGHT_CIS_PRODUCT -> MarkdownTypedProduct.WeightMarkedProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                quantity = wrapper.product.weight,
                scannedCis = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    CisData(wrapper.product.scannedBarcode)
                } else {
                    null
                }
            )

            // Same as WEIGHT_CIS_PRODUCT except that the CIS is required.
            MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT -> MarkdownTypedProduct.WeightMarkedProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                quantity = wrapper.product.weight,
                isCisRequired = true,
                scannedCis = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    CisData(wrapper.product.scannedBarcode)
                } else {
                    null
                }
            )

            // The !! requires scannedBarcode to be non-null whenever the flag is true, and a null
            // barcode there throws NullPointerException. The CIS branches instead pass the barcode
            // to CisData without this check.
            MarkdownProductType.ALCOHOL -> MarkdownTypedProduct.AlcoholProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                scannedStamps = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    mutableSetOf(AlcoholStampData(wrapper.product.scannedBarcode!!))
                } else {
                    mutableSetOf()
                }
            )

            // A missing set size becomes 0.
            MarkdownProductType.ALCOHOL_SET -> MarkdownTypedProduct.AlcoholSetProduct(
                product = pricedProduct,
                markdownRestrictions = markdownRestrictions,
                stampsInSetSize = wrapper.product.alcoholSetSize ?: 0,
                scannedStampsInSets = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                    // Stamps are grouped into sets, so a flagged barcode opens one set that holds
                    // just that stamp.
                    mutableSetOf(
                        AlcoholSetData(
                            alcoholStamps = mutableSetOf(AlcoholStampData(wrapper.product.scannedBarcode!!))
                        )
                    )
                } else {
                    mutableSetOf()
                }
            )
        }
    }

    /**
     * A null name becomes an empty string, and markdownPrice stays null until the caller
     * fills it in.
     */
    private fun MarkdownProductWrapper.mapProduct() = MarkdownProduct(
        id = product.id,
        plu = product.plu,
        name = product.name.orEmpty(),
        categoryId = product.categoryId,
        categoryName = category.name,
        quantityForMarkdown = product.quantityForMarkdown,
        scannedBarcode = product.scannedBarcode,
        isScannedBarcodeCisOrAlcoStamp = product.scannedBarcodeIsCisOrAlcoholStamp,
        markdownAllowed = product.markdownAllowed,
        photos = ProductPhoto(
            plu = product.plu,
            url = null,
            photoFullSize = product.photoFullSize,
            photoThumbnail = product.thumbnail
        ),
        unit = ProductUnit.of(product.unit),
        stock = product.stock,
        regularPrice = product.regularPrice,
        sellingPrice = product.sellingPrice,
        minMarkdownPrice = product.minMarkdownPrice,
        minRetailPrice = product.minRetailPrice,
        notFoundInGk = product.notFoundInGk,
        markdownPrice = null,
    )
}
