/*
 * Defines the three orderings offered for the request mark list and maps each one to its display
 * string resource. It reports all of them through SortType so that shared sort code can list and
 * label them.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.runtime.Composable
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_by_date
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_by_name
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_by_priority
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.sort.SortType

enum class RequestMarkSortField : SortType {
    BY_PRIORITY,
    BY_CREATION_DATE,
    BY_NAME;

    /**
     * The when covers every entry, so adding an entry without a matching string fails to compile.
     */
    @Composable
    override fun getDisplayName(): StringResource {
        return when (this) {
            BY_PRIORITY -> Res.string.rm_sort_by_priority
            BY_CREATION_DATE -> Res.string.rm_sort_by_date
            BY_NAME -> Res.string.rm_sort_by_name
        }
    }

    /**
     * Lists the entries in declaration order: priority, creation date, name.
     */
    override fun getAllValues(): List<SortType> = RequestMarkSortField.entries

    companion object {
        val DEFAULT = BY_PRIORITY
    }
}
