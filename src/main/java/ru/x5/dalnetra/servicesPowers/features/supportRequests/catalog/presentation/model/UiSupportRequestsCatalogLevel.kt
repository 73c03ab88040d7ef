/*
 * Serializable UI model of one catalog level, carried by RequestType.Catalog; it has the same
 * fields as UISupportRequestCatalogField except type and selected.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiSupportRequestsCatalogLevel(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val hasChild: Boolean,
    val blockedText: String? = null,
    val isNeedAttachment: Boolean = false
)
