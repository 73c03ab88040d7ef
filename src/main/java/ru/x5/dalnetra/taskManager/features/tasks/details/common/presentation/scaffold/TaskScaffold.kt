/*
 * Builds a task details screen: a Material 3 bottom sheet scaffold whose sheet holds the caller's
 * task footer, with a legacy backdrop scaffold inside it whose back layer shows the task info
 * panel and whose front layer shows the caller's content. rememberTaskScaffoldState bundles the
 * sheet, message host and backdrop state holders into one TaskScaffoldState, which TaskScaffold
 * reads for both scaffolds and for the default snackbar host. The top bar's chevron button toggles
 * the backdrop between concealed and revealed in a coroutine, and each top-bar button hides the
 * software keyboard before acting. A preview renders the scaffold with sample task data and a
 * footer.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import evmebex.features.tasks.details.common.presentation.generated.resources.Res
import evmebex.features.tasks.details.common.presentation.generated.resources.features_task__task

import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.BackdropValue
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.LegacyBackdropScaffold
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.LegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold.rememberLegacyBackdropScaffoldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrow1Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.helpCircle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskInfoPanel
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper

/**
 * Wraps the three holders in a TaskScaffoldState. Because remember is keyed on all three, the same
 * instance is returned across recompositions and a new one is built only when any holder instance
 * changes. The defaults give a standard sheet, a fresh message host and a backdrop that starts
 * concealed.
 */
@Deprecated(
    message = ""
)
@Composable
fun rememberTaskScaffoldState(
    bottomSheetState: SheetState = rememberStandardBottomSheetState(),
    uiMessageHostState: AuraMessageHostState = remember { AuraMessageHostState() },
    backdropScaffoldState: LegacyBackdropScaffoldState = rememberLegacyBackdropScaffoldState(BackdropValue.Concealed),
): TaskScaffoldState = remember(bottomSheetState, uiMessageHostState, backdropScaffoldState) {
    TaskScaffoldState(bottomSheetState, uiMessageHostState, backdropScaffoldState)
}

/**
 * Composes the bottom sheet scaffold around the backdrop scaffold, so the footer sheet sits over
 * both layers and the backdrop is laid out inside the sheet scaffold's content padding.
 */
@Composable
@Deprecated(
    message = ""
)
/**
 * Parameters after taskScaffoldState that have no default, such as taskInfo, must be passed by
 * name when the state is left at its default. A null onInstructionClick removes the help button
 * entirely. The default snackbarHost shows messages from the same taskScaffoldState, so messages
 * sent through that state appear here.
 */
