/*
 * Pairs a canBePlaced flag with an optional message.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class ObtainCheckResult(val canBePlaced: Boolean, val message: String?)
