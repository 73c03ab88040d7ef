/*
 * A sealed result whose subtypes are fixed at compile time, so a when over it needs no else
 * branch.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

sealed interface LinkBarcodeResult {
    data object Success : LinkBarcodeResult
    data object NeedToObtain : LinkBarcodeResult
}
