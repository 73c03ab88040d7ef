/*
 * Holds user and store fields, each nullable and defaulting to null, so a snapshot can be built
 * from any subset of them.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

data class UserContextSnapshot(
    val id: Long? = null,
    val username: String? = null,
    val personNumber: String? = null,
    val position: String? = null,
    val roleId: Int? = null,
    val fullName: String? = null,
    val storeId: Long? = null,
    val storeSapCode: String? = null,
    val storeCommercialNetwork: String? = null,
    val storeName: String? = null,
)
