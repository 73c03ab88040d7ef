/*
 * Screen state holding one receipt-list value that is Init, Success or Error.
 */
package ru.x5.mrm.innerMarking.ui.receiptList.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceipt

data class InnerMarkingReceiptListUIState(
	val receiptListData: UiReceiptListData = UiReceiptListData.Init,
) {

	sealed class UiReceiptListData {

		data object Init : UiReceiptListData()

		/**
		 * Success keeps a Compose snapshot list, so adding or removing receipts is seen by
		 * composition without replacing the state; by default each instance starts with its own
		 * empty list.
		 */
		class Success(
			val list: SnapshotStateList<UiInnerMarkingReceipt> = mutableStateListOf(),
		) : UiReceiptListData()

		data object Error : UiReceiptListData()

	}

}
