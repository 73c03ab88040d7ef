/*
 * Holds optional request-mark search criteria as a serializable value, where null or an empty list
 * means the criterion is unset. isDefault checks whether nothing is set, and getDefault builds an
 * instance with every field at its default.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class RequestMarkFilter(
    val articles: String? = null,
    val goodsName: String? = null,
    val merchandiseGroupIds: String? = null,
    val merchandiseGroupNames: String? = null,
    val dateCreationFrom: LocalDate? = null,
    val dateCreationTo: LocalDate? = null,
    val exciseStamp: String? = null,
    val statusGroups: List<ExciseMarkType> = emptyList(),
    val requestTypes: List<ExciseMarkType> = emptyList(),
    val exciseStampTypes: List<ExciseMarkType> = emptyList(),
    val filterInfo: RequestMarkFilterInfo = RequestMarkFilterInfo.default
) {

    /**
     * filterInfo is not checked, so a filter that differs only in filterInfo still counts as
     * default.
     */
    fun isDefault(): Boolean {
        return  articles == null &&
                goodsName == null &&
                merchandiseGroupIds == null &&
                merchandiseGroupNames == null &&
                dateCreationFrom == null &&
                dateCreationTo == null &&
                statusGroups.isEmpty() &&
                requestTypes.isEmpty() &&
                exciseStampTypes.isEmpty() &&
                exciseStamp == null
    }

    companion object {
        /**
         * Equal to the no-argument constructor, so isDefault on it returns true.
         */
        fun getDefault(): RequestMarkFilter = RequestMarkFilter()
    }

}
