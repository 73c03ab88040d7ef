/*
 * Store entry for selection; id, sapId, name and address all default to null.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class StoreSelectModel(
    val id: Long? = null,
    val sapId: String? = null,
    val name: String? = null,
    val address: String? = null
)
