/*
 * Groups the bottom-sheet, message-host and backdrop scaffold states that a task details screen
 * needs into one holder, so they can be created and passed together.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold

import androidx.compose.material3.SheetState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.LegacyBackdropScaffoldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

@Deprecated("")
class TaskScaffoldState(
    val bottomSheetState: SheetState,
    val messageHostState: AuraMessageHostState,
    val backdropScaffoldState: LegacyBackdropScaffoldState,
)
