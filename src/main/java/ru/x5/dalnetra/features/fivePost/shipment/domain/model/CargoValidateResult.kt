/*
 * Holds the barcodes produced by a cargo validation.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

data class CargoValidateResult(

    val barcodes: List<String>
)
