/*
 * Maps each auto-order status DTO value one to one onto the domain status of the same name.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.AutoOrderStatusDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderStatus

internal object AutoOrderStatusMapper {
    operator fun invoke(statusDto: AutoOrderStatusDto): AutoOrderStatus {
        // The when has no else branch, so a DTO value added without a case here stops compilation.
        return when (statusDto) {
            AutoOrderStatusDto.AWAITING_APPROVAL -> AutoOrderStatus.AWAITING_APPROVAL
            AutoOrderStatusDto.APPROVED -> AutoOrderStatus.APPROVED
            AutoOrderStatusDto.APPROVED_IN_GK -> AutoOrderStatus.APPROVED_IN_GK
        }
    }
}
