/*
 * Turns a domain sort choice into the request sort payload, mapping the order field to its wire
 * name and the direction to a lowercase string.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model.DefectRateSortData
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateOrderField
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * This `when` covers every order field, so adding a field value means adding a branch here.
 */
fun DefectRateSort.toRemoteSort() = when (field) {
    DefectRateOrderField.DATE -> getRemote("date")
}

private fun DefectRateSort.getRemote(fieldName: String) = when (direction) {
    SortDirection.ASC -> DefectRateSortData(
        fieldName,
        "asc"
    )
    SortDirection.DESC -> DefectRateSortData(
        fieldName,
        "desc"
    )
    // With the DEFAULT direction the whole result is null, so no sort payload is sent.
    SortDirection.DEFAULT -> null

}
