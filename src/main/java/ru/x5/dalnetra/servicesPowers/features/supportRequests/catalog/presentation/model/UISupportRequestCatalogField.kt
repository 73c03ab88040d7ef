/*
 * UI row for one catalog field of a CatalogFieldType; parentId is nullable, and blockedText and
 * isNeedAttachment default to null and false.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model

data class UISupportRequestCatalogField(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val type: CatalogFieldType,
    val selected: Boolean,
    val hasChild: Boolean,
    val blockedText: String? = null,
    val isNeedAttachment: Boolean = false
)
