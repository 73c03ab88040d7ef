/*
 * Navigation events the receipt list screen emits: going back, opening GkAuthScreen, or opening a
 * receipt's position list with its prepared screen data.
 */
package ru.x5.mrm.innerMarking.ui.receiptList.model

import ru.x5.mrm.innerMarking.ui.positionList.InnerMarkingPositionListScreenData

sealed class InnerMarkingReceiptListRouteEvent {

	data object Back : InnerMarkingReceiptListRouteEvent()

	data object GkAuthScreen : InnerMarkingReceiptListRouteEvent()

	class ReceiptPositionList(
		val screenData: InnerMarkingPositionListScreenData,
	) : InnerMarkingReceiptListRouteEvent()

}
