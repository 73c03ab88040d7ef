package ru.x5.mrm.priceCis.domain.model

/**
 * A printer the remarking task can print on: its name, kind and whether it is the default one (null when unknown).
 */
data class Printer(
    val name: String,
    val type: PrintersType,
    val isDefault: Boolean?
)
