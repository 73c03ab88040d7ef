/*
 * Carries the text and hints of a from/to date filter row for a diffing adapter, or a single field
 * when isOneField is set.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins

data class DateFilterItem(
        val dateFromString: String? = null,
        val dateFromHint: String? = null,
        val textFrom: String? = null,
        val dateEndString: String? = null,
        val dateEndHint: String? = null,
        val textEnd: String? = null,
        val isOneField: Boolean = false,
        val margins: Margins? = null
) : AdapterItem {


    /**
     * Any DateFilterItem matches any other regardless of values, so a changed filter is treated as
     * an update of one row.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
            newItem is DateFilterItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
            newItem is DateFilterItem && this == newItem
}
