/*
 * Reports whether an item can be placed, plus an optional message.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class ObtainCheckResult(
    val canBePlaced: Boolean,
    val message: String?,
)
