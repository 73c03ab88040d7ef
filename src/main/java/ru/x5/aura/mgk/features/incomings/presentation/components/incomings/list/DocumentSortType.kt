/*
 * Sort criteria offered for the incoming-documents list. Each criterion maps to a short display
 * label resource. getAllValues returns all seven criteria in declaration order. needShow hides
 * release-date sorting everywhere except the archive, so that list alone can offer all seven.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import androidx.compose.runtime.Composable

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_alcohol
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_disagreement_acts
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_release_date
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_status
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_supplier_name
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_supply_date
import brilerel.features.incomings.presentation.generated.resources.incomings_sort_short_ttn_date

import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.StringResource

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType

/**
 * The chosen criterion can be encoded and decoded by kotlinx.serialization, by constant name.
 */
@Serializable
enum class DocumentSortType : SortType {
    BY_NAME,
    BY_ALCOHOL_TYPE,
    BY_DELIVERY_DATE,
    BY_TN_DATE,
    BY_STATE,
    BY_HAS_RECLAMATIONS,
    BY_RELEASE_DATE;

    /**
     * The when has no else branch, so adding a constant without a label does not compile.
     */
    @Composable
    override fun getDisplayName(): StringResource = when (this) {
        BY_NAME -> Res.string.incomings_sort_short_supplier_name
        BY_ALCOHOL_TYPE -> Res.string.incomings_sort_short_alcohol
        BY_DELIVERY_DATE -> Res.string.incomings_sort_short_supply_date
        BY_TN_DATE -> Res.string.incomings_sort_short_ttn_date
        BY_STATE -> Res.string.incomings_sort_short_status
        BY_HAS_RECLAMATIONS -> Res.string.incomings_sort_short_disagreement_acts
        BY_RELEASE_DATE -> Res.string.incomings_sort_short_release_date
    }


    /**
     * The options follow declaration order; reordering the constants reorders the choices the user
     * sees.
     */
    override fun getAllValues(): List<SortType> = DocumentSortType.entries.toList()

    /**
     * For example, BY_RELEASE_DATE gives needShow(false) = false and needShow(true) = true, while
     * every other criterion returns true either way.
     */
    override fun needShow(isArchive: Boolean): Boolean {
        return when (this) {
            BY_RELEASE_DATE -> isArchive
            else -> true
        }
    }
}
