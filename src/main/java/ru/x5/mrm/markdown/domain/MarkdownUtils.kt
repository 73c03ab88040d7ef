/*
 * Builds typed markdown products. createMarkdownTypedProduct is an extension on the product type.
 * It builds a MarkdownProduct, stores the price chosen by defineMarkdownPrice in it, and then
 * wraps it in the MarkdownTypedProduct subclass for that type. Restrictions are worked out from
 * the same product and type. When the scanned barcode is flagged as a CIS or alcohol stamp, it is
 * placed in the wrapper's collection of scanned codes. isSlicedProductByCategory checks a category
 * code against a fixed list.
 */
package ru.x5.mrm.markdown.domain

import kotlin.math.max
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

/**
 * Returns null whenever minMarkdownPrice is null, whatever the type. For ALCOHOL and ALCOHOL_SET
 * it returns the larger of minMarkdownPrice and minRetailPrice, or null if minRetailPrice is null.
 * For example, 80 and 100 give 100. Every other type returns minMarkdownPrice unchanged.
 */
fun defineMarkdownPrice(product: MarkdownProduct, type: MarkdownProductType): Float? {
    if (product.minMarkdownPrice == null) return null
    return when (type) {
        MarkdownProductType.ALCOHOL,
        MarkdownProductType.ALCOHOL_SET -> product.minRetailPrice?.let {
            max(
                product.minMarkdownPrice, it
            )
        }

        else -> product.minMarkdownPrice
    }
}

/**
 * Most parameters are copied straight into MarkdownProduct. alcoholSetSize is read only in the
 * ALCOHOL_SET branch. scannedBarcode and isScannedBarcodeCisOrAlcoStamp also decide what the
 * marked and alcohol wrappers start with.
 */
fun MarkdownProductType.createMarkdownTypedProduct(
    id: String,
    name: String,
    plu: String,
    categoryId: Int,
    categoryName: String,
    scannedBarcode: String?,
    isScannedBarcodeCisOrAlcoStamp: Boolean,
    markdownAllowed: Boolean,
    photos: Photos,
    unit: ProductUnit?,
    alcoholSetSize: Int?,
    stock: Float?,
    regularPrice: Float?,
    sellingPrice: Float?,
    minMarkdownPrice: Float?,
    minRetailPrice: Float?,
    notFoundInGk: Boolean
): MarkdownTypedProduct =
    MarkdownProduct(
        id = id,
        name = name,
        plu = plu,
        categoryId = categoryId,
        categoryName = categoryName,
        null,
        scannedBarcode = scannedBarcode,
        isScannedBarcodeCisOrAlcoStamp = isScannedBarcodeCisOrAlcoStamp,
        markdownAllowed = markdownAllowed,
        photos = photos,
        unit = unit,
        stock = stock,
        regularPrice = regularPrice,
        sellingPrice = sellingPrice,
        minMarkdownPrice = minMarkdownPrice,
        minRetailPrice = minRetailPrice,
        markdownPrice = null,
        notFoundInGk = notFoundInGk
    ).run {
        // The product is first built with markdownPrice null, because defineMarkdownPrice needs
        // the built product's minimum prices. Its result is then written back into the same object
        // before the object is wrapped.
        markdownPrice = defineMarkdownPrice(this, this@createMarkdownTypedProduct)
        val markdownProduct = this
        // This when is the result expression and covers every MarkdownProductType. A new enum
        // value will not compile until a branch is added here.
        when (this@createMarkdownTypedProduct) {
            MarkdownProductType.PIECE_PRODUCT ->
                MarkdownTypedProduct.PieceProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    1
                )

            MarkdownProductType.WEIGHT_PRODUCT ->
                MarkdownTypedProduct.WeightProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    null
                )

            // The scanned code is added only when the barcode is present and flagged as a CIS.
            // Otherwise the set starts empty and mutable, so codes scanned later can be added.
            MarkdownProductType.PIECE_CIS_PRODUCT ->
                MarkdownTypedProduct.PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    scannedCises = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        mutableSetOf(CisData(scannedBarcode))
                    } else {
                        mutableSetOf()
                    }
                )

            // Built the same way as PIECE_CIS_PRODUCT, except that isCisRequired is set to true.
            MarkdownProductType.PIECE_CIS_REQUIRED_PRODUCT ->
                MarkdownTypedProduct.PieceMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    scannedCises = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        mutableSetOf(CisData(scannedBarcode))
                    } else {
                        mutableSetOf()
                    },
                    isCisRequired = true
                )

            // A weight marked product holds a single scannedCis rather than a set. It is null
            // unless the barcode is present and flagged.
            MarkdownProductType.WEIGHT_CIS_PRODUCT ->
                MarkdownTypedProduct.WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    null,
                    scannedCis = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        CisData(scannedBarcode)
                    } else {
                        null
                    }
                )

            // Built the same way as WEIGHT_CIS_PRODUCT, except that isCisRequired is set to true.
            MarkdownProductType.WEIGHT_CIS_REQUIRED_PRODUCT ->
                MarkdownTypedProduct.WeightMarkedProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    null,
                    scannedCis = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        CisData(scannedBarcode)
                    } else {
                        null
                    },
                    isCisRequired = true
                )

            // The scanned barcode becomes the first alcohol stamp, but only when it is flagged.
            // Otherwise the stamp set starts empty.
            MarkdownProductType.ALCOHOL ->
                MarkdownTypedProduct.AlcoholProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    scannedStamps = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        mutableSetOf(AlcoholStampData(scannedBarcode))
                    } else {
                        mutableSetOf()
                    }
                )

            // A null alcoholSetSize becomes a set size of 0. A flagged barcode becomes the only
            // stamp of a first, nested set, so the result is one set holding one stamp.
            MarkdownProductType.ALCOHOL_SET ->
                MarkdownTypedProduct.AlcoholSetProduct(
                    product = markdownProduct,
                    markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
                        this@run,
                        this@createMarkdownTypedProduct
                    ),
                    stampsInSetSize = alcoholSetSize ?: 0,
                    scannedStampsInSets = if (scannedBarcode != null && isScannedBarcodeCisOrAlcoStamp) {
                        mutableSetOf(AlcoholSetData(mutableSetOf(AlcoholStampData(scannedBarcode))))
                    } else {
                        mutableSetOf()
                    }
                )
        }
    }



/**
 * Returns true only for an exact, case-sensitive match with one of the six listed codes. Null or
 * any other string gives false. The array is rebuilt on every call.
 */
fun isSlicedProductByCategory(categoryUi4: String?): Boolean {
    val categoriesUi4 = arrayOf(
        "FR0606007",
        "FR0606008",
        "FR0606009",
        "FR0606010",
        "FR0606011",
        "FR0606012"
    )
    return categoriesUi4.any { it == categoryUi4 }
}
