/*
 * Converts decoded promo detail responses into domain models, turning per-employee sales rows into
 * category models and per-product rows into employee item models. Fields are copied one to one, so
 * nulls from the response reach the domain unchanged.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoDetailItem
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoDetailTS5Response
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoEmployeeDetailsResponse
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoCategoryModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel

fun PromoDetailTS5Response.toDomain(): PromoDetailModel{
    // A missing data list stays null in the model rather than becoming an empty list.
    return PromoDetailModel(data?.map { it.toDomain() })
}

private fun PromoDetailItem.toDomain() = PromoCategoryModel(
    employeeName = employeeName, employeeId = employeeId, numSales = numSales, sumSales = sumSales
)

fun PromoEmployeeDetailsResponse.toDomain(): List<PromoEmployeeItemModel> {
    // Unlike the category mapping, a null list here yields an empty result.
    return (data ?: emptyList()).map {
        PromoEmployeeItemModel(
            plu = it.plu, name = it.name, numSales = it.numSales, sumSales = it.sumSales
        )
    }
}
