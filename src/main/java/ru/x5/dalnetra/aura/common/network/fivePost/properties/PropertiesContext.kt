/*
 * Holds the store, environment and network scope; the store id and SAP code may be null.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

internal data class PropertiesContext(
    val storeId: Long?,
    val sapCode: String?,
    val environmentType: String,
    val networkScope: String,
)
