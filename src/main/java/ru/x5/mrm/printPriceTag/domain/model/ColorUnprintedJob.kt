/*
 * Wraps the PLU string of a single job that was not printed.
 */
package ru.x5.mrm.printPriceTag.domain.model

data class ColorUnprintedJob(
    val plu: String,
)
