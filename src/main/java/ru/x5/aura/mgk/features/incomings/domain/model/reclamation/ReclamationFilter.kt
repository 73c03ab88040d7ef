/*
 * Holds the criteria for listing reclamations as a serializable value. The companion builds an
 * unfiltered default and a variant scoped to one incoming, and isDefault compares against that
 * default.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class ReclamationFilter(
    val isArchive: Boolean = false,
    val supplierNumber: String? = null,
    val reclamationInfoCompletenessStatus: ReclamationInfoCompletenessStatus? = null,
    val reclamationNumber: String? = null,
    val creationPeriod: Pair<LocalDate, LocalDate?>? = null,
    val ttnNumber: String? = null,
    val commitPeriod: Pair<LocalDate, LocalDate?>? = null,
    val statuses: List<ReclamationStatus>,
    val type: ReclamationType? = null,
    val incomingId: Long? = null,
    val palletNumber: String? = null
) {
    companion object {

        /**
         * Leaves every nullable criterion null and isArchive false, with statuses set to all
         * statuses.
         */
        val DEFAULT: ReclamationFilter = ReclamationFilter(
            statuses = ReclamationStatus.all,
        )

        fun byIncomingId(incomingId: Long): ReclamationFilter {
            return ReclamationFilter(
                statuses = ReclamationStatus.all,
                incomingId = incomingId
            )
        }
    }

    /**
     * Uses data-class equality, so any changed field makes this false, including the same statuses
     * in another order.
     */
    fun isDefault(): Boolean {
        return this == DEFAULT
    }
}
