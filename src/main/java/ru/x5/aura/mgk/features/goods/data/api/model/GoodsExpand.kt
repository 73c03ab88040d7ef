/*
 * Maps a requested goods fullness level to expansion flags and joins those flags into one
 * comma-separated string of their wire names.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import kotlinx.serialization.Serializable

@Serializable
enum class GoodsExpand(private val value: String) {
    ITEM_IDS("itemIds"),
    LABEL_PRINTING_ALLOWED("labelPrintingAllowed"),
    CREATE_MARKDOWN_ALLOWED("createMarkdownAllowed"),
    ITEM_ALLOWED_FOR_SALE("itemAllowedForSale"),
    CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX("createMarkableMarkdownWithoutDatamatrix"),
    PROMO("promo"),
    MARKDOWN_PRICE("markdownPrice");

    companion object {
        /**
         * SHORT requests no expansions; MARKDOWN and CHECK_SHELF_LIFE request the same five flags.
         */
        fun from(fullness: GoodsFullness): List<GoodsExpand> = when (fullness) {
            GoodsFullness.SHORT -> emptyList()
            GoodsFullness.GOODS_INFO -> listOf(ITEM_IDS)
            GoodsFullness.MARKDOWN -> listOf(
                CREATE_MARKDOWN_ALLOWED,
                ITEM_ALLOWED_FOR_SALE,
                CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX,
                MARKDOWN_PRICE,
                PROMO
            )
            GoodsFullness.LABEL_PRINTING -> listOf(LABEL_PRINTING_ALLOWED)
            GoodsFullness.CHECK_SHELF_LIFE -> listOf(
                CREATE_MARKDOWN_ALLOWED,
                ITEM_ALLOWED_FOR_SALE,
                CREATE_MARKABLE_MARKDOWN_WITHOUT_DATAMATRIX,
                MARKDOWN_PRICE,
                PROMO
            )
        }

        /**
         * Returns null for an empty list rather than an empty string; for example, [ITEM_IDS,
         * PROMO] gives "itemIds,promo".
         */
        fun List<GoodsExpand>.toExpandString() =
            takeIf { it.isNotEmpty() }?.joinToString(separator = ",") { it.value }
    }
}
