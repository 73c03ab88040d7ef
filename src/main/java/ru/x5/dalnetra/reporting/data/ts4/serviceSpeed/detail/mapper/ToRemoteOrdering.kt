/*
 * Turns a domain sort choice, a field plus a direction, into the ordering string for the remote
 * request, or null when no explicit direction is set. toRemoteOrdering picks the ascending and
 * descending constants for the field, then getOrdering chooses one by direction. Both when
 * expressions have no else branch, so adding a field or direction value breaks compilation until
 * it is mapped here.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.AVG_SERVICE_ASC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.AVG_SERVICE_DESC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.CASHIER_ASC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.CASHIER_DESC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.PLU_CNT_ASC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.PLU_CNT_DESC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.TIME_SERVICE_ASC
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailOrdering.TIME_SERVICE_DESC
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortField
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Example: CASHIER with DESC gives "-cashier_full_nm", and PLU_CNT with ASC gives "plu_cnt". Any
 * field with DEFAULT gives null.
 */
internal fun ServiceSpeedDetailSort.toRemoteOrdering(): String? = when (field) {
    ServiceSpeedDetailSortField.CASHIER -> getOrdering(
        CASHIER_ASC,
        CASHIER_DESC
    )
    ServiceSpeedDetailSortField.PLU_CNT -> getOrdering(
        PLU_CNT_ASC,
        PLU_CNT_DESC
    )
    ServiceSpeedDetailSortField.TIME_SERVICE -> getOrdering(
        TIME_SERVICE_ASC,
        TIME_SERVICE_DESC
    )
    ServiceSpeedDetailSortField.AVG_SERVICE -> getOrdering(
        AVG_SERVICE_ASC,
        AVG_SERVICE_DESC
    )
}

/**
 * The caller passes the pair of strings, and the direction comes from the receiver sort, so one
 * helper serves every field.
 */
private fun ServiceSpeedDetailSort.getOrdering(asc: String, desc: String): String? = when (direction) {
    SortDirection.ASC -> asc
    SortDirection.DESC -> desc
    // DEFAULT returns neither string, so the result carries no ordering for any field.
    SortDirection.DEFAULT -> null
}
