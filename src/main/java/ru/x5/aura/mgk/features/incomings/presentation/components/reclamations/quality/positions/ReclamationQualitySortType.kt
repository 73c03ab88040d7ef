/*
 * Defines the two sort orders for reclamation quality positions, serializable so a chosen order
 * can be stored, and implements the SortType contract: visibility, localized label and the list of
 * options.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.dialog_reclamation_pallet_positions_sort_by_article
import brilerel.features.incomings.presentation.generated.resources.dialog_reclamation_pallet_positions_sort_by_date
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType

@Serializable
enum class ReclamationQualitySortType : SortType {
    BY_ARTICLE,
    BY_DATE;

    /**
     * Both orders are offered whether or not the archive is shown.
     */
    override fun needShow(isArchive: Boolean): Boolean = true

    /**
     * The when is exhaustive, so adding a constant without mapping a string resource fails to
     * compile.
     */
    @Composable
    override fun getDisplayName(): StringResource =
        when(this) {
            BY_ARTICLE -> Res.string.dialog_reclamation_pallet_positions_sort_by_article
            BY_DATE -> Res.string.dialog_reclamation_pallet_positions_sort_by_date
    }

    /**
     * Entries follow declaration order, so BY_ARTICLE is listed first.
     */
    override fun getAllValues(): List<ReclamationQualitySortType> = entries
}
