/*
 * Wraps one approval row's steps. Any two such items count as the same row, and their contents
 * match when the step lists are equal.
 */
package ru.x5.mrm.delegates.markdownIndigo

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ApprovalStepsViewItem(
    val steps: List<Step>
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is ApprovalStepsViewItem
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return this == newItem
    }
}
