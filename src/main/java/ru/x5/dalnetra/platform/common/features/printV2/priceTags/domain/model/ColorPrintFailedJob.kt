/*
 * Holds one error message together with the list of ids it applies to.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

class ColorPrintFailedJob(
    val errorMessage : String,
    val idsList : List<String>
)
