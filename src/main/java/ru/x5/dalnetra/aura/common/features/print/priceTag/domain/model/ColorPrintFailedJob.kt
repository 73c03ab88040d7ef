/*
 * Holds an error message together with a list of PLU strings.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

@Deprecated("")
class ColorPrintFailedJob(
    val errorMessage: String,
    val pluList: List<String>,
)
