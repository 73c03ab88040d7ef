/*
 * Common contract for barcodes, exposing only their string value.
 */
package ru.x5.una.features.scan.common.domain

sealed interface Barcode {
    val value: String
}
