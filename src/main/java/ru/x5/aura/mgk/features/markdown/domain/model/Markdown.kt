/*
 * Holds one serializable markdown record with its price bounds, status and allowed actions, and
 * derives from those fields whether its price may be edited and whether it may be deleted by CIS,
 * with a static check for a candidate price.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class Markdown(
    val markdownId: Long,
    val markdownSapId: String?,
    val markdownCode: String,
    val plu: String,
    val itemName: String,
    val status: MarkdownStatus,
    val creationDateTime: LocalDateTime,
    val quantity: Double,
    val unitOfMeasureCode: UomCode,
    val regularPrice: Double,
    val markdownPercentage: Double,
    val markdownPrice: Double,
    val minMarkdownPrice: Double,
    val maxMarkdownPrice: Double,
    val isScanDatamatrixDeleteRequired: Boolean,
    val affordances: List<MarkdownAffordances>,
    val origin: MarkdownOrigin?,
) {
    /**
     * True only when the status is NOT_ACTIVE and no SAP id has been assigned.
     */
    fun isPriceEditable(): Boolean {
        return status == MarkdownStatus.NOT_ACTIVE && markdownSapId == null
    }

    fun isDeletableByCis(): Boolean = affordances.contains(MarkdownAffordances.DELETE_CIS)

    /**
     * Needs both the DELETE_CIS affordance and the scan flag set.
     */
    fun isDeletableByCisRequireCis(): Boolean =
        isDeletableByCis() && isScanDatamatrixDeleteRequired

    companion object {
        /**
         * Null is never valid; the range includes min but excludes max, so with min 10 and max 20,
         * a price of 10 passes and 20 fails.
         */
        fun isMarkdownPriceValid(price: Double?, min: Double, max: Double): Boolean {
            return if (price == null) {
                false
            } else {
                price >= min && price < max
            }
        }
    }
}
