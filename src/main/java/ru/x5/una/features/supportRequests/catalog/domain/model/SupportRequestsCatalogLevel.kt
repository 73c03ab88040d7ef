/*
 * Holds one catalog level: its id and name, plus a nullable parent id, child flag and blocked
 * text.
 */
package ru.x5.una.features.supportRequests.catalog.domain.model

data class SupportRequestsCatalogLevel(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val hasChild: Boolean?,
    val blockedText: String?,
)
