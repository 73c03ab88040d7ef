/*
 * Turns a sort choice into the string form of the sort parameter: the field name, with a minus
 * prefix for descending order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestSort
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model.SupportRequestSortBy

private const val SORT_SUBJECT = "subject"

private const val SORT_CREATE_DATE = "createDate"

private const val SORT_ENTITY_ID = "entityId"

internal object SupportRequestSortMapper {
    operator fun invoke(supportRequestSort: SupportRequestSort): String {
        val sortName = when (supportRequestSort.supportRequestSortBy) {
            SupportRequestSortBy.SUBJECT -> SORT_SUBJECT
            SupportRequestSortBy.CREATE_DATE -> SORT_CREATE_DATE
            SupportRequestSortBy.ENTITY_ID -> SORT_ENTITY_ID
        }
        // The default SupportRequestSort gives "-createDate", while an ascending sort by SUBJECT
        // gives plain "subject".
        return if (supportRequestSort.descending) "-$sortName" else sortName
    }
}
