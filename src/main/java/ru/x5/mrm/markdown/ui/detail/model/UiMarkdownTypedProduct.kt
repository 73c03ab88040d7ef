/*
 * Wraps the shared product data in one of six variants, each with its own mutable counters for
 * quantity, scanned codes or stamps. Because the class is sealed, a when over all variants can be
 * exhaustive.
 */
package ru.x5.mrm.markdown.ui.detail.model

sealed class UiMarkdownTypedProduct(open val uiProduct: UiMarkdownDetailProduct) {
    class UiPieceWithCisProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var scannedCis: Int,
        val isCisRequired: Boolean = false
    ) : UiMarkdownTypedProduct(uiProduct)

    class UiPieceProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Int?
    ) : UiMarkdownTypedProduct(uiProduct)

    class UiAlcoholProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var scannedAlcoholStamps: Int
    ) : UiMarkdownTypedProduct(uiProduct)

    /**
     * cisState defaults to null, a third value besides true and false.
     */
    class UiWeightWithCisProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Float?,
        val isCisRequired: Boolean = false,
        var cisState: Boolean? = null
    ) : UiMarkdownTypedProduct(uiProduct)

    class UiWeightProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Float?
    ) : UiMarkdownTypedProduct(uiProduct)

    /**
     * Tracks set progress as stamps scanned in the current set plus the count of completed sets,
     * with alcoholSetSize stamps per set.
     */
    class UiAlcoholSetProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        val alcoholSetSize: Int,
        var currentAlcoholStampsInSet: Int,
        var completedAlcoholSets: Int
    ) : UiMarkdownTypedProduct(uiProduct)
}
