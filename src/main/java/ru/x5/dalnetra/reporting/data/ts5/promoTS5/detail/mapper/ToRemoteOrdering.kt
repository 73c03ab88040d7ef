/*
 * Translates a domain sort choice into the request sort object, pairing a snake_case field key
 * with a lowercase direction string.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoSortData
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoOrderField
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

fun PromoSort.toRemoteSort(): PromoSortData? {
    return when(field){
        PromoOrderField.EMPLOYEE_NAME -> getRemote("employee_name")
        PromoOrderField.NUM_SALES -> getRemote("num_sales")
        PromoOrderField.SUM_SALES -> getRemote("sum_sales")
    }
}
/**
 * A DEFAULT direction returns null, so that choice sends no sort at all; NUM_SALES with DESC, for
 * example, gives num_sales and desc.
 */
private fun PromoSort.getRemote(fieldName: String) : PromoSortData?{
    return when(direction){
        SortDirection.ASC -> PromoSortData(fieldName,"asc")
        SortDirection.DESC -> PromoSortData(fieldName,"desc")
        SortDirection.DEFAULT -> null
    }
}
