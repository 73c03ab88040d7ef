/*
 * Wraps a single nullable message, so callers must handle null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class ObtainRejectResult(val message: String?)
