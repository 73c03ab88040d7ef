/*
 * Describes a goods item's catalogue data and derives from it which checks the item supports. The
 * marking category and the affordances list decide the checks, and a null affordances list counts
 * as having none.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

interface AbsGoods {

    val name: String

    val shortName: String

    val regularPrice: Double?

    val sellingPrice: Double?

    val maxMarkdownPrice: Double?

    val minMarkdownPrice: Double?

    val netWeight: Double?

    val article: String

    val stock: Double

    val markingCategory: MarkingCategory

    val merchandiseGroupId: String

    val merchandiseGroupName: String

    val uomCode: UomCode

    val excisable: Boolean

    val sizeOfAlcoholSet: Int?

    val affordances: List<GoodsAffordances>?

    val infoFromBarcode: InfoFromBarcode<*>?

    fun isCheckableByStampInfo(): Boolean {
        // True whenever the marking category reports marking, even with no alcohol affordances.
        return markingCategory.isMarking || isCheckableByAlcoholStampInfo()
    }

    fun isCheckableByCIS(): Boolean {
        return affordances?.any { it == GoodsAffordances.CIS } ?: false
    }

    fun isCheckableByAlcoholStampInfo(): Boolean {
        return affordances?.any { it == GoodsAffordances.ALCOHOL_STAMP || it == GoodsAffordances.ALCOHOL_BOX } ?: false
    }

    /**
     * A missing set size counts as 1, so null or 1 gives false and 6 gives true.
     */
    fun isAlcoholSet() = (sizeOfAlcoholSet ?: 1) > 1
}
