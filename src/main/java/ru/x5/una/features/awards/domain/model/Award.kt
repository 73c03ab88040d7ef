/*
 * Domain award for display, where only id is sure to be non-null.
 */
package ru.x5.una.features.awards.domain.model

internal data class Award(
    val id: Long,
    val pictureUrl: String?,
    val title: String?,
    val description: String?,
)
