/*
 * Models a markdown item as one of six product kinds, each pairing a MarkdownProduct and
 * MarkdownRestrictions with the scan data its kind collects: alcohol stamps, stamp sets, CIS
 * codes, weight or piece quantities and expiration dates. The var fields hold scan state, so every
 * kind has a copy() that yields a snapshot whose collections can be changed without touching the
 * source. Each override calls the generated data-class copy with product.copy() and
 * markdownRestrictions.copy(), and any property it does not name keeps this instance's value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.datetime.LocalDate

/**
 * Because the class is sealed, a when over MarkdownTypedProduct can cover the six nested kinds
 * without an else branch.
 */
@Deprecated("")
sealed class MarkdownTypedProduct(
    open val product: MarkdownProduct,
    open val markdownRestrictions: MarkdownRestrictions
) {

    // Копия товара вместе с копиями вложенных данных
    abstract fun copy(): MarkdownTypedProduct

    data class AlcoholProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var scannedStamps: MutableSet<AlcoholStampData>
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        /**
         * Builds a new set from copies of each stamp, so adding to or removing from the copy's set
         * leaves this product's set unchanged.
         */
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy(),
            scannedStamps = scannedStamps.map { it.copy() }.toMutableSet()
        )
    }

    data class AlcoholSetProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        val stampsInSetSize: Int,
        var scannedStampsInSets: MutableSet<AlcoholSetData>
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy(),
            stampsInSetSize = stampsInSetSize,
            scannedStampsInSets = scannedStampsInSets.map {
                // Two levels are copied, each set record and the stamps inside it, so the copy
                // shares no inner stamp set with this product.
                it.copy(alcoholStamps = it.alcoholStamps.map { it.copy() }.toMutableSet())
            }.toMutableSet()
        )
    }

    data class PieceMarkedProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var scannedCises: MutableSet<CisData>,
        val isCisRequired: Boolean = false,
        var expirationDate: LocalDate? = null,
        var markedProductWithExpirationDateList: MutableList<MarkedProductWithExpirationDate> = mutableListOf()
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        /**
         * expirationDate is not named, so the copy keeps the same date, and the expiration list is
         * a new list holding the same element objects, not copies of them.
         */
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy(),
            scannedCises = scannedCises.map { cisData -> cisData.copy() }.toMutableSet(),
            isCisRequired = isCisRequired,
            markedProductWithExpirationDateList = markedProductWithExpirationDateList.toMutableList()
        )
    }

    data class WeightMarkedProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var quantity: Float?,
        val isCisRequired: Boolean = false,
        var scannedCis: CisData? = null,
        var expirationDate: LocalDate? = null,
        var expirationDateUserInputRequired: Boolean = false
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        /**
         * expirationDate and expirationDateUserInputRequired keep their current values, and a null
         * scannedCis stays null through the safe call.
         */
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy(),
            quantity = quantity,
            scannedCis = scannedCis?.copy(),
            isCisRequired = isCisRequired
        )
    }

    data class WeightProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var quantity: Float?
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        /**
         * quantity is not named, so the generated copy carries it over unchanged.
         */
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy()
        )
    }

    data class PieceProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var quantity: Int?
    ) : MarkdownTypedProduct(product, markdownRestrictions) {
        /**
         * As in WeightProduct, only product and restrictions are copied, and quantity keeps its
         * current value.
         */
        override fun copy() = copy(
            product = product.copy(),
            markdownRestrictions = markdownRestrictions.copy()
        )
    }
}
