/*
 * Shows a poll task in Compose and links it to PollTaskViewModel through events. ScreenContent
 * posts Init with the task id, then draws a loader around the task scaffold, the poll content and
 * a footer whose button comes from PollTaskFooterBarPolicy, with a comment dialog composed beside
 * them. User clicks become PollTaskUIEvent values posted to the view model, and attachment clicks
 * pass a storage-permission step first. HandleRouteEvents maps PollTaskRouteEvent values to stack
 * pushes, router calls or finishing the activity. It also reads the results left by the reassign
 * and print screens, forwards them as events and clears them.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.task.common.ui.icon
import ru.x5.mrm.task.common.ui.iconColor
import ru.x5.mrm.task.common.ui.string
import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.comments.ui.compose.CommentDialog
import ru.x5.mrm.comments.ui.compose.CommentDialogState
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.comments.ui.compose.rememberCommentDialogState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.poll.ui.model.PollTaskRouteEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIState
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Task states in which the backdrop starts revealed instead of concealed; REVIEW is not in this
 * list, though the footer policy hides the footer for it.
 */
private val revealStates = listOf(
    UiTaskState.COMPLETED,
    UiTaskState.READY,
    UiTaskState.IMPOSSIBLE,
)

/**
 * Draws only what taskCommentDialogState was given through showDialog in the content's comment
 * callback. Under the task name, one secondary line joins the type description, a bullet and the
 * state text, and is cut with an ellipsis past one line. The priority icon appears only when a
 * priority is set.
 */
@Composable
private fun PollTaskCommentDialog(taskCommentDialogState: CommentDialogState<UiCommentParentDataTask>) {
    // The task's row (its name, type and state, its priority icon) heads the dialog.
    CommentDialog(commentDialogState = taskCommentDialogState) { task ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppTheme.dimens.size.listItemMinHeight)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.dp24
                ),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Column(
                    modifier = Modifier.weight(1.0f),
                    content = {
                        Text(
                            text = task.taskName.getOrDummy(),
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.textPrimary
                        )
                        val secondaryLabel =
                            "${task.taskTypeDescription.getOrDummy()} ${stringResource(R.string.bullet)} ${task.state?.string().getOrDummy()}"
                        Text(
                            text = secondaryLabel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.offset.dp2),
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.body2
                        )
                    }
                )
                task.priority?.let { priority ->
                    Icon(
                        icon = priority.icon(),
                        tint = priority.iconColor()
                    )
                }
            }
        )
    }
}

@Composable
private fun PollTaskFooter(
    state: PollTaskUIState,
    viewModel: BaseScreenViewModelInterface<PollTaskUIEvent, PollTaskUIState>
) {
    // Outside of PROGRESS the poll is treated as completed
    val isAllQuestionReveal: Boolean = if (state.taskInfo?.state == UiTaskState.PROGRESS) {
        // Example: 3 of 5 questions answered gives false, so the footer gets isEnabled = false and
        // the hint asks to answer all questions; 5 of 5 gives true.
        state.answeredQuestionCount == state.questions.size
    } else true
    // The bar gets the state, priority, role, policy and three callbacks for start, bring back and
    // complete; remember keyed on viewModel keeps each lambda the same across recompositions until
    // the view model instance changes.
    TaskFooterBar(
        taskState = state.taskInfo?.state,
        taskPriority = state.taskInfo?.priority,
        userRole = state.user?.role,
        collapsedRowContent = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                // Fills the questions_answered_count string with the answered count and the total,
                // e.g. 2 and 4 when two of four questions are answered.
                val progressText =
                    stringResource(R.string.questions_answered_count, state.answeredQuestionCount, state.questions.size)
                // The hint says the poll may be completed whenever isAllQuestionReveal is true,
                // which holds in every state other than PROGRESS.
                val sub = if (isAllQuestionReveal) {
                    stringResource(R.string.poll_may_be_completed)
                } else {
                    stringResource(R.string.answer_all_questions)
                }
                Text(
                    text = progressText,
                    style = AppTheme.typography.body2,
                )
                Text(
                    text = sub,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
            }
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        },
        policy = remember {
            // Remembered without keys, so one policy object serves the footer for as long as it
            // stays in composition.
            PollTaskFooterBarPolicy()
        },
        isEnabled = isAllQuestionReveal,
        onStart = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.StartClick)
            }
        },
        onBringBack = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.BringBackClick)
            }
        },
        onComplete = remember(viewModel) {
            {
                viewModel.postEvent(PollTaskUIEvent.CompleteClick)
            }
        },
    )
}

/**
 * Calls onAllGranted once storage access is settled: at once on API 30 and newer, otherwise after
 * the permission request grants everything.
 */
