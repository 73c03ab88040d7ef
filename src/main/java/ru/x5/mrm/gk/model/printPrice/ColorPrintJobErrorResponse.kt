/*
 * Serializable record with a code, a text string and a list of item id strings; all three fields
 * are non-null.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
data class ColorPrintJobErrorResponse(
    val code: String,
    val text: String,
    val itemIds: List<String>
)
