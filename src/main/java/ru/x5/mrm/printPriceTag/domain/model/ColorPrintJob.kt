/*
 * Holds a print job's message together with its list of colour print type strings.
 */
package ru.x5.mrm.printPriceTag.domain.model

data class ColorPrintJob(
    val message: String,
    val colorPrintTypes: List<String>,
)
