/*
 * Holds a message and a list of color print types, kept as plain strings.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

class ColorPrintJob (
    val message: String,
    val colorPrintTypes: List<String>
)
