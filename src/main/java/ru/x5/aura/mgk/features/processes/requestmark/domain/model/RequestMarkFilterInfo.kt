/*
 * Holds three serializable lists of excise mark types used as filter criteria; each list is empty
 * by default.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestMarkFilterInfo(
    val statusGroups: List<ExciseMarkType> = listOf(),
    val requestTypes: List<ExciseMarkType> = listOf(),
    val exciseStampTypes: List<ExciseMarkType> = listOf()
) {
    companion object {
        val default = RequestMarkFilterInfo()
    }
}
