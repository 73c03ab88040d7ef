/*
 * Named list of awards, where the name may be null but the list may not.
 */
package ru.x5.una.features.awards.domain.model

internal data class AwardGroup(
    val name: String?,
    val awards: List<Award>,
)
