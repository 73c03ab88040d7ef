package ru.x5.mrm.task.common.ui.scaffold

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.BottomBarState

/**
 * Состояние [TaskScaffold]
 */
class TaskScaffoldState(
    val bottomBarState: BottomBarState,
    val uiMessageHostState: UiMessageHostState,
    val backdropScaffoldState: BackdropScaffoldState
)
