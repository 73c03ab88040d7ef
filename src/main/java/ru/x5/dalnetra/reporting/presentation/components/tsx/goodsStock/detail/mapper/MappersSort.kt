package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockOrderField
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi

// --- Domain → UI ---
fun GoodsStockOrderField.toUi(): GoodsStockOrderFieldUi = when (this) {
    // The when has no else branch, so adding a constant to either enum fails compilation until
    // this mapping is updated. Each constant maps to the one with the same name.
    GoodsStockOrderField.PLU_ID             -> GoodsStockOrderFieldUi.PLU_ID
    GoodsStockOrderField.UI2                -> GoodsStockOrderFieldUi.UI2
    GoodsStockOrderField.PLU_NM             -> GoodsStockOrderFieldUi.PLU_NM
    GoodsStockOrderField.STOCK_DAYS         -> GoodsStockOrderFieldUi.STOCK_DAYS
    GoodsStockOrderField.SALES_NUM          -> GoodsStockOrderFieldUi.SALES_NUM
    GoodsStockOrderField.SALES_AVG          -> GoodsStockOrderFieldUi.SALES_AVG
    GoodsStockOrderField.STOCK_FACT         -> GoodsStockOrderFieldUi.STOCK_FACT
    GoodsStockOrderField.LAST_SALE_DT       -> GoodsStockOrderFieldUi.LAST_SALE_DT
    GoodsStockOrderField.LAST_DELIVERED_DT  -> GoodsStockOrderFieldUi.LAST_DELIVERED_DT
}

/**
 * Copies only the field and direction, converting each one. Nothing else is carried over.
 */
fun GoodsStockSort.toUi(): GoodsStockSortUi =
    GoodsStockSortUi(
        field = field.toUi(),
        direction = direction.toUi()
    )

// --- UI → Domain ---
fun GoodsStockOrderFieldUi.toDomain(): GoodsStockOrderField = when (this) {
    // Mirrors the domain-to-UI mapping name for name, so converting a field there and back, for
    // example SALES_AVG, gives the same constant.
    GoodsStockOrderFieldUi.PLU_ID             -> GoodsStockOrderField.PLU_ID
    GoodsStockOrderFieldUi.UI2                -> GoodsStockOrderField.UI2
    GoodsStockOrderFieldUi.PLU_NM             -> GoodsStockOrderField.PLU_NM
    GoodsStockOrderFieldUi.STOCK_DAYS         -> GoodsStockOrderField.STOCK_DAYS
    GoodsStockOrderFieldUi.SALES_NUM          -> GoodsStockOrderField.SALES_NUM
    GoodsStockOrderFieldUi.SALES_AVG          -> GoodsStockOrderField.SALES_AVG
    GoodsStockOrderFieldUi.STOCK_FACT         -> GoodsStockOrderField.STOCK_FACT
    GoodsStockOrderFieldUi.LAST_SALE_DT       -> GoodsStockOrderField.LAST_SALE_DT
    GoodsStockOrderFieldUi.LAST_DELIVERED_DT  -> GoodsStockOrderField.LAST_DELIVERED_DT
}

/**
 * Converting a sort to its UI form and back gives an equal sort when the direction mapping also
 * round-trips.
 */
fun GoodsStockSortUi.toDomain(): GoodsStockSort =
    GoodsStockSort(
        field = field.toDomain(),
        direction = direction.toDomain()
    )
