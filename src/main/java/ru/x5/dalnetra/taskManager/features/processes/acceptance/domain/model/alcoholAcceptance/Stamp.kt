/*
 * Immutable record tying a stamp code to a product PLU and the box that holds it.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo

data class Stamp(
    val code: String,
    val plu: String,
    val box: BoxInfo
)
