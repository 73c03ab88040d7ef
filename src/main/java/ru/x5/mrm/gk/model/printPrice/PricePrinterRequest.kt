/*
 * Serializable record whose name may be null, while the type and the default-printer flag are
 * always required.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
data class PricePrinterRequest(
    val name: String?,
    val type: String,
    val defaultPrinter: Boolean
)
