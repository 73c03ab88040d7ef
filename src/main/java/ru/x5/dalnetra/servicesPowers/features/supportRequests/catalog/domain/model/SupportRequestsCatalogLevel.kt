/*
 * Holds one catalog entry with its parent link and child flag; isNeedAttachment is false unless
 * set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model

data class SupportRequestsCatalogLevel(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val hasChild: Boolean?,
    val blockedText: String?,
    val isNeedAttachment: Boolean = false
)
