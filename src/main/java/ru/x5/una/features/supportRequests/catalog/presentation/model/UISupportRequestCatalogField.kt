/*
 * Describes one catalog or theme row, with its selection, whether it has children, and optional
 * blockedText.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.model

data class UISupportRequestCatalogField(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val type: CatalogFieldType,
    val selected: Boolean,
    val hasChild: Boolean,
    val blockedText: String? = null
) {
}
