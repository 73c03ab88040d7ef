/*
 * Converts a UI order type into the matching domain order type, one case for each variant. The
 * Auto variants carry their orderId over unchanged, while Manual, ManualRequest and
 * ManualRequestWithCheckTm map to the domain singletons of the same name.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal object OrderTypeMapper {

	operator fun invoke(uiOrderType: UiOrderType): OrderType {
		// With no else branch, a newly added UiOrderType variant stops compilation here until it
		// gets a mapping.
		return when (uiOrderType) {
			is UiOrderType.Auto.Approve -> {
				val orderId = uiOrderType.orderId
				OrderType.Auto.Approve(orderId)
			}

			is UiOrderType.Auto.ApproveWithCheckTm -> {
				val orderId = uiOrderType.orderId
				OrderType.Auto.ApproveWithCheckTm(orderId)
			}

			is UiOrderType.Auto.Create -> {
				val orderId = uiOrderType.orderId
				OrderType.Auto.Create(orderId)
			}

			UiOrderType.Manual -> {
				OrderType.Manual
			}

			UiOrderType.ManualRequest -> {
				OrderType.ManualRequest
			}

			UiOrderType.ManualRequestWithCheckTm -> {
				OrderType.ManualRequestWithCheckTm
			}
		}
	}
}
