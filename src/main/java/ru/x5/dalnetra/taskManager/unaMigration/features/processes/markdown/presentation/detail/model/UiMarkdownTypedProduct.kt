/*
 * Wraps a detail product in one of six variants by how it is counted: by piece or weight quantity,
 * by CIS scans, or by alcohol stamps. Counters are var, so an instance is updated in place rather
 * than copied.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model

sealed class UiMarkdownTypedProduct(
    open val uiProduct: UiMarkdownDetailProduct
) {

    class UiPieceProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Int?,
    ) : UiMarkdownTypedProduct(uiProduct)

    class UiWeightProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Float?,
    ) : UiMarkdownTypedProduct(uiProduct)

    /**
     * Keeps the scanned CIS count as a non-null Int; isCisRequired defaults to false.
     */
    class UiPieceWithCisProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var scannedCis: Int,
        val isCisRequired: Boolean = false,
    ) : UiMarkdownTypedProduct(uiProduct)

    /**
     * Counts by nullable weight and also carries a nullable cisState next to the CIS requirement
     * flag.
     */
    class UiWeightWithCisProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var quantity: Float?,
        val isCisRequired: Boolean = false,
        var cisState: Boolean? = null,
    ) : UiMarkdownTypedProduct(uiProduct)

    class UiAlcoholProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        var scannedAlcoholStamps: Int,
    ) : UiMarkdownTypedProduct(uiProduct)

    /**
     * Holds a fixed set size plus two mutable counters, one for stamps in the current set and one
     * for completed sets.
     */
    class UiAlcoholSetProduct(
        override val uiProduct: UiMarkdownDetailProduct,
        val alcoholSetSize: Int,
        var currentAlcoholStampsInSet: Int,
        var completedAlcoholSets: Int,
    ) : UiMarkdownTypedProduct(uiProduct)
}
