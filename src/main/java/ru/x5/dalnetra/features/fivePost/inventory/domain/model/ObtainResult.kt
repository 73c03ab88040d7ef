/*
 * Wraps one nullable message, the same shape as ObtainRejectResult.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class ObtainResult(val message: String?)
