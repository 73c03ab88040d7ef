/*
 * Immutable value holder for a list of barcode strings, not Serializable.
 */
package ru.x5.mrm.fivepost.data.model

data class CargoValidateInfo(
    val barcodes: List<String>
)
