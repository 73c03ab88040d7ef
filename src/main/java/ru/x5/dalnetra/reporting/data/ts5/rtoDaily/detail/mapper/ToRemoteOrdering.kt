/*
 * Turns a domain sort choice into the remote sort payload. The field enum picks a column name
 * string, and the direction decides whether a payload is built at all.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.RtoDailyTS5SortData
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5OrderField
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5Sort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * The when covers every enum value, so a new enum value needs its own branch here.
 */
fun RtoDailyTS5Sort.toRemoteSort(): RtoDailyTS5SortData? {
    return when (field) {
        RtoDailyTS5OrderField.HOURS -> getRemote("hours_period")
        RtoDailyTS5OrderField.RTO -> getRemote("turnover_vat_rub_amt")
        RtoDailyTS5OrderField.TRAFFIC -> getRemote("traffic_cnt")
        RtoDailyTS5OrderField.AVG_CHECK -> getRemote("average_check_rub")
    }
}

/**
 * A DEFAULT direction gives null, so no sort is sent. For example, TRAFFIC with DESC gives field
 * traffic_cnt and direction desc.
 */
private fun RtoDailyTS5Sort.getRemote(fieldName: String): RtoDailyTS5SortData? {
    return when (direction) {
        SortDirection.ASC -> RtoDailyTS5SortData(field = fieldName, direction = "asc")
        SortDirection.DESC -> RtoDailyTS5SortData(field = fieldName, direction = "desc")
        SortDirection.DEFAULT -> null
    }
}
