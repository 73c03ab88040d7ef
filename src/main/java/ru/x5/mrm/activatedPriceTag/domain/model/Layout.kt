/*
 * Two nullable strings, name and layout, compared structurally as a data class.
 */
package ru.x5.mrm.activatedPriceTag.domain.model

data class Layout (
    val name: String?,
    val layout: String?
)
