/*
 * Store record: id is required, while sapCode, name and commercialNetwork may be null.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class UserStoreDomainModel(
    val id: Long,
    val sapCode: String?,
    val name: String?,
    val commercialNetwork: CommercialNetworkType?
)
