/*
 * Pairs a message with a list of plain color print type strings.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

@Deprecated("")
class ColorPrintJob(
    val message: String,
    val colorPrintTypes: List<String>,
)