private fun PermissionsRequestState.onAttachmentClick(
    onNonGranted: (List<String>) -> Unit,
    onAllGranted: () -> Unit
) {
    // Build.VERSION_CODES.R is API 30 (Android 11); from there on no WRITE_EXTERNAL_STORAGE
    // request is made.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        onAllGranted()
    } else {
        // nonGranted receives a map from permission to grant result; the denied keys are collected
        // and reported only when that list is not empty.
        requestPermissions(
            nonGranted = { result ->
                val nonGrantedList = result.filterNot { it.value }.keys.toList()
                if (nonGrantedList.isNotEmpty()) {
                    // Example: a result of {WRITE_EXTERNAL_STORAGE=false} passes
                    // listOf(WRITE_EXTERNAL_STORAGE) here, which the screen posts as
                    // PermissionsNonGranted.
                    onNonGranted(nonGrantedList)
                }
            }
        ) {
            // The trailing lambda of requestPermissions continues the click through onAllGranted.
            onAllGranted()
        }
    }
}

/**
 * Parcelable screen carrying a nullable task id; ScreenContent draws the task and
 * HandleRouteEvents handles back presses, returned results and navigation.
 */
@Parcelize
class PollTaskScreen(private val taskId: String?) : VMScreen<PollTaskUIEvent, PollTaskUIState, PollTaskRouteEvent>() {

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Remembered once; clearing uiMessage on dismiss lets the LaunchedEffect below
                // react to the next message instead of holding the old one.
                val onMessageDismissed = remember { { _: UiMessage -> uiMessage = null } }
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = onMessageDismissed)
                // Created outside LoaderV2, so the dialog state and the dialog composed at the end
                // are not part of the loader's content.
                val taskCommentDialogState = rememberCommentDialogState<UiCommentParentDataTask>()
                // Asked for only below API 30, through onAttachmentClick, before an attachment is
                // opened or printed.
                val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )

                // Runs for the first taskId and again only if it changes; without an id the screen
                // posts BackClick instead of Init, so no task is requested.
                LaunchedEffect(taskId) {
                    if (taskId == null) {
                        viewModel.postEvent(PollTaskUIEvent.BackClick)
                    } else {
                        viewModel.postEvent(PollTaskUIEvent.Init(taskId))
                    }
                }

                // Restarts whenever uiMessage changes and hands each non-null message to the host
                // state; a null message does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                val keyboardController = LocalSoftwareKeyboardController.current

                // The scaffold and the poll content are composed inside the loader, which is
                // driven by isLoading.
                LoaderV2(isLoading) {
                    val taskInfo = uiState.taskInfo
                    // The starting value follows the task state, e.g. COMPLETED starts Revealed
                    // and PROGRESS starts Concealed.
                    val backdropScaffoldState = rememberBackdropScaffoldState(
                        initialValue = if (taskInfo?.state in revealStates) BackdropValue.Revealed else BackdropValue.Concealed
                    )
                    val scaffoldState =
                        rememberTaskScaffoldState(uiMessageHostState = uiMessageHostState, backdropScaffoldState = backdropScaffoldState)

                    val title = stringResource(id = R.string.poll)
                    // Each toolbar handler is keyed on the keyboard controller and hides the
                    // keyboard before posting its event.
                    val onBack = remember(keyboardController) {
                        {
                            keyboardController?.hide()
                            viewModel.postEvent(PollTaskUIEvent.BackClick)
                        }
                    }
                    val onInstruction = remember(keyboardController) {
                        {
                            // uiState is read again at click time, because the taskInfo of the
                            // enclosing composition would be captured once by this remembered
                            // lambda and could be stale.
                            val taskInfo = uiState.taskInfo
                            // Without an instruction the click does nothing, not even hiding the
                            // keyboard.
                            if (taskInfo?.instruction != null) {
                                keyboardController?.hide()
                                viewModel.postEvent(PollTaskUIEvent.InstructionClick)
                            }
                        }
                    }
                    val onExecutor = remember(keyboardController) {
                        {
                            keyboardController?.hide()
                            viewModel.postEvent(PollTaskUIEvent.ExecutorClick)
                        }
                    }
                    val onReassign = remember(keyboardController) {
                        {
                            keyboardController?.hide()
                            viewModel.postEvent(PollTaskUIEvent.ReassignClick)
                        }
                    }

                    // The footer is rebuilt from uiState on each recomposition, so its counts and
                    // enabled flag follow the answers as they change.
                    TaskScaffold(
                        taskScaffoldState = scaffoldState,
                        taskInfo = taskInfo,
                        onBackClick = onBack,
                        onInstructionClick = onInstruction,
                        onExecutorClick = onExecutor,
                        onReassignClick = onReassign,
                        taskFooter = {
                            PollTaskFooter(state = uiState, viewModel = viewModel)
                        },
                        title = title
                    ) {
                        // Attachment and print clicks share one permission step and differ only in
                        // the event posted on success, AttachmentClick or PrintAttachmentClick
                        // with the item's attachment id.
                        PollTaskContent(
                            modifier = Modifier.fillMaxSize(),
                            uiState = viewModel.uiState,
                            viewModel = viewModel,
                            onAttachmentClick = remember(writeExternalStoragePermissionRequestState) {
                                { item: UiAttachmentItemData ->
                                    writeExternalStoragePermissionRequestState.onAttachmentClick(
                                        { viewModel.postEvent(PollTaskUIEvent.PermissionsNonGranted(it)) },
                                        { viewModel.postEvent(PollTaskUIEvent.AttachmentClick(item.attachmentId)) }
                                    )
                                }
                            },
                            onAttachmentPrintClick = remember(writeExternalStoragePermissionRequestState) {
                                { item: UiAttachmentItemData ->
                                    writeExternalStoragePermissionRequestState.onAttachmentClick(
                                        { viewModel.postEvent(PollTaskUIEvent.PermissionsNonGranted(it)) },
                                        { postEvent(PollTaskUIEvent.PrintAttachmentClick(item.attachmentId)) }
                                    )
                                }
                            },
                            onCommentButtonClick = remember(taskCommentDialogState) {
                                { commentData: UiCommentData?, item: UiCommentParentDataTask ->
                                    viewModel.postEvent(PollTaskUIEvent.CommentClick)

                                    // The view model is told of the click first; then an existing
                                    // comment opens the dialog with its data, and a null one opens
                                    // it with only the task.
                                    if (commentData != null) {
                                        taskCommentDialogState.showDialog(commentData, item)
                                    } else {
                                        taskCommentDialogState.showDialog(item)
                                    }
                                }
                            }
                        )
                    }
                }

                // Composed at the SystemUi level after the loader and fed by the same
                // taskCommentDialogState the comment callback fills.
                PollTaskCommentDialog(taskCommentDialogState)
            }
        }
    }

    /**
     * Compose's viewModel() returns the PollTaskViewModel of the current ViewModelStoreOwner,
     * creating it on first use.
     */
    @Composable
    override fun getViewModel() = viewModel<PollTaskViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // System back posts BackClick instead of popping directly, so it takes the same path as
        // the toolbar back button.
        val onBack = remember { { viewModel.postEvent(PollTaskUIEvent.BackClick) } }
        BackHandler(onBackPressed = onBack)

        // Results are stored in the stack navigator under the result class's canonical name; the
        // as? cast turns a missing or differently typed value into null.
        val reassignResultManager = LocalStackNavigator.currentOrThrow
        val reassignResult =
            reassignResultManager.getResult(TaskReassignScreenResult::class.java.canonicalName!!) as? TaskReassignScreenResult

        // Runs whenever the result changes: a present result posts Reassigned, and clearing it
        // afterwards keeps the same result from being read again on later compositions.
        LaunchedEffect(reassignResult) {
            if (reassignResult != null) postEvent(PollTaskUIEvent.Reassigned)

            reassignResultManager.clearResult(TaskReassignScreenResult::class.java.canonicalName!!)
        }

        val printResultManager = LocalStackNavigator.currentOrThrow
        val printResult =
            printResultManager.getResult(PrintAttachmentScreenResult::class.java.canonicalName!!) as? PrintAttachmentScreenResult

        LaunchedEffect(printResult) {
            if (printResult != null) {
                // The print result destructures into printer name and file name, which are passed
                // on unchanged.
                val (printerName, fileName) = printResult
                postEvent(PollTaskUIEvent.PrintAttachmentResult(printerName, fileName))
            }

            printResultManager.clearResult(PrintAttachmentScreenResult::class.java.canonicalName!!)
        }

        // Keyed on navigator, activity and router, so the handler is rebuilt when any of them
        // changes; Reassign, OpenGallery and PrintAttachment push screens that slide up from the
        // bottom, while the other events go through the router with the activity.
        val onRouteEvent: (PollTaskRouteEvent) -> Unit = remember(navigator, activity, router) {
            { routeEvent ->
                when (routeEvent) {
                    is PollTaskRouteEvent.Back -> {
                        // When pop reports false there is nothing left to pop, so the activity is
                        // finished instead.
                        if (!navigator.pop()) {
                            activity.finish()
                        }
                    }

                    is PollTaskRouteEvent.Reassign -> navigator.push(
                        TaskReassignScreen(
                            taskId = routeEvent.taskId, employeeId = routeEvent.employeeId, departmentId = routeEvent.departmentId
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )

                    is PollTaskRouteEvent.OpenSystemAppSettings -> router.openSystemAppSetting(activity)

                    is PollTaskRouteEvent.OpenEmployee -> router.openEmployee(
                        activity, employeeId = routeEvent.employeeId
                    )

                    is PollTaskRouteEvent.OpenFile -> router.openFile(
                        activity,
                        ViewFileParameters(path = routeEvent.path, mimeType = routeEvent.mimeType)
                    )

                    is PollTaskRouteEvent.OpenGallery -> navigator.push(
                        GalleryScreen(
                            photoUrls = routeEvent.photos, photoIndex = routeEvent.photoIndex
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )

                    is PollTaskRouteEvent.OpenInstruction -> router.openInstruction(
                        activity, routeEvent.instruction
                    )

                    is PollTaskRouteEvent.PrintAttachment -> navigator.push(
                        PrintAttachmentScreen(screenParameters = routeEvent.screenData).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }

        // Registers the handler above for this screen's route events.
        RouteEventsEffect(onRouteEvent)
    }
}
