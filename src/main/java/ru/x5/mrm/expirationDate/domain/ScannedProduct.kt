/*
 * Pairs a scanned product's plu code with its name.
 */
package ru.x5.mrm.expirationDate.domain

data class ScannedProduct(
    val plu: String,
    val name: String
)
