/*
 * Serializable data class that holds a list of print groups, with value equality.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
data class ArrangeColorPrintResponse(
    val printGroups: List<PrintGroup>,
)
