/*
 * Groups unprinted and failed color print job lists into one result.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

@Deprecated("")
class ColorPrintJobResult(
    val unprinted: List<ColorUnprintedJob>,
    val failed: List<ColorPrintFailedJob>,
)
