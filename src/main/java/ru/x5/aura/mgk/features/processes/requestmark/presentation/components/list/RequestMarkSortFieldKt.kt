/*
 * Sorts request marks by the chosen field, then reverses the result for any order other than ASC.
 */
@file:JvmName("RequestMarkSortFieldKt")

package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark

fun sortRequestMarkList(items: List<RequestMark>, field: RequestMarkSortField, order: OrderType): List<RequestMark> {
    val sorted = when (field) {
        // Equal priorities are ordered by creation date: two marks with priority 1 and dates 5 and
        // 3 give the one dated 3 first.
        RequestMarkSortField.BY_PRIORITY -> items.sortedWith(compareBy({ it.priority }, { it.creationDate }))
        RequestMarkSortField.BY_CREATION_DATE -> items.sortedBy { it.creationDate }
        RequestMarkSortField.BY_NAME -> items.sortedBy { it.itemName }
    }
    // Reversing also flips that tie-break.
    return if (order == OrderType.ASC) sorted else sorted.reversed()
}
