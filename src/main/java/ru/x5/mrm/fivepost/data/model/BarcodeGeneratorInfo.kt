/*
 * Serializable holder of one barcode image string, without data-class equality.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

class BarcodeGeneratorInfo(
    val barcodeImage: String
) : Serializable
