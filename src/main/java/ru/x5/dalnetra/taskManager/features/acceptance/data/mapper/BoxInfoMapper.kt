/*
 * Copies a server box response into the domain BoxInfo field by field, with article renamed to
 * plu. No value is converted or defaulted.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.BoxResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo

internal object BoxInfoMapper {

    operator fun invoke(response: BoxResponse) = BoxInfo(
        id = response.id,
        number = response.number,
        plu = response.article,
        checkStatus = response.checkStatus,
        isVirtual = response.isVirtual,
    )
}
