/*
 * Pairs one error message with the PLU strings it applies to.
 */
package ru.x5.mrm.printPriceTag.domain.model

data class ColorPrintJobError(
    val errorMessage: String,
    val pluList: List<String>,
)
