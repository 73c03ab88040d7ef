/*
 * Serializable holder for a mark's series and number, both required non-null strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AlcoholMark(
    val series: String,
    val number: String
)
