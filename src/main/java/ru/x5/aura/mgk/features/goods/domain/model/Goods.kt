/*
 * Goods is a serializable record of one sellable item. It implements the shared AbsGoods fields
 * and adds shelf life, barcodes, promo, multipack, ingredient and sale-permission data. The nested
 * companion factories build optional sub-objects only when all their required inputs are non-null
 * and return null otherwise, so callers can pass nullable raw values straight in. articleOfSingle
 * and isMarkingGoods are derived from constructor values, and DEFAULT supplies an instance filled
 * with empty strings, zeros, nulls and false flags.
 */
package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class Goods(
    override val article: String,
    override val name: String,
    override val shortName: String,
    override val regularPrice: Double?,
    override val sellingPrice: Double?,
    override val stock: Double,
    override val uomCode: UomCode,
    override val merchandiseGroupId: String,
    override val merchandiseGroupName: String,
    override val infoFromBarcode: InfoFromBarcode<ExtendedPriceTagBarcodeInfo>?,
    override val excisable: Boolean,
    override val netWeight: Double?,
    override val minMarkdownPrice: Double?,
    override val maxMarkdownPrice: Double?,
    override val sizeOfAlcoholSet: Int?,
    override val affordances: List<GoodsAffordances>?,
    override val markingCategory: MarkingCategory,
    val shelfLife: Int?,
    val eans: List<String>?,
    val promoInfo: PromoInfo,
    val termOfInsurance: Int,
    val shelfLifeTimestamp: LocalDateTime?,
    val createMarkdownAllowed: Boolean,
    val multipackInfo: MultipackInfo?,
    val assortmentType: String?,
    val ingredient: Ingredient?,
    val nextPromoInfo: NextPromoInfo?,
    val itemAllowedForSale: Boolean,
    val canCreateMarkableMarkdownWithoutDatamatrix: Boolean,
) : AbsGoods {

    /**
     * For a multipack this resolves to the single unit's pluOfSingle, otherwise to article; for
     * example, multipackInfo with pluOfSingle "123" gives "123" whatever article holds.
     */
    val articleOfSingle: String
        get() = multipackInfo?.pluOfSingle ?: article

    /**
     * Computed once at construction from markingCategory and declared outside the primary
     * constructor, so it takes no part in equals, hashCode or toString; copy() recomputes it from
     * the copied category.
     */
    val isMarkingGoods: Boolean = markingCategory.isMarking

    @Serializable
    data class Ingredient(val article: String, val uomCode: UomCode, val stock: Double?) {
        companion object {
            /**
             * Article and unit are both required while stock may stay null; a missing article or
             * unit yields no Ingredient at all.
             */
            fun createOrNull(article: String?, ordinalUomCode: UomCode?, stock: Double?): Ingredient? {
                return if (article != null && ordinalUomCode != null) {
                    Ingredient(article = article, uomCode = ordinalUomCode, stock = stock)
                } else null
            }
        }
    }

    @Serializable
    data class MultipackInfo(val sizeOfMultipack: Int, val pluOfSingle: String) {
        companion object {
            /**
             * Either value being null gives null, which makes articleOfSingle fall back to the
             * goods' own article.
             */
            fun createOrNull(sizeOfMultipack: Int?, pluOfSingle: String?): MultipackInfo? {
                return if (sizeOfMultipack != null && pluOfSingle != null) {
                    MultipackInfo(
                        sizeOfMultipack = sizeOfMultipack,
                        pluOfSingle = pluOfSingle
                    )
                } else null
            }
        }
    }

    @Serializable
    enum class GoodsVerifyReasonFail {
        FAILED_STOCK_ZERO
    }

    @Serializable
    data class NextPromoInfo(val type: NextPromoType, val date: LocalDate) {

        @Serializable
        enum class NextPromoType(val code: String) {
            WEEKLY("WEEKLY"),
            MONTHLY("MONTHLY");

            companion object {
                /**
                 * Compares against each entry's code exactly; a null or unrecognised code returns
                 * null instead of throwing as valueOf would.
                 */
                fun getValueByCode(code: String?) : NextPromoType? {
                    return entries.find { it.code == code }
                }
            }
        }

        companion object {
            /**
             * Both the type and the date are required, so a known type with no date still produces
             * null.
             */
            fun createOrNull(type: NextPromoType?, date: LocalDate?): NextPromoInfo? {
                return if (type != null && date != null) {
                    NextPromoInfo(type = type, date = date)
                } else null
            }
        }
    }



    companion object {
        /**
         * Positional arguments follow named ones here, which Kotlin permits only while each named
         * argument sits in its declared position, so reordering constructor parameters would break
         * this call.
         */
        val DEFAULT = Goods(
            "",
            "",
            "",
            0.0,
            0.0,
            0.0,
            UomCode.KG,
            "",
            "",
            null,
            false,
            0.0,
            0.0,
            0.0,
            sizeOfAlcoholSet = null,
            affordances = null,
            markingCategory = MarkingCategory.DEFAULT,
            0,
            emptyList(),
            PromoInfo(null, 0.0, null, PromoInfo.PromoType.NO_PROMO, false, false, null, null, null),
            0,
            null,
            createMarkdownAllowed = false,
            multipackInfo = null,
            assortmentType = null,
            ingredient = null,
            nextPromoInfo = null,
            itemAllowedForSale = false,
            canCreateMarkableMarkdownWithoutDatamatrix = false
        )
    }
}
