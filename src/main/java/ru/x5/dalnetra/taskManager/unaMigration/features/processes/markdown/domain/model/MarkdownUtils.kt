/*
 * Turns raw product fields plus a MarkdownProductType receiver into the matching
 * MarkdownTypedProduct subtype. It first builds a MarkdownProduct, then sets its markdownPrice
 * through defineMarkdownPrice. It then wraps the product with restrictions from
 * MarkdownRestrictions and an initial scanned-code collection seeded from the scanned barcode. A
 * separate helper checks a category code against a fixed list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
fun defineMarkdownPrice(product: MarkdownProduct, type: MarkdownProductType): Float? {
    // Without a minimum markdown price the result is null for every type.
    val minMarkdownPrice = product.minMarkdownPrice ?: return null
    return when (type) {
        // For alcohol the price is the larger of the minimum markdown and minimum retail prices,
        // so 150 and 200 give 200. A null minimum retail price makes the result null even when a
        // minimum markdown price exists.
        MarkdownProductType.ALCOHOL, MarkdownProductType.ALCOHOL_SET ->
            product.minRetailPrice?.let { Math.max(minMarkdownPrice, it) }
        else -> product.minMarkdownPrice
    }
}

@Deprecated("")
fun MarkdownProductType.createMarkdownTypedProduct(
    id: String,
    name: String,
    plu: String,
    categoryId: Int,
    categoryName: String,
    scannedBarcode: String?,
    isScannedBarcodeCisOrAlcoStamp: Boolean,
    markdownAllowed: Boolean,
    photos: ProductPhoto,
    unit: ProductUnit?,
    alcoholSetSize: Int?,
    stock: Float?,
    regularPrice: Float?,
    sellingPrice: Float?,
    minMarkdownPrice: Float?,
    minRetailPrice: Float?,
    notFoundInGk: Boolean,
): MarkdownTypedProduct {
    // Arguments are positional. The two nulls fill constructor slots that this function has no
    // input for.
    val markdownProduct = MarkdownProduct(
        id,
        name,
        plu,
        categoryId,
        categoryName,
        null,
        scannedBarcode,
        isScannedBarcodeCisOrAlcoStamp,
        markdownAllowed,
        photos,
        unit,
        stock,
        regularPrice,
        sellingPrice,
        minMarkdownPrice,
        minRetailPrice,
        null,
        notFoundInGk,
    )

    // Assigned after construction because the calculation reads the product's own price fields and
    // the receiver type.
    markdownProduct.markdownPrice = defineMarkdownPrice(markdownProduct, this)

    // The when is used as an expression over the enum, so it must cover every constant. Adding a
    // MarkdownProductType forces a new branch here.
    val typedProduct: MarkdownTypedProduct = when (this) {
        MarkdownProductType.PIECE_PRODUCT -> {
            // A piece product starts with quantity 1, while the weight branches start with null,
            // leaving the amount to be entered later.
            MarkdownTypedProduct.PieceProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    quantity = 1
            )
        }

        MarkdownProductType.WEIGHT_PRODUCT -> {
            MarkdownTypedProduct.WeightProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    quantity = null
            )
        }

        MarkdownProductType.PIECE_CIS_PRODUCT -> {
            // The scanned barcode seeds the set only when it is non-null and flagged as a CIS or
            // stamp. Otherwise the set starts empty, so a plain barcode is never stored as a code.
            MarkdownTypedProduct.PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    scannedCises = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        mutableSetOf(CisData(scannedBarcode))
                    else
                        mutableSetOf()
            )
        }

        // Same as PIECE_CIS_PRODUCT, except that isCisRequired is set to true.
        MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT -> {
            MarkdownTypedProduct.PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    scannedCises = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        mutableSetOf(CisData(scannedBarcode))
                    else
                        mutableSetOf(),
                    isCisRequired = true
            )
        }

        MarkdownProductType.WEIGHT_CIS_PRODUCT -> {
            // Weight-marked products hold at most one scannedCis instead of a set, using the same
            // seeding condition.
            MarkdownTypedProduct.WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    quantity = null,
                    scannedCis = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        CisData(scannedBarcode)
                    else
                        null
            )
        }

        // Same as WEIGHT_CIS_PRODUCT, except that isCisRequired is set to true.
        MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT -> {
            MarkdownTypedProduct.WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    quantity = null,
                    scannedCis = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        CisData(scannedBarcode)
                    else
                        null,
                    isCisRequired = true
            )
        }

        // Alcohol products collect stamps rather than CIS codes, seeded under the same condition.
        MarkdownProductType.ALCOHOL -> {
            MarkdownTypedProduct.AlcoholProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    scannedStamps = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        mutableSetOf(AlcoholStampData(scannedBarcode))
                    else
                        mutableSetOf()
            )
        }

        // A null alcoholSetSize becomes 0 stamps per set. A qualifying scanned stamp opens the
        // first set, holding just that stamp.
        MarkdownProductType.ALCOHOL_SET -> {
            MarkdownTypedProduct.AlcoholSetProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                            markdownProduct,
                            markdownProductType = this
                    ),
                    stampsInSetSize = alcoholSetSize ?: 0,
                    scannedStampsInSets = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp)
                        mutableSetOf(
                                AlcoholSetData(mutableSetOf(AlcoholStampData(scannedBarcode)))
                        )
                    else
                        mutableSetOf()
            )
        }
    }

    return typedProduct
}

@Deprecated("")
fun isSlicedProductByCategory(categoryUi4: String?): Boolean {
    // Six fixed category codes.
    val arr = arrayOf(
            "FR0606007",
            "FR0606008",
            "FR0606009",
            "FR0606010",
            "FR0606011",
            "FR0606012"
    )
    // Matching uses exact, case-sensitive equality, so null or any other string returns false.
    return arr.contains(categoryUi4)
}
