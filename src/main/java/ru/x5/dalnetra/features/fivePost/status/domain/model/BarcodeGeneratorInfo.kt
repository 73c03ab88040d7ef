/*
 * Holds one string under barcodeImage; this type does not check its content.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class BarcodeGeneratorInfo(val barcodeImage: String)
