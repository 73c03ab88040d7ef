/*
 * Defines the sort orders offered for reclamations and implements SortType so shared sorting code
 * can ask for each option's visibility, label and the full set of choices. Serializable lets a
 * chosen value be encoded by its enum name.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list

import androidx.compose.runtime.Composable
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_commit_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_reclamation_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_status
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_supplier
import brilerel.features.incomings.presentation.generated.resources.reclamation_sort_ttn
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.SortType

@Serializable
enum class ReclamationSortType : SortType {

    BY_RECLAMATION_NUMBER,
    BY_STATUS,
    BY_TTN,
    BY_SUPPLIER,
    BY_RELEASE_DATE;

    /**
     * Every option is shown in both archive and current views, since isArchive is ignored.
     */
    override fun needShow(isArchive: Boolean): Boolean {
        return true
    }

    @Composable
    override fun getDisplayName(): StringResource {
        // The when is exhaustive over the enum, so a new constant without a label fails to
        // compile.
        return when (this) {
            BY_RECLAMATION_NUMBER -> Res.string.reclamation_sort_reclamation_number
            BY_STATUS -> Res.string.reclamation_sort_status
            BY_TTN -> Res.string.reclamation_sort_ttn
            BY_SUPPLIER -> Res.string.reclamation_sort_supplier
            BY_RELEASE_DATE -> Res.string.reclamation_sort_commit_date
        }
    }

    /**
     * entries keeps declaration order, starting with BY_RECLAMATION_NUMBER and ending with
     * BY_RELEASE_DATE.
     */
    override fun getAllValues(): List<ReclamationSortType> {
        return entries
    }
}
