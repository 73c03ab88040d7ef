/*
 * Describes a serializable shelf life as an integer count of one ShelfLifeUnit.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ShelfLife(
    val unit: ShelfLifeUnit,
    val value: Int,
)
