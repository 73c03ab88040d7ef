/*
 * Holds the scan state for one product as one of six kinds: piece, weight, alcohol with stamps,
 * alcohol in sets of stamps, piece with marking codes, and weight with a marking code. Every kind
 * carries the product and its markdown restrictions; the other fields are scan progress that
 * callers change in place. Being sealed, a when over the kind can be exhaustive, and each case is
 * serializable with kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholSetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownRestrictions
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate

@Serializable
sealed class UiMarkdownTypedProductParam {

    /**
     * A null quantity means no count is set yet; since it is a var in a data class, equals and
     * hashCode change when it is reassigned.
     */
    @Serializable
    data class PieceProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        var quantity: Int?,
    ) : UiMarkdownTypedProductParam()


    /**
     * Weight is a nullable Float, not a whole count.
     */
    @Serializable
    data class WeightProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        var quantity: Float?,
    ) : UiMarkdownTypedProductParam()


    /**
     * Stamps are kept in a set, so a stamp equal to one already held is stored only once.
     */
    @Serializable
    data class AlcoholProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        var scannedStamps: MutableSet<AlcoholStampData>,
    ) : UiMarkdownTypedProductParam()


    /**
     * stampsInSetSize stays fixed for the product while scannedStampsInSets grows as sets are
     * scanned.
     */
    @Serializable
    data class AlcoholSetProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        val stampsInSetSize: Int,
        var scannedStampsInSets: MutableSet<AlcoholSetData>,
    ) : UiMarkdownTypedProductParam()


    /**
     * Defaults are no required code, no expiration date and a new empty expiration list for each
     * instance.
     */
    @Serializable
    data class PieceMarkedProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        var scannedCises: MutableSet<CisData>,
        val isCisRequired: Boolean = false,
        var expirationDate: LocalDate? = null,
        var markedProductWithExpirationDateList: MutableList<MarkedProductWithExpirationDate> = mutableListOf(),
    ) : UiMarkdownTypedProductParam()


    /**
     * Holds at most one marking code, unlike the piece kind, beside a weight quantity.
     */
    @Serializable
    data class WeightMarkedProduct(
        val product: MarkdownProduct,
        val markdownRestrictions: MarkdownRestrictions,
        var quantity: Float?,
        val isCisRequired: Boolean = false,
        var scannedCis: CisData? = null,
        var expirationDate: LocalDate? = null,
        var expirationDateUserInputRequired: Boolean = false,
    ) : UiMarkdownTypedProductParam()
}
