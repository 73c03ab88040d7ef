/*
 * A store's SAP code and name with its integer score.
 */
package ru.x5.dalnetra.analytics.health.domain.store.model

data class StoreHealthModel(
    val sapCode: String? = null,
    val name: String? = null,
    val score: Int? = null
)