internal fun TaskScaffold(
    taskScaffoldState: TaskScaffoldState = rememberTaskScaffoldState(),
    taskInfo: UiTaskInfo?,
    onBackClick: () -> Unit,
    onInstructionClick: (() -> Unit)?,
    onExecutorClick: (() -> Unit)? = null,
    onReassignClick: (() -> Unit)? = null,
    taskFooter: @Composable () -> Unit,
    title: String = stringResource(Res.string.features_task__task),
    taskFooterPeekHeight: Dp = LegacyFooterBarDefaults.CollapsedHeight,
    backLayerBackgroundColor: Color = HaloTheme.colors.inverseSurface,
    frontLayerBackgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
    snackbarHost: @Composable () -> Unit = {
        AuraMessageHost(hostState = taskScaffoldState.messageHostState)
    },
    modifier: Modifier = Modifier,
    taskContent: @Composable BoxScope.() -> Unit,
) {
    // The controller can be null when no keyboard controller is provided, which is why each click
    // uses a safe call before running its callback.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Scope tied to this composition, needed because reveal and conceal are suspending calls that
    // cannot run directly inside a click lambda; its coroutines are cancelled when the scaffold
    // leaves composition.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Peek height includes the navigation bar inset, converted from pixels to dp
    val bottomSheetPeekHeight = taskFooterPeekHeight + with(density) {
        // For example, a 56dp footer with a 48px navigation bar inset at density 2 gives 56 + 24 =
        // 80dp, so the collapsed footer stays fully visible above the system bar.
        WindowInsets.navigationBars.getBottom(density).toDp()
    }
    // Builds the sheet scaffold state around the caller's sheet state, so expanding or collapsing
    // the footer through TaskScaffoldState moves this sheet.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = taskScaffoldState.bottomSheetState,
    )
    // The empty sheetDragHandle lambda draws no drag handle above the footer. The content lambda's
    // bottomSheetPadding is applied to the backdrop's modifier, so the backdrop is inset by the
    // padding the sheet scaffold reports for its content.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetContent = {
            taskFooter()
        },
        sheetDragHandle = {
        },
        sheetPeekHeight = bottomSheetPeekHeight,
        snackbarHost = {
            snackbarHost()
        },
        containerColor = frontLayerBackgroundColor,
    ) { bottomSheetPadding ->
        LegacyBackdropScaffold(
            appBar = {
                HaloTopBar(
                    title = title,
                    subtitle = taskInfo?.type?.name,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = {
                                keyboardController?.hide()
                                onBackClick()
                            },
                            content = {
                                Icon(
                                    imageVector = HaloIcons.X24.arrow1Back,
                                    contentDescription = null,
                                    tint = Color.Unspecified,
                                )
                            },
                        )
                    },
                    actions = {
                        if (onInstructionClick != null) {
                            // The help button uses the default icon tint, while the back button
                            // above passes Color.Unspecified so its icon keeps its own colors.
                            IconButton(
                                onClick = {
                                    keyboardController?.hide()
                                    onInstructionClick()
                                },
                                content = {
                                    Icon(
                                        imageVector = HaloIcons.X24.helpCircle,
                                        contentDescription = null,
                                    )
                                },
                            )
                        }
                        IconButton(
                            onClick = {
                                keyboardController?.hide()
                                scope.launch {
                                    // The current backdrop value is checked when the coroutine
                                    // runs, so each tap moves the backdrop to whichever state it
                                    // is not in.
                                    if (taskScaffoldState.backdropScaffoldState.isConcealed) {
                                        taskScaffoldState.backdropScaffoldState.reveal()
                                    } else {
                                        taskScaffoldState.backdropScaffoldState.conceal()
                                    }
                                }
                            },
                            content = {
                                Icon(
                                    imageVector = if (taskScaffoldState.backdropScaffoldState.isConcealed) {
                                        // The icon is chosen from the same isConcealed check as
                                        // the toggle: a down chevron while the back layer is
                                        // concealed, an up chevron while it is revealed.
                                        HaloIcons.X24.chevron1Down
                                    } else {
                                        HaloIcons.X24.chevron1Up
                                    },
                                )
                            },
                        )
                    },
                    colors = HaloTopBarDefaults.colors(
                        container = backLayerBackgroundColor,
                        content = HaloTheme.colors.onPrimary,
                    ),
                )
            },
            frontLayerContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Runs the caller's content in a BoxScope that fills the front layer with
                    // top-start alignment, so the content can use align modifiers to place itself.
                    taskContent()
                }
            },
            backLayerContent = {
                TaskInfoPanel(
                    taskInfo = taskInfo,
                    onExecutorClick = onExecutorClick,
                    onReassignClick = onReassignClick,
                )
            },
            frontLayerShape = HaloTheme.shapes.medium,
            modifier = modifier
                .fillMaxSize()
                .padding(bottomSheetPadding),
            scaffoldState = taskScaffoldState.backdropScaffoldState,
            backLayerBackgroundColor = backLayerBackgroundColor,
            frontLayerBackgroundColor = frontLayerBackgroundColor,
        )
    }
}

/**
 * Preview of the full scaffold with sample task data. Both createdAt and deadLine use
 * LocalDateTime.now(), so their values differ between renders, and the empty photoUrl values give
 * the employee fields no image address.
 */
@Preview(showBackground = true)
@Composable
private fun TaskScaffoldPreview() {
    val mockTaskInfo = UiTaskInfo(
        id = "task_123",
        type = UiTaskTypeWrapper(
            typeCode = UiTaskType.CHECK_SHELF,
            name = "Проверка полки",
            description = "Задача по проверке наличия товаров на полке"
        ),
        name = "Проверка наличия товаров на полке",
        description = "Проверка всех товаров на полке и их соответствие заявкам",
        state = UiTaskState.PROGRESS,
        priority = UiTaskPriority.HIGH,
        department = UiDepartment(
            type = UiDepartmentType.DEFAULT,
            name = "Отдел продаж"
        ),
        executor = UiTaskEmployee(
            id = 456,
            username = "ivanov_i_i",
            photoUrl = "",
            firstName = "Иван",
            lastName = "Иванов",
            middleName = "Иванович"
        ),
        author = UiTaskEmployee(
            id = 789,
            username = "petrov_p_p",
            photoUrl = "",
            firstName = "Петр",
            lastName = "Петров",
            middleName = "Петрович"
        ),
        createdAt = LocalDateTime.now(),
        deadLine = LocalDateTime.now(),
        instruction = "Проверить наличие товаров на полке и отметить несоответствующие"
    )

    // The theme wrapper is required because TaskScaffold's defaults read HaloTheme colors, and the
    // front layer shape also comes from the theme.
    HaloTheme {
        // Leaves taskScaffoldState and title at their defaults, so the preview gets a concealed
        // backdrop and the title from the string resource. The footer uses the director role and
        // static timer text in its collapsed row.
        TaskScaffold(
            taskInfo = mockTaskInfo,
            onBackClick = { },
            onInstructionClick = { },
            onExecutorClick = { },
            onReassignClick = { },
            taskFooter = {
                TaskFooterBar(
                    taskState = mockTaskInfo.state,
                    taskPriority = mockTaskInfo.priority,
                    userRole = Role.DIRECTOR,
                    collapsedRowContent = {
                        Text(text = "01 : 24 : 36")
                    },
                    onStart = { },
                    onPause = { },
                    onResume = { },
                    onComplete = { },
                    onReject = { },
                )
            },
            taskContent = {
            }
        )
    }
}
