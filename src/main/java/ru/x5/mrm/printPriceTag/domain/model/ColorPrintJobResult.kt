/*
 * Groups errors and unprinted PLUs; it is not a data class, so equality compares references.
 */
package ru.x5.mrm.printPriceTag.domain.model

class ColorPrintJobResult(
    val errors: List<ColorPrintJobError>,
    val unprintedJobs: List<ColorUnprintedJob>,
)
