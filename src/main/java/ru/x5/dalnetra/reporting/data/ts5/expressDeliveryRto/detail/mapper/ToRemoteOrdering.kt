/*
 * Translates a domain sort choice into the field name and direction text sent to the server, or
 * into null when no sort should be sent.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model.ExpressDeliverySortData
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderField
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * DATE is the only enum branch, and it maps to the remote name "date".
 */
internal fun ExpressDeliveryRtoSort.toRemoteSort(): ExpressDeliverySortData? {
    return when (field) {
        ExpressDeliveryRtoOrderField.DATE -> getRemote("date")
    }
}

private fun ExpressDeliveryRtoSort.getRemote(fieldName: String): ExpressDeliverySortData? {
    return when (direction) {
        SortDirection.ASC -> ExpressDeliverySortData(fieldName, "asc")
        SortDirection.DESC -> ExpressDeliverySortData(fieldName, "desc")
        // DEFAULT yields null, so no sort object is produced at all instead of one without a
        // direction.
        SortDirection.DEFAULT -> null
    }
}
