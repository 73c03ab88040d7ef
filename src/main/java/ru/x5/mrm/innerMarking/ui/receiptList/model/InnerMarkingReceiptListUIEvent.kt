/*
 * Inputs the receipt list screen sends for handling: init and update, back and retry clicks, a
 * receipt click carrying its document number, and GkAuthSuccess.
 */
package ru.x5.mrm.innerMarking.ui.receiptList.model

sealed class InnerMarkingReceiptListUIEvent {

	data object Init : InnerMarkingReceiptListUIEvent()

	data object Update : InnerMarkingReceiptListUIEvent()

	data object BackClick : InnerMarkingReceiptListUIEvent()

	data object Retry : InnerMarkingReceiptListUIEvent()

	class ReceiptClick(val documentNumber: String) : InnerMarkingReceiptListUIEvent()

	data object GkAuthSuccess : InnerMarkingReceiptListUIEvent()

}
