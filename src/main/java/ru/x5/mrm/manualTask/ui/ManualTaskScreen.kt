/*
 * Drives the manual task screen by turning user actions and child-screen results into
 * ManualTaskUIEvent posts for ManualTaskViewModel. It also turns the ManualTaskRouteEvent values
 * it receives back into navigation. HandleRouteEvents owns the navigation side: it finishes the
 * activity, pushes stacked screens with a slide-up transition, or launches activity-result
 * contracts from the router. ScreenContent owns the UI side: it posts Init for the task id, then
 * draws the themed task scaffold, loader, hardware scanner, message host, footer actions and task
 * content from the inherited uiState, isLoading and uiMessage. Attachment open and print clicks go
 * through a storage-permission check before their events are posted.
 */
package ru.x5.mrm.manualTask.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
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
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.manualTask.ui.model.ManualTaskRouteEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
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
import ru.x5.mrm.task.common.ui.components.TaskFooterBarPolicy
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelable screen whose only saved argument is the task id; a null id makes the screen post
 * BackClick on init instead of loading anything.
 */
@Parcelize
class ManualTaskScreen(
    private val taskId: String?
) : VMScreen<ManualTaskUIEvent, ManualTaskUIState, ManualTaskRouteEvent>() {

    /**
     * Supplies ManualTaskViewModel through the Compose viewModel() helper, so the instance comes
     * from the current ViewModelStoreOwner rather than being created per recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ManualTaskUIEvent, ManualTaskUIState, ManualTaskRouteEvent, *> =
        viewModel<ManualTaskViewModel>()

    /**
     * Registers the back handler, the two activity-result launchers and the child-screen result
     * effects before RouteEventsEffect. The launchers are created on every composition so the
     * route branches below can launch them.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Route handling needs the hosting activity: Back and Finish both call finish() on it, and
        // the router's open helpers take it as their context.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow

        // System back is not acted on here; it is forwarded as BackClick so the view model decides
        // whether and how to leave.
        BackHandler {
            postEvent(ManualTaskUIEvent.BackClick)
        }

        // Price tag printing runs as a separate activity contract whose result is ignored, so
        // nothing is posted back after printing.
        val launcherPrintPriceTag = rememberLauncherForActivityResult(
            contract = router.contractPrintPriceTag(),
            onResult = {}
        )

        // Receives the layout picked in LayoutListScreenV2, which is pushed by the
        // ShowLayoutSettings route, and hands it to the view model as SelectedLayout.
        ResultEffect<LayoutListScreenResult> {
            postEvent(ManualTaskUIEvent.SelectedLayout(it.layout))
        }

        // Only a new comment posts CommentSent; an edited one posts nothing.
        ResultEffect<CommentScreenResult> {
            if (!it.isEdited) postEvent(ManualTaskUIEvent.CommentSent)
        }

        // Forwards the file name and printer name reported by PrintAttachmentScreen after an
        // attachment was printed.
        ResultEffect<PrintAttachmentScreenResult> {
            postEvent(ManualTaskUIEvent.AttachmentPrinted(it.filename, it.printerName))
        }

        // The scanner activity may return null (for example when cancelled) or an empty list. Only
        // a non-empty result posts an event, and only its first barcode is used. For example, [a,
        // b] posts ScanResult(a), while null or [] posts nothing.
        val launcherScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { barcodes: List<UiBarcode>? ->
                if (barcodes.isNullOrEmpty().not()) {
                    // The non-null assertion relies on the isNullOrEmpty check above having
                    // already excluded null.
                    postEvent(ManualTaskUIEvent.ScanResult(barcodes!!.first()))
                }
            }
        )

        // The reassign result's contents are not read; its arrival alone is reported as Reassigned
        // so the view model can react.
        ResultEffect<TaskReassignScreenResult> {
            postEvent(ManualTaskUIEvent.Reassigned)
        }

        // Maps each route event to one navigation action. Screens pushed onto the stack navigator
        // all use SlideFromDownToUp, while instruction, employee, file and settings openings are
        // delegated to the router with the activity. The Scan branch configures the camera scanner
        // for product or price tag formats with manual entry allowed.
        RouteEventsEffect {
            when (it) {
                is ManualTaskRouteEvent.Back -> activity.finish()
                is ManualTaskRouteEvent.Finish -> activity.finish()
                is ManualTaskRouteEvent.Gallery -> {
                    // Opens the photo gallery at the given position within the supplied photo
                    // paths.
                    stackNavigator.push(
                        (GalleryScreen(it.photoPaths, it.currentPosition)).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is ManualTaskRouteEvent.Instruction -> router.openInstruction(activity, it.text)
                is ManualTaskRouteEvent.OpenEmployee -> router.openEmployee(activity, it.employeeId)
                is ManualTaskRouteEvent.OpenFile -> router.openFile(
                    activity,
                    ViewFileParameters(
                        it.path,
                        it.contentType
                    )
                )

                is ManualTaskRouteEvent.OpenSystemAppSettings -> router.openSystemAppSetting(
                    activity
                )

                is ManualTaskRouteEvent.Print -> launcherPrintPriceTag.launch(
                    PrintPriceTagParameters(
                        it.productPriceTags
                    )
                )

                is ManualTaskRouteEvent.ShowLayoutSettings -> stackNavigator.push(
                    (LayoutListScreenV2(
                            LayoutListScreenParameters(
                                selectedLayout = it.selectedLayout
                            )
                        )).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is ManualTaskRouteEvent.Scan -> launcherScan.launch(
                    DefaultScannerActivityParameters(
                        false,
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        topBarTitle = activity.getString(R.string.scan_product_or_price_tag),
                        isAvailableManualEnter = true,
                        manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu)
                    )
                )

                is ManualTaskRouteEvent.PrintAttachment -> stackNavigator.push(
                    (PrintAttachmentScreen(
                            PrintAttachmentScreenParameters(
                                attachmentId = it.attachmentId,
                                fileName = it.fileName,
                                path = it.path,
                                url = it.url,
                                mimeType = it.mimeType,
                                type = it.type,
                            )
                        )).withTransition(NodeTransition.SlideFromDownToUp)
                )
                is ManualTaskRouteEvent.OpenComment -> {
                    // Opens the comment editor with the comment data from the Comment event, which
                    // is nullable in onCommentButtonClick, plus its parent data. The editor's
                    // result comes back through the CommentScreenResult effect above.
                    stackNavigator.push(
                        (CommentScreen(it.uiCommentData, it.uiCommentParentData)).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
                is ManualTaskRouteEvent.Reassign -> {
                    // Opens reassignment for this task with the current employee and department;
                    // completion is reported through the TaskReassignScreenResult effect.
                    stackNavigator.push(
                        (TaskReassignScreen(it.taskId, it.employeeId, it.departmentId)).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    /**
     * Builds the whole screen UI from the inherited uiState and isLoading. Every click is
     * translated into a ManualTaskUIEvent; no state is changed locally except clearing uiMessage
     * on dismiss.
     */
    @Composable
    override fun ScreenContent() {
        // Runs once for the screen: with a task id the view model is asked to load it, and without
        // one the same BackClick path as the back button is used to leave.
        InitEffect {
            if (taskId != null) {
                postEvent(ManualTaskUIEvent.Init(taskId))
            } else {
                postEvent(ManualTaskUIEvent.BackClick)
            }
        }

        AppTheme {
            SystemUi {
                // The keyboard controller can be null, so each click handler below hides the
                // keyboard through a safe call before posting its event.
                val softwareKeyboardController = LocalSoftwareKeyboardController.current

                // Permission state for WRITE_EXTERNAL_STORAGE, used only by onAttachmentClick on
                // Android versions below 11.
                val writeExternalStoragePermissionRequestState = rememberPermissionRequestState(
                    permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )

                // Dismissing a message sets uiMessage back to null, so the next message counts as
                // a new key for the LaunchedEffect below.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Restarts whenever uiMessage changes and asks the host state to show the current
                // message of this screen.
                LaunchedEffect(uiMessage) {
                    uiMessageHostState.showUiMessage(this@ManualTaskScreen)
                }

                // Barcodes from a hardware scanner take the same ScanResult path as camera scans.
                // Scanning is switched off while loading, and scanner errors go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(ManualTaskUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = isLoading.not()
                )

                // The loader overlay is driven by isLoading, the same flag that disables the
                // hardware scanner.
                LoaderV2(isShowLoading = isLoading) {
                    TaskScaffold(
                        taskScaffoldState = rememberTaskScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                            backdropScaffoldState = rememberBackdropScaffoldState(
                                initialValue = when (uiState.taskInfo?.state) {
                                    // The backdrop starts revealed for finished or blocked states
                                    // (COMPLETED, READY, IMPOSSIBLE) and concealed for every other
                                    // state, including a null taskInfo before loading completes.
                                    UiTaskState.COMPLETED,
                                    UiTaskState.READY,
                                    UiTaskState.IMPOSSIBLE -> BackdropValue.Revealed

                                    else -> BackdropValue.Concealed
                                }
                            )
                        ),
                        taskInfo = uiState.taskInfo,
                        onBackClick = {
                            softwareKeyboardController?.hide()
                            postEvent(ManualTaskUIEvent.BackClick)
                        },
                        onInstructionClick = if (uiState.taskInfo?.instruction != null) {
                            {
                                // This handler exists only when the task has an instruction;
                                // otherwise onInstructionClick receives null.
                                softwareKeyboardController?.hide()
                                postEvent(ManualTaskUIEvent.Instruction)
                            }
                        } else null,
                        onExecutorClick = {
                            softwareKeyboardController?.hide()
                            postEvent(ManualTaskUIEvent.ExecutorClick)
                        },
                        onReassignClick = {
                            softwareKeyboardController?.hide()
                            postEvent(ManualTaskUIEvent.ReassignClick)
                        },
                        taskFooter = {
                            val isAutoCloseableTask = uiState.isAutoCloseableTask

                            val footerPolicy = remember(isAutoCloseableTask) {
                                // The policy is rebuilt only when isAutoCloseableTask changes,
                                // because that flag is the remember key. Auto-closeable tasks get
                                // their own footer policy, and all others use the default.
                                if (uiState.isAutoCloseableTask) {
                                    AutoCloseableTaskFooterBarPolicy()
                                } else TaskFooterBarPolicy.Default
                            }

                            TaskFooterBar(
                                taskState = uiState.taskInfo?.state,
                                taskPriority = uiState.taskInfo?.priority,
                                userRole = uiState.user.role,
                                collapsedRowContent = {
                                    // Scan and print actions are shown only when the task has products
                                    if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                                        // The scan and print buttons appear only if the task has
                                        // product filters or products. Scan posts ScanClick and
                                        // leaves the choice of route to the view model.
                                        AppTextButton(
                                            onClick = {
                                                softwareKeyboardController?.hide()
                                                postEvent(ManualTaskUIEvent.ScanClick)
                                            },
                                            modifier = Modifier,
                                            text = stringResource(R.string.scan)
                                        )

                                        // The spacers share one side offset from the theme, and
                                        // the last spacer also separates the print button from the
                                        // footer's own controls.
                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))

                                        // Opens print layout settings through the view model; the
                                        // chosen layout returns via the LayoutListScreenResult
                                        // effect.
                                        AppTextButton(
                                            onClick = {
                                                softwareKeyboardController?.hide()
                                                postEvent(ManualTaskUIEvent.PrintSettingsClick)
                                            },
                                            modifier = Modifier,
                                            enabled = true,
                                            text = stringResource(R.string.print_settings_short),
                                            contentColor = AppTheme.colors.accent
                                        )

                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))

                                        // Requests price tag printing; the resulting Print route
                                        // launches the print contract with the product price tags.
                                        AppTextButton(
                                            onClick = {
                                                softwareKeyboardController?.hide()
                                                postEvent(ManualTaskUIEvent.PrintClick)
                                            },
                                            modifier = Modifier,
                                            enabled = true,
                                            text = stringResource(R.string.print),
                                            contentColor = AppTheme.colors.accent
                                        )

                                        Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                    }
                                },
                                completeButtonText = if (uiState.requirements.review != null) {
                                    // Tasks whose requirements include a review get the
                                    // ready-state label on the complete button, and all others get
                                    // the plain complete label; the onComplete callback is the
                                    // same either way.
                                    stringResource(R.string.ready_state)
                                } else {
                                    stringResource(R.string.complete)
                                },
                                policy = footerPolicy,
                                onStart = { postEvent(ManualTaskUIEvent.Start) },
                                onResume = { postEvent(ManualTaskUIEvent.Resume) },
                                onPause = { postEvent(ManualTaskUIEvent.Pause) },
                                onBringBack = { postEvent(ManualTaskUIEvent.BringBack) },
                                onComplete = { postEvent(ManualTaskUIEvent.Complete) },
                                onReject = { postEvent(ManualTaskUIEvent.Reject) }
                            )
                        }
                    ) {
                        // The task body gets the state and the view model directly. Its attachment
                        // callbacks are wrapped so the permission check in onAttachmentClick runs
                        // before OpenAttachment or PrintAttachmentClick is posted.
                        ManualTaskContent(
                            uiState = uiState,
                            viewModel = viewModel,
                            onOpenAttachmentClick = {
                                onAttachmentClick(
                                    state = writeExternalStoragePermissionRequestState,
                                    onNonGranted = { permissions ->
                                        postEvent(ManualTaskUIEvent.ShowPermissionDialog(permissions))
                                    },
                                    onAllGranted = {
                                        postEvent(ManualTaskUIEvent.OpenAttachment(it.attachmentId))
                                    }
                                )
                            },
                            onPrintAttachmentClick = {
                                onAttachmentClick(
                                    state = writeExternalStoragePermissionRequestState,
                                    onNonGranted = { permissions ->
                                        postEvent(ManualTaskUIEvent.ShowPermissionDialog(permissions))
                                    },
                                    onAllGranted = {
                                        postEvent(
                                            ManualTaskUIEvent.PrintAttachmentClick(
                                                attachmentId = it.attachmentId,
                                                fileName = it.fileName,
                                                path = it.path,
                                                url = it.url,
                                                mimeType = it.mimeType,
                                                type = it.type
                                            )
                                        )
                                    }
                                )
                            },
                            onCommentButtonClick = { uiCommentData: UiCommentData?, uiCommentParentData: UiCommentParentData ->
                                postEvent(ManualTaskUIEvent.Comment(uiCommentData, uiCommentParentData))
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls onAllGranted at once on API level R and above. Below that it requests the storage
     * permission and passes only the denied permissions to onNonGranted. For example, a result of
     * {WRITE_EXTERNAL_STORAGE=false} calls onNonGranted([WRITE_EXTERNAL_STORAGE]), while an empty
     * denied list calls neither callback from the nonGranted branch.
     */
    private fun onAttachmentClick(
        state: PermissionsRequestState,
        onNonGranted: (List<String>) -> Unit,
        onAllGranted: () -> Unit,
    ) {
        // Storage permission is not requested on Android 11 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onAllGranted()
        } else {
            // The nonGranted callback receives a map from permission to granted flag. Entries with
            // false values are kept, and takeIf turns an empty key list into null so nothing is
            // reported.
            state.requestPermissions(
                nonGranted = {
                    it
                        .filter { !it.value }
                        .keys
                        .toList()
                        .takeIf { it.isNotEmpty() }
                        .let { permissions ->
                            if (permissions != null) {
                                // The caller turns the denied list into ShowPermissionDialog, so
                                // the view model decides how to explain the refusal or offer
                                // system app settings.
                                onNonGranted(permissions)
                            }
                        }
                },
                allGranted = {
                    onAllGranted()
                }
            )
        }
    }
}
