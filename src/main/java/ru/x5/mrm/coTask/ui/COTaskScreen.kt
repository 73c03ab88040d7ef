/*
 * Hosts a task screen whose view model turns user actions into route events, which this class then
 * turns into navigation, activity launches or finishing the activity. Child screens pushed on the
 * stack navigator report back through ResultEffect handlers, and activity-result launchers report
 * back through their callbacks. Both paths post UI events back to the view model, so the view
 * model is the only place that reacts to them. ScreenContent draws the task scaffold, footer
 * actions and content from uiState. Taps, hardware scans and lifecycle buttons are forwarded as
 * events, and attachment actions first pass through a storage-permission check on older Android
 * versions.
 */
package ru.x5.mrm.coTask.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.comments.ui.compose.CommentScreen
import ru.x5.mrm.comments.ui.compose.model.CommentScreenResult
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.coTask.ui.model.COTaskRouteEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize generates the Parcelable code, so the screen and its only constructor value, taskId,
 * can be written to and restored from a Parcel. A null taskId makes the screen post BackClick
 * instead of Init on first composition.
 */
@Parcelize
class COTaskScreen(
    private val taskId: String?
) : VMScreen<COTaskUIEvent, COTaskUIState, COTaskRouteEvent>() {

    /**
     * viewModel() returns the COTaskViewModel already held by the current ViewModelStoreOwner, or
     * creates one, so recomposition does not make a new instance.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<COTaskUIEvent, COTaskUIState, COTaskRouteEvent, *> =
        viewModel<COTaskViewModel>()

    /**
     * Everything registered here, including the back handler, the launchers and the result
     * effects, must be set up during composition, before any route event arrives that relies on
     * it.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The activity is needed both to finish the screen and as the launch context for the
        // router's open calls.
        val context = LocalContext.current
        val activity = context.getActivity()
        // Both lookups use currentOrThrow, so this composable expects a router and a stack
        // navigator to be provided above it.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // A back press does not close anything itself; it becomes BackClick, and the view model
        // decides whether to answer with a Back or Finish route event.
        BackHandler {
            postEvent(COTaskUIEvent.BackClick)
        }

        // The launcher is registered ahead of time because activity-result launchers must exist
        // during composition; the Print route event later launches it with the price tags.
        val printPriceTagLauncher =
            rememberLauncherForActivityResult(router.contractPrintPriceTag()) {

            }
        // The content of the reassign result is ignored; receiving any result is enough to post
        // Reassigned.
        ResultEffect<TaskReassignScreenResult> { _ ->
            postEvent(COTaskUIEvent.Reassigned)
        }
        // The layout picked on LayoutListScreenV2, pushed for ShowLayoutSettings, comes back here
        // and is forwarded unchanged.
        ResultEffect<LayoutListScreenResult> { result ->
            postEvent(COTaskUIEvent.SelectedLayout(result.layout))
        }
        ResultEffect<CommentScreenResult> { result ->
            // Only a new comment posts CommentSent; an edited one posts nothing.
            if (!result.isEdited) postEvent(COTaskUIEvent.CommentSent)
        }
        // Carries the printed file's name and the printer used back from PrintAttachmentScreen.
        ResultEffect<PrintAttachmentScreenResult> { result ->
            postEvent(COTaskUIEvent.AttachmentPrinted(result.filename, result.printerName))
        }

        // Camera scanning returns a list. A null or empty list, such as after a cancel, posts
        // nothing; otherwise only the first entry is used, so ["123", "456"] posts
        // ScanResult("123").
        val launcherScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { barcodes ->
                if (barcodes != null && barcodes.isNotEmpty()) {
                    postEvent(COTaskUIEvent.ScanResult(barcodes.first()))
                }
            })

        // Each route event from the view model is handled exactly once here. Back and Finish are
        // handled the same way, by finishing the hosting activity.
        RouteEventsEffect { event ->
            when (event) {
                is COTaskRouteEvent.Back -> activity.finish()
                is COTaskRouteEvent.Finish -> activity.finish()

                is COTaskRouteEvent.Gallery -> {
                    // Opens the photos at the given start position, sliding up from the bottom
                    // like the other pushed screens.
                    val screen = GalleryScreen(event.photoPaths, event.currentPosition)
                        .withTransition(NodeTransition.SlideFromDownToUp)
                    navigator.push(screen)
                }

                is COTaskRouteEvent.Instruction -> router.openInstruction(
                    activity,
                    event.text
                )

                is COTaskRouteEvent.OpenEmployee -> router.openEmployee(
                    activity,
                    event.employeeId
                )

                is COTaskRouteEvent.OpenFile -> router.openFile(
                    activity,
                    ViewFileParameters(
                        event.path,
                        event.contentType,
                    )
                )

                is COTaskRouteEvent.OpenSystemAppSettings -> router.openSystemAppSetting(
                    activity
                )

                is COTaskRouteEvent.Print -> printPriceTagLauncher.launch(
                    PrintPriceTagParameters(event.productPriceTags)
                )

                is COTaskRouteEvent.ShowLayoutSettings -> {
                    // The current layout is passed in so the list can show it as selected; the
                    // user's choice returns through the LayoutListScreenResult effect above.
                    val screen = LayoutListScreenV2(
                        LayoutListScreenParameters(
                            selectedLayout = event.selectedLayout
                        )
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                    navigator.push(screen)
                }

                is COTaskRouteEvent.Scan -> {
                    // Scanning is limited to the formats that the PRODUCT_OR_PRICE_TAG use case
                    // lists, and manual entry is allowed, with titles taken from string resources.
                    val scanParameters = DefaultScannerActivityParameters(
                        false,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        topBarTitle = activity.getString(R.string.scan_product_or_price_tag),
                        isAvailableManualEnter = true,
                        manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu)
                    )
                    // The result arrives in the launcherScan callback, which feeds the same
                    // ScanResult event as the hardware scanner.
                    launcherScan.launch(scanParameters)
                }

                is COTaskRouteEvent.PrintAttachment -> {
                    // All attachment details are handed over so the print screen can work without
                    // asking the view model again; the outcome comes back as
                    // PrintAttachmentScreenResult.
                    val screen = PrintAttachmentScreen(
                        PrintAttachmentScreenParameters(
                            attachmentId = event.attachmentId,
                            fileName = event.fileName,
                            path = event.path,
                            url = event.url,
                            mimeType = event.mimeType,
                            type = event.type
                        )
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                    navigator.push(screen)
                }

                is COTaskRouteEvent.OpenComment -> {
                    // Both the comment being edited, which may be null, and its parent go to the
                    // comment screen; only non-edited results are reported back.
                    val screen = CommentScreen(
                        commentData = event.uiCommentData,
                        commentParentData = event.uiCommentParentData
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                    navigator.push(screen)
                }

                is COTaskRouteEvent.Reassign -> {
                    // The reassign screen receives the task, current employee and department; any
                    // result it returns posts Reassigned.
                    val screen = TaskReassignScreen(
                        taskId = event.taskId,
                        employeeId = event.employeeId,
                        departmentId = event.departmentId
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                    navigator.push(screen)
                }

            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // InitEffect runs the start-up step once. If taskId is null, the || short-circuits, Init
        // is never posted and BackClick is posted. If Init is posted but postEvent returns null,
        // BackClick follows as well.
        InitEffect {
            if (taskId == null || postEvent(COTaskUIEvent.Init(taskId)) == null) {
                postEvent(COTaskUIEvent.BackClick)
            }
        }
        AppTheme {
            SystemUi {
                // The keyboard controller can be null, which is why every callback below calls
                // hide() through ?.
                val keyboard = LocalSoftwareKeyboardController.current

                // This permission state is only consulted by onAttachmentClick, and only on
                // Android versions below R.
                val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
                    permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )

                // Clearing uiMessage on dismiss matters because the LaunchedEffect below is keyed
                // on it: setting the next message restarts the effect and shows it, while null
                // shows nothing.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Hardware scans are switched off while loading, so barcodes cannot reach the view
                // model during a pending request. Errors go through postError rather than an
                // event.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(COTaskUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading
                )

                // The whole task UI sits inside the loader, so it is covered while isLoading is
                // true.
                LoaderV2(
                    isShowLoading = isLoading,
                    content = {
                        val completedStates = listOf(
                            UiTaskState.COMPLETED,
                            UiTaskState.READY,
                            UiTaskState.IMPOSSIBLE
                        )

                        val taskInfo = uiState.taskInfo

                        val taskScaffoldState = rememberTaskScaffoldState(
                            backdropScaffoldState = rememberBackdropScaffoldState(
                                initialValue = if (taskInfo?.state in completedStates) {
                                    // A task whose state is COMPLETED, READY or IMPOSSIBLE starts
                                    // with the backdrop revealed.
                                    BackdropValue.Revealed
                                } else {
                                    // Any other state, and a null taskInfo (whose null state is
                                    // not in the list), starts concealed.
                                    BackdropValue.Concealed
                                }
                            ),
                            uiMessageHostState = uiMessageHostState
                        )
                        TaskScaffold(
                            taskScaffoldState = taskScaffoldState,
                            taskInfo = taskInfo,
                            onBackClick = {
                                keyboard?.hide()
                                postEvent(COTaskUIEvent.BackClick)
                            },
                            onInstructionClick = taskInfo?.let {
                                // The instruction action is offered only when the task has an
                                // instruction; a null callback is passed otherwise, including
                                // while taskInfo is still null.
                                if (it.instruction != null) {
                                    {
                                        keyboard?.hide()
                                        postEvent(COTaskUIEvent.Instruction)
                                    }
                                } else {
                                    null
                                }
                            },
                            onExecutorClick = {
                                keyboard?.hide()
                                postEvent(COTaskUIEvent.ExecutorClick)
                            },
                            onReassignClick = {
                                keyboard?.hide()
                                postEvent(COTaskUIEvent.ReassignClick)
                            },
                            taskFooter = {
                                TaskFooterBar(
                                    taskState = taskInfo?.state,
                                    taskPriority = taskInfo?.priority,
                                    userRole = uiState.user.role,
                                    collapsedRowContent = {
                                        if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                                            // The scan and print buttons appear only when uiState
                                            // has product filters or products; with both empty the
                                            // collapsed row stays blank.
                                            AppTextButton(
                                                onClick = {
                                                    keyboard?.hide()
                                                    postEvent(COTaskUIEvent.ScanClick)
                                                },
                                                modifier = Modifier,
                                                text = stringResource(R.string.scan),
                                            )
                                            // The side offset separates the buttons and also
                                            // follows the last one.
                                            Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                            // Print settings only posts PrintSettingsClick; any
                                            // layout screen that follows comes from the view
                                            // model's route event.
                                            AppTextButton(
                                                onClick = {
                                                    keyboard?.hide()
                                                    postEvent(COTaskUIEvent.PrintSettingsClick)
                                                },
                                                modifier = Modifier,
                                                enabled = true,
                                                text = stringResource(R.string.print_settings),
                                                contentColor = AppTheme.colors.accent
                                            )
                                            Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                            // Print posts PrintClick; printing itself starts only
                                            // when a Print route event launches
                                            // printPriceTagLauncher.
                                            AppTextButton(
                                                onClick = {
                                                    keyboard?.hide()
                                                    postEvent(COTaskUIEvent.PrintClick)
                                                },
                                                modifier = Modifier,
                                                enabled = true,
                                                text = stringResource(R.string.print),
                                                contentColor = AppTheme.colors.accent
                                            )
                                            Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                        }
                                    },
                                    onStart = { postEvent(COTaskUIEvent.Start) },
                                    onResume = { postEvent(COTaskUIEvent.Resume) },
                                    onPause = { postEvent(COTaskUIEvent.Pause) },
                                    onBringBack = { postEvent(COTaskUIEvent.BringBack) },
                                    onComplete = { postEvent(COTaskUIEvent.Complete) },
                                    onReject = { postEvent(COTaskUIEvent.Reject) }
                                )
                            }
                        ) {
                            // Both attachment actions go through onAttachmentClick, so on older
                            // Android versions the event is posted only after the storage
                            // permission is granted. In the comment callback, a null parent makes
                            // return@COTaskContent leave the lambda before anything is posted.
                            COTaskContent(
                                uiState = uiState,
                                viewModel = viewModel,
                                onOpenAttachmentClick = { model ->
                                    onAttachmentClick(
                                        state = writeExternalStoragePermissionRequestState,
                                        onNonGranted = {
                                            postEvent(COTaskUIEvent.ShowPermissionDialog(it))
                                        },
                                        onAllGranted = {
                                            postEvent(
                                                COTaskUIEvent.OpenAttachment(
                                                    model.attachmentId
                                                )
                                            )
                                        }
                                    )
                                },
                                onPrintAttachmentClick = { model ->
                                    onAttachmentClick(
                                        state = writeExternalStoragePermissionRequestState,
                                        onNonGranted = {
                                            postEvent(COTaskUIEvent.ShowPermissionDialog(it))
                                        },
                                        onAllGranted = {
                                            postEvent(
                                                COTaskUIEvent.PrintAttachmentClick(
                                                    model.attachmentId,
                                                    model.fileName,
                                                    model.path,
                                                    model.url,
                                                    model.mimeType,
                                                    model.type
                                                )
                                            )
                                        }
                                    )
                                },
                                onCommentButtonClick = { data: UiCommentData?, uiCommentParentData: UiCommentParentData? ->
                                    postEvent(
                                        COTaskUIEvent.Comment(
                                            data,
                                            uiCommentParentData ?: return@COTaskContent
                                        )
                                    )
                                },
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * On Android R and later, the storage permission is not requested and onAllGranted runs at
     * once. Below R, the permission state is asked for WRITE_EXTERNAL_STORAGE. Its nonGranted
     * callback gets a map from permission to granted flag, keeps the denied keys and reports them
     * only when at least one exists. For example, a map of WRITE_EXTERNAL_STORAGE to false yields
     * a one-item list for onNonGranted, which the screen turns into ShowPermissionDialog.
     */
    private fun onAttachmentClick(
        state: PermissionsRequestState,
        onNonGranted: (List<String>) -> Unit,
        onAllGranted: () -> Unit
    ) {
        // Both branches evaluate to Unit, so returning the if expression is the same as just
        // running it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onAllGranted()
        } else {
            // allGranted is handed straight through, so the same callback runs whether access was
            // granted now or earlier.
            state.requestPermissions(
                nonGranted = {
                    val nonGranted = it.filter { it.value.not() }.keys.toList()
                    if (nonGranted.isNotEmpty()) {
                        // An empty denied list posts nothing, so no permission dialog is shown
                        // without a denied permission.
                        onNonGranted(nonGranted)
                    }
                },
                allGranted = onAllGranted
            )
        }
    }

}
