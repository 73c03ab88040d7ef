/*
 * Plain holder for a store keyed by sapId, whose name may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class Store(
    val sapId: String,
    val name: String?,
)
