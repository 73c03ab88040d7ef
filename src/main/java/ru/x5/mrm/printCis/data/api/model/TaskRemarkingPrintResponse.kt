/*
 * Decodes a reply with a required printingCises string list, keyed by the property name.
 */
package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class TaskRemarkingPrintResponse(
    val printingCises: List<String>
)
