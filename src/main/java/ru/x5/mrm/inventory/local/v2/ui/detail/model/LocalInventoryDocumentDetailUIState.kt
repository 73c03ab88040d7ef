/*
 * Holds the immutable state the local inventory detail screen draws: its header, position cards,
 * chosen sorting, finish and load-error flags, and an optional PLU to highlight.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryHeaderV2Data
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting

data class LocalInventoryDocumentDetailUIState(
    val inventory: UiLocalInventoryHeaderV2Data? = null,
    val positions: SnapshotStateList<UiLocalInventoryPositionCardData> = mutableStateListOf(),
    val sorting: UiLocalInventoryPositionsSorting = UiLocalInventoryPositionsSorting.LAST_COUNTED,
    val isFinishCalculationEnabled: Boolean = false,

    val loadInventoryError: Boolean = false, // TODO: в ошибку конвертировать исключения
    val loadInventoryParticipantsError: Boolean = false,
    val highlightPlu: String? = null,
)
