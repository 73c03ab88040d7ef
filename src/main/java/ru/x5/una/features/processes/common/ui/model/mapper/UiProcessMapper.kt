/*
 * Converts a domain Process into a UiProcess by copying id and name, translating the type and
 * carrying primaryOrder as orderInFavorites.
 */
package ru.x5.una.features.processes.common.ui.model.mapper

import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.processes.common.ui.model.UiProcess

internal object UiProcessMapper : (Process) -> UiProcess {
    override fun invoke(domain: Process) = UiProcess(
        id = domain.id,
        type = UiProcessTypeMapper(domain.type!!),
        name = domain.name,
        orderInFavorites = domain.primaryOrder
    )
}
