package ru.x5.aura.mgk.features.goods.domain.model

/**
 * How much of the goods card a screen asks for: each level adds the fields (GoodsExpand) that its
 * screen reads.
 */
enum class GoodsFullness {
    SHORT,
    GOODS_INFO,
    MARKDOWN,
    LABEL_PRINTING,
    CHECK_SHELF_LIFE,
}
