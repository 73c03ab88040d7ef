/*
 * Builds the create-check-shelf-task request body from the selected PLU items, converting each one
 * with CheckShelfTaskPluItemMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.CreateCheckShelfTaskRequest
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask

internal object CheckShelfTaskRequestMapper : (List<PluItemForTask>) -> CreateCheckShelfTaskRequest {
    override fun invoke(pluItems: List<PluItemForTask>): CreateCheckShelfTaskRequest {
        // Item order is kept, and an empty input gives a request with an empty pluList.
        return CreateCheckShelfTaskRequest(
            pluList = pluItems.map { CheckShelfTaskPluItemMapper(it) },
        )
    }
}
