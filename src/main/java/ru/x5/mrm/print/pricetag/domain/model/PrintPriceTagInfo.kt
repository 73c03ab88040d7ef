/*
 * Holds a print result: printed items, zero-price items and an optional message.
 */
package ru.x5.mrm.print.pricetag.domain.model

class PrintPriceTagInfo(
    val successPrintItems: List<String>,
    val zeroPriceItems: List<String>,
    val message: String? = null,
)
