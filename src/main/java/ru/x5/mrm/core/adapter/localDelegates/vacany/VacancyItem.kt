/*
 * Holds one vacancy's short and full position as a row for the list adapter.
 */
package ru.x5.mrm.core.adapter.localDelegates.vacany

import ru.x5.mrm.core.adapter.diff.AdapterItem

class VacancyItem(
    val shortPosition: String,
    val fullPosition: String
) : AdapterItem {

    /**
     * Any two VacancyItems count as the same row, so areContentsTheSame alone decides whether the
     * row changed.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is VacancyItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // equals isn't overridden, so this is true only for the same instance.
        return newItem is VacancyItem && this == newItem
    }
}
