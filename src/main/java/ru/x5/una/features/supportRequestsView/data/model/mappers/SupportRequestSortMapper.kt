/*
 * Turns a sort choice into a request sort string: the field name, with a leading minus for
 * descending order.
 */
package ru.x5.una.features.supportrequestsview.data.model.mappers

import ru.x5.una.features.supportrequestsview.data.model.SupportRequestSort
import ru.x5.una.features.supportrequestsview.data.model.SupportRequestSortBy

private const val SORT_CREATE_DATE = "createDate"
private const val SORT_ENTITY_ID = "entityId"
private const val SORT_SUBJECT = "subject"

/**
 * Маппер из [SupportRequestSort] в строку сортировки.
 * Если [SupportRequestSort.descending] = true, используется обратная сортировка в виде строки через префикс -.
 */
internal object SupportRequestSortMapper : (SupportRequestSort) -> String {
    override fun invoke(supportRequestSort: SupportRequestSort): String {
        // The when has no else branch, so a new SupportRequestSortBy constant will not compile
        // until it gets a field name here.
        val sortName: String = when (supportRequestSort.supportRequestSortBy) {
            SupportRequestSortBy.SUBJECT -> SORT_SUBJECT
            SupportRequestSortBy.CREATE_DATE -> SORT_CREATE_DATE
            SupportRequestSortBy.ENTITY_ID -> SORT_ENTITY_ID
        }
        // With the default SupportRequestSort (CREATE_DATE, descending true) the result is
        // "-createDate"; with ENTITY_ID and descending false it is "entityId".
        return if (supportRequestSort.descending) {
            // сортировка по убыванию
            "-$sortName"
        } else {
            sortName
        }
    }
}
