package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesProductListTestTags {
    /** Заглушка, когда по фильтрам ничего не найдено. */
    const val NOT_FOUND_BY_FILTERS = "ConsumablesProductList_NotFoundByFilters"
}
