/*
 * Wraps another group comparator and only breaks its ties, by reading each group key as an ISO
 * date and comparing epoch days.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import java.util.Comparator

import kotlinx.datetime.LocalDate
import ru.x5.aura.support.features.aichat.domain.model.Dialog

// On a tie, dated group keys are ordered newest first; special or unparsable keys count as 0.
private class ThenByDateDescComparator(
    private val thenByDescending: Comparator<Map.Entry<String, List<Dialog>>>
) : Comparator<Map.Entry<String, List<Dialog>>> {
    override fun compare(a: Map.Entry<String, List<Dialog>>, b: Map.Entry<String, List<Dialog>>): Int {
            val previousCompare = thenByDescending.compare(a, b)
            // A nonzero result from the wrapped comparator decides the order, so dates matter only
            // within one rank.
            if (previousCompare != 0) return previousCompare
            // runCatching turns a parse failure into null and then 0, so a malformed key never
            // throws.
            val dateB = if (b.key == "pinned" || b.key == "active" || b.key == "no_date") 0L
            else runCatching { LocalDate.parse(b.key).toEpochDays().toLong() }.getOrNull() ?: 0L
            val dateA = if (a.key == "pinned" || a.key == "active" || a.key == "no_date") 0L
            else runCatching { LocalDate.parse(a.key).toEpochDays().toLong() }.getOrNull() ?: 0L
            // With a at epoch day 20 and b at day 10, compareValues(10, 20) = -1 places the later
            // a first.
            return compareValues(dateB, dateA)
        }
}
