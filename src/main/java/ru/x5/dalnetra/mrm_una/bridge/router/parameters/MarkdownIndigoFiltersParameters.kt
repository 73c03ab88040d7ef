/*
 * Holds the selected state ids and an optional creation date and time for filtering.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

import kotlinx.datetime.LocalDateTime

class MarkdownIndigoFiltersParameters(
    val selectedStates: List<Int>?,
    val creationDate: LocalDateTime? = null
)
