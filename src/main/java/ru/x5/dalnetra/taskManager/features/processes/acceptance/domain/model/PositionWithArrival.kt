/*
 * Pairs an acceptance position with its direct-supplier arrival, so both travel together as one
 * data-class value with structural equality.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival

data class PositionWithArrival(
    val position: AcceptanceData,
    val arrival: DSArrival,
)
