/*
 * Builds a task screen from two nested scaffolds. The outer AppScaffold holds the caller's footer
 * as a bottom bar and the message host. The inner BackdropScaffold holds a header top bar, a
 * TaskInfoPanel on the back layer and the caller's content on the front layer.
 * rememberTaskScaffoldState bundles the bottom bar, message host and backdrop states so a caller
 * can hoist and drive them. TaskScaffold passes the first two to the outer scaffold and the third
 * to the backdrop. Every header button hides the soft keyboard before it acts.
 */
package ru.x5.mrm.task.common.ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffold
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.BottomBarState
import ru.x5.mrm.composeUiComponents.scaffold.BottomBarValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.rememberBottomBarState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskInfoPanel
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

/**
 * Defaults give a collapsed bottom bar and a concealed backdrop, so the screen opens with the
 * footer at its peek height and the task info panel hidden.
 */
@Composable
fun rememberTaskScaffoldState(
    bottomBarState: BottomBarState = rememberBottomBarState(initialValue = BottomBarValue.Collapsed),
    uiMessageHostState: UiMessageHostState = rememberUiMessageHostState(),
    backdropScaffoldState: BackdropScaffoldState = rememberBackdropScaffoldState(initialValue = BackdropValue.Concealed),
): TaskScaffoldState {
    // Keyed on all three states, so the same TaskScaffoldState survives recompositions. A new one
    // is built only when a caller passes a different state instance.
    return remember(bottomBarState, uiMessageHostState, backdropScaffoldState) {
        TaskScaffoldState(
            bottomBarState = bottomBarState,
            uiMessageHostState = uiMessageHostState,
            backdropScaffoldState = backdropScaffoldState,
        )
    }
}

/**
 * A null onInstructionClick removes the info button. A null taskInfo still renders: the subtitle
 * goes through getOrDummy and the panel receives null.
 */
@Composable
fun TaskScaffold(
    taskScaffoldState: TaskScaffoldState = rememberTaskScaffoldState(),
    taskInfo: UiTaskInfo?,
    onBackClick: () -> Unit,
    onInstructionClick: (() -> Unit)?,
    onExecutorClick: () -> Unit,
    onReassignClick: () -> Unit,
    taskFooter: @Composable () -> Unit,
    title: String = stringResource(R.string.task),
    taskFooterPeekHeight: Dp = AppTheme.dimens.size.footerBarHeight,
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    backLayerBackgroundColor: Color = AppTheme.colors.backdropSnackbarBackground,
    frontLayerBackgroundColor: Color = AppTheme.colors.background5,
    taskContent: @Composable BoxScope.() -> Unit,
) {
    // Can be null when no keyboard controller is available, so every hide call uses a safe call
    // and is then skipped.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The backdrop toggle launches its reveal or conceal from this scope. The scope is cancelled
    // when TaskScaffold leaves the composition, which stops any animation still in flight.
    val scope = rememberCoroutineScope()
    val appTopBarState = rememberAppTopBarState()
    // Built from the caller's bottom bar and message host states. Changes the caller makes through
    // taskScaffoldState therefore reach the outer scaffold.
    val scaffoldState = rememberAppScaffoldState(
        taskScaffoldState.bottomBarState,
        taskScaffoldState.uiMessageHostState,
    )

    // The front layer color doubles as the outer background. This keeps the area around the footer
    // the same color as the task content.
    AppScaffold(
        appScaffoldState = scaffoldState,
        bottomBar = { taskFooter() },
        bottomBarPeekHeight = taskFooterPeekHeight,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        backgroundColor = frontLayerBackgroundColor,
    ) { paddingValues ->
        val scaffoldModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)

        // Fills only the space inside the padding AppScaffold supplies to its content, rather than
        // the whole screen.
        BackdropScaffold(
            modifier = scaffoldModifier,
            scaffoldState = taskScaffoldState.backdropScaffoldState,
            header = {
                AppTopBar(
                    appTopBarState = appTopBarState,
                    navigationIcon = {
                        IconButton(
                            onClick = remember(keyboardController, onBackClick) { {
                                // Hiding the keyboard before navigating back keeps it from staying
                                // open over the next screen. The lambda is remembered, so it is
                                // rebuilt only when the controller or callback changes.
                                keyboardController?.hide()
                                onBackClick()
                            } },
                        ) {
                            Icon(AppTheme.icons.x24.arrowBack, contentDescription = null)
                        }
                    },
                    title = title,
                    subtitle = taskInfo?.type?.name.getOrDummy(),
                    actions = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The info button is only composed when an instruction handler exists,
                            // which also shifts the chevron into its place.
                            if (onInstructionClick != null) {
                                IconButton(
                                    onClick = remember(keyboardController, onInstructionClick) { {
                                        keyboardController?.hide()
                                        onInstructionClick()
                                    } },
                                ) {
                                    Icon(AppTheme.icons.x24.info, contentDescription = null)
                                }
                            }

                            // Toggles the backdrop between revealed and concealed
                            IconButton(
                                onClick = remember(keyboardController, scope, taskScaffoldState) { {
                                    // The keyboard is hidden first so that a revealed back layer
                                    // is not partly covered by it.
                                    keyboardController?.hide()
                                    scope.launch {
                                        // The state is read when the click runs, not when the
                                        // lambda was built. For example, a click while concealed
                                        // reveals the TaskInfoPanel, and the next click conceals
                                        // it again.
                                        if (taskScaffoldState.backdropScaffoldState.isConcealed) {
                                            taskScaffoldState.backdropScaffoldState.reveal()
                                        } else {
                                            taskScaffoldState.backdropScaffoldState.conceal()
                                        }
                                    }
                                } },
                            ) {
                                // The arrow is read during composition: down while the panel is
                                // hidden, up once it is revealed.
                                val icon = if (taskScaffoldState.backdropScaffoldState.isConcealed) {
                                    AppTheme.icons.x24.chevronDown
                                } else {
                                    AppTheme.icons.x24.chevronUp
                                }
                                // White tint matches the header's white text on the back layer
                                // color.
                                Icon(icon, contentDescription = null, tint = AppTheme.colors.iconWhite)
                            }
                        }
                    },
                    backgroundColor = backLayerBackgroundColor,
                    contentColor = AppTheme.colors.textWhite,
                    contentSecondaryColor = AppTheme.colors.textWhiteSecondary,
                    contentIconColor = AppTheme.colors.iconWhite,
                    elevation = AppTheme.elevations.none,
                )
            },
            backLayerContent = {
                TaskInfoPanel(
                    taskInfo = taskInfo,
                    onExecutorClick = onExecutorClick,
                    onReassignClick = onReassignClick,
                )
            },
            frontLayerContent = {
                Box(modifier = Modifier.fillMaxSize()) {
                    // A full-size Box gives taskContent a BoxScope, so content can align children
                    // or overlay them across the whole front layer.
                    taskContent()
                }
            },
            backLayerBackgroundColor = backLayerBackgroundColor,
            frontLayerBackgroundColor = frontLayerBackgroundColor,
            frontLayerShape = AppTheme.shapes.large,
        )
    }
}
