/*
 * Holds one history entry's status and date as an adapter list item.
 */
package ru.x5.mrm.delegates.planningTasks

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PlanningTasksHistoryCardItem(val status: String, val date: String) : AdapterItem {

    /**
     * Any history card matches any other by type alone.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is PlanningTasksHistoryCardItem

    /**
     * Data class equality compares status and date.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
