/*
 * Holds the scanId that a status lookup returns for a scanned barcode.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class StatusResult(
    val scanId: String,
)
