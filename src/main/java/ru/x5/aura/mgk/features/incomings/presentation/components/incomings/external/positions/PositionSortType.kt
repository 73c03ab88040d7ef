/*
 * Defines the three criteria positions can be sorted by, as a serializable SortType. Each constant
 * maps to its own string resource, which serves as both short name and display name. Every
 * criterion is offered in archived and live lists alike.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_sort_article
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_sort_completeness
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_sort_date
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType

@Serializable
enum class PositionSortType : SortType {
    BY_COMPLETENESS,
    BY_ARTICLE,
    BY_DATE;

    override fun needShow(isArchive: Boolean): Boolean {
        return true
    }

    /**
     * The when is exhaustive with no else, so a new constant will not compile until it gets a
     * label here.
     */
    val shortName: StringResource
        get() = when (this) {
            BY_COMPLETENESS -> Res.string.incomings_positions_sort_completeness
            BY_ARTICLE -> Res.string.incomings_positions_sort_article
            BY_DATE -> Res.string.incomings_positions_sort_date
        }

    /**
     * Returns entries in declaration order, so completeness comes first, then article, then date.
     */
    override fun getAllValues(): List<SortType> = entries.toList()

    @Composable
    override fun getDisplayName(): StringResource = shortName
}
