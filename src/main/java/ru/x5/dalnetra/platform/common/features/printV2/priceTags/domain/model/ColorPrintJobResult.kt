/*
 * Groups the unprinted color jobs and the failed color jobs into one result.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

class ColorPrintJobResult (
    val unprinted: List<ColorUnprintedJob>,
    val failed: List<ColorPrintFailedJob>
)
