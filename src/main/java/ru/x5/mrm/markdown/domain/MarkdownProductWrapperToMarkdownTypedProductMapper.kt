/*
 * Rebuilds a typed markdown product from a stored MarkdownProductWrapper. invoke first flattens
 * the wrapper into a MarkdownProduct and parses the stored type string into a MarkdownProductType.
 * It then derives restrictions and a markdown price from that base product and wraps the priced
 * copy in the MarkdownTypedProduct subtype for the type. When the stored scanned barcode is
 * flagged as a CIS or alcohol stamp, it seeds the new product's scanned set or single scanned
 * value.
 */
package ru.x5.mrm.markdown.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.MarkdownProductWrapper
import ru.x5.mrm.markdown.domain.MarkdownProductType.ALCOHOL
import ru.x5.mrm.markdown.domain.MarkdownProductType.ALCOHOL_SET
import ru.x5.mrm.markdown.domain.MarkdownProductType.PIECE_CIS_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownProductType.PIECE_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownProductType.WEIGHT_CIS_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownProductType.WEIGHT_PRODUCT
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.AlcoholProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.AlcoholSetProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightProduct

object MarkdownProductWrapperToMarkdownTypedProductMapper : (MarkdownProductWrapper) -> MarkdownTypedProduct {

    override fun invoke(wrapper: MarkdownProductWrapper): MarkdownTypedProduct {
        // The base product has a null markdownPrice, and only the copy below fills it in.
        val product = mapProduct(wrapper)
        // A null or unrecognised stored type throws IllegalArgumentException instead of falling
        // back to a default, so every wrapper that reaches the when has a known type.
        val markdownProductType =
            MarkdownProductType.of(wrapper.product.markdownType) ?: throw IllegalArgumentException(
                "Undefined markdown product type [${wrapper.product.markdownType}]"
            )
        // Restrictions and price are both computed from the unpriced base product before the copy,
        // so neither sees a markdown price already set.
        val markdownRestrictions =
            MarkdownRestrictions.defineMarkdownRestrictions(product, markdownProductType)
        val markdownProduct = product.copy(
            markdownPrice = defineMarkdownPrice(product, markdownProductType)
        )

        return when (markdownProductType) {
            PIECE_PRODUCT -> {
                // A piece product always starts with quantity 1, whatever the stored weight or
                // stock.
                PieceProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    quantity = 1,
                )
            }
            // Weight-based kinds take their quantity straight from the stored weight.
            WEIGHT_PRODUCT -> {
                WeightProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    quantity = wrapper.product.weight
                )
            }
            // Piece CIS kinds keep a mutable set of marks. It is seeded with the scanned barcode
            // only when that barcode was flagged as a mark, and otherwise it starts empty.
            PIECE_CIS_PRODUCT -> {
                PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    scannedCises = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        mutableSetOf(CisData(wrapper.product.scannedBarcode))
                    } else {
                        mutableSetOf()
                    },
                    isCisRequired = false
                )
            }
            // This case matches the optional variant except that isCisRequired is true, which
            // MarkdownProductType.defineMarkdownType maps back to PIECE_CIS_REQUIRED_PRODUCT.
            PIECE_CIS_REQUIRED_PRODUCT -> {
                PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    scannedCises = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        mutableSetOf(CisData(wrapper.product.scannedBarcode))
                    } else {
                        mutableSetOf()
                    },
                    isCisRequired = true
                )
            }
            // Weight CIS kinds hold at most one scanned mark, so a flagged barcode becomes
            // scannedCis and an unflagged one leaves it null.
            WEIGHT_CIS_PRODUCT -> {
                WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    quantity = wrapper.product.weight,
                    scannedCis = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        CisData(wrapper.product.scannedBarcode)
                    } else {
                        null
                    },
                    isCisRequired = false
                )
            }
            WEIGHT_CIS_REQUIRED_PRODUCT -> {
                WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    quantity = wrapper.product.weight,
                    scannedCis = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        CisData(wrapper.product.scannedBarcode)
                    } else {
                        null
                    },
                    isCisRequired = true
                )
            }
            ALCOHOL -> {
                AlcoholProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    scannedStamps = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        // When the flag is set, the stored barcode must be non-null, because the
                        // !! throws NullPointerException otherwise.
                        mutableSetOf(AlcoholStampData(wrapper.product.scannedBarcode!!))
                    } else {
                        mutableSetOf()
                    }
                )
            }
            ALCOHOL_SET -> {
                AlcoholSetProduct(
                    product = markdownProduct,
                    markdownRestrictions = markdownRestrictions,
                    stampsInSetSize = wrapper.product.alcoholSetSize ?: 0,
                    scannedStampsInSets = if (wrapper.product.scannedBarcodeIsCisOrAlcoholStamp) {
                        // A flagged barcode becomes one set holding that single stamp, and the
                        // same non-null barcode precondition as ALCOHOL applies.
                        mutableSetOf(AlcoholSetData(mutableSetOf(AlcoholStampData(wrapper.product.scannedBarcode!!))))
                    } else {
                        mutableSetOf()
                    }
                )
            }
        }
    }

    /**
     * Copies stored fields into MarkdownProduct. The category name comes from wrapper.category
     * instead of the product row, and markdownPrice is left null for invoke to fill.
     */
    private fun mapProduct(wrapper: MarkdownProductWrapper) = MarkdownProduct(
        id = wrapper.product.id,
        plu = wrapper.product.plu,
        name = wrapper.product.name.orEmpty(),
        categoryId = wrapper.product.categoryId,
        categoryName = wrapper.category.name,
        quantityForMarkdown = wrapper.product.quantityForMarkdown,
        scannedBarcode = wrapper.product.scannedBarcode,
        isScannedBarcodeCisOrAlcoStamp = wrapper.product.scannedBarcodeIsCisOrAlcoholStamp,
        markdownAllowed = wrapper.product.markdownAllowed,
        photos = Photos(
            thumbnail = wrapper.product.thumbnail,
            fullSize = wrapper.product.photoFullSize
        ),
        unit = ProductUnit.of(wrapper.product.unit),
        stock = wrapper.product.stock,
        regularPrice = wrapper.product.regularPrice,
        sellingPrice = wrapper.product.sellingPrice,
        minMarkdownPrice = wrapper.product.minMarkdownPrice,
        minRetailPrice = wrapper.product.minRetailPrice,
        markdownPrice = null,
        notFoundInGk = wrapper.product.notFoundInGk
    )
}
