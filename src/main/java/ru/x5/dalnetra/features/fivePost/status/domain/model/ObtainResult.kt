/*
 * Both fields are nullable, so an empty result has both set to null.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class ObtainResult(
    val message: String?,
    val barcode: String?)
