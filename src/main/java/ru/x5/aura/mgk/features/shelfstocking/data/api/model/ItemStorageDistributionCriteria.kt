/*
 * Serializable criteria that hold a nullable list of item ID strings.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemStorageDistributionCriteria(
    val itemIds: List<String>?
)
