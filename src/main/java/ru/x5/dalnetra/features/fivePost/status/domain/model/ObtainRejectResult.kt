/*
 * Here message can't be null but barcode can, unlike ObtainResult.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class ObtainRejectResult(
    val message: String,
    val barcode: String?)
