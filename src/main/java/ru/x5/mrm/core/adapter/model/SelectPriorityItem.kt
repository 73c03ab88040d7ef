/*
 * Carries a selected priority and margins for a list row whose diff checks match on type alone.
 */
package ru.x5.mrm.core.adapter.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority

data class SelectPriorityItem(
    var selectedPriority: Priority? = null,
    val margins: Margins? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectPriorityItem
    }

    /**
     * Neither selectedPriority nor margins is compared, so any two instances report equal content.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem is SelectPriorityItem
    }
}
