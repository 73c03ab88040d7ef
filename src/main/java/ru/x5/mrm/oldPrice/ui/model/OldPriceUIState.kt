/*
 * Screen state: task info, product rows and the user's role.
 */
package ru.x5.mrm.oldPrice.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.oldPrice.ui.component.UiOldPriceProduct
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class OldPriceUIState(
    val taskInfo: UiTaskInfo?,
    val productItems: SnapshotStateList<UiOldPriceProduct> = mutableStateListOf(),
    val userRole:Role
)
