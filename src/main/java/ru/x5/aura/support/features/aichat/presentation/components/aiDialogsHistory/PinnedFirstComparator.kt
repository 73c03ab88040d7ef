/*
 * Ranks grouped-dialog map entries by key alone, never looking at their lists; every key besides
 * the three named ones shares rank 1.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import java.util.Comparator

import ru.x5.aura.support.features.aichat.domain.model.Dialog

// Orders groups by descending rank: pinned, active, dated groups, then no_date.
private class PinnedFirstComparator : Comparator<Map.Entry<String, List<Dialog>>> {
    override fun compare(a: Map.Entry<String, List<Dialog>>, b: Map.Entry<String, List<Dialog>>): Int {
            val rankA = when (a.key) {
                "active" -> 2
                "pinned" -> 3
                "no_date" -> 0
                else -> 1
            }
            val rankB = when (b.key) {
                "active" -> 2
                "pinned" -> 3
                "no_date" -> 0
                else -> 1
            }
            // Arguments are swapped so higher rank sorts first; pinned (3) against active (2)
            // gives compareValues(2, 3) = -1, putting pinned ahead.
            return compareValues(rankB, rankA)
        }
}
