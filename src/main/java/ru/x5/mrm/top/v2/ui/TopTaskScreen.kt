/*
 * Shows one task as a Compose screen and turns the view model's route events into navigation.
 * HandleRouteEvents registers activity launchers and child-screen result listeners first. Its
 * RouteEventsEffect then maps each route event to a router call, a pushed screen, a bottom sheet
 * or a launcher, and it posts child results back as UI events. ScreenContent sends Init once,
 * draws the task scaffold with a state-dependent footer, and feeds hardware scans into the same
 * ScanResult event as camera scans. Only the task id is kept when the screen is parcelled.
 */
package ru.x5.mrm.top.v2.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.printPriceTag.printSettings.PrintSettingsBottomSheet
import ru.x5.mrm.printPriceTag.printSettings.PrintSettingsBottomSheetResult
import ru.x5.mrm.printPriceTag.printSettings.PrintType
import ru.x5.mrm.product.movements.ui.list.MovementListScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.mrm.top.v2.ui.model.TopTaskRouteEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.userPermission.permissions.task.top.TopTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The nullable taskId is the screen's only own state; it is what writeToParcel stores and what
 * CREATOR reads back when the screen is restored.
 */
class TopTaskScreen(private val taskId: String?) : VMScreen<TopTaskUIEvent, TopTaskUIState, TopTaskRouteEvent>() {
    /**
     * The Compose viewModel() call returns the TopTaskViewModel held by the current
     * ViewModelStoreOwner, so recomposition reuses the same instance instead of creating a new
     * one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<TopTaskUIEvent, TopTaskUIState, TopTaskRouteEvent, *> =
        viewModel<TopTaskViewModel>()

    /**
     * Launchers and ResultEffect listeners are set up here before RouteEventsEffect, so every
     * route event can use a launcher that is already registered.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The hosting activity is used to finish the screen, read string resources and as the
        // argument of the router calls below.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        val userPermissionProvider = koinInject<UserPermissionProvider>()
        // System back is not handled here directly; it is posted as BackClick, and the view model
        // decides what happens, for example by emitting TopTaskRouteEvent.Back, which finishes the
        // activity.
        BackHandler { postEvent(TopTaskUIEvent.BackClick) }

        // Only a successful GK auth posts GkAuthSuccess; a cancelled or failed auth does nothing,
        // so the view model stays in its current state.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) postEvent(TopTaskUIEvent.GkAuthSuccess)
        }

        // The print launcher's result is ignored; printing is fire-and-forget from this screen's
        // point of view.
        val openPrintPriceTag = rememberLauncherForActivityResult(router.contractPrintPriceTag()) { }

        // The reassign result's content is discarded; only the fact that reassignment finished is
        // reported, as Reassigned.
        ResultEffect<TaskReassignScreenResult> { _ ->
            postEvent(TopTaskUIEvent.Reassigned)
        }

        // The layout picked on LayoutListScreenV2 is forwarded unchanged as SelectedLayout.
        ResultEffect<LayoutListScreenResult> { event ->
            postEvent(TopTaskUIEvent.SelectedLayout(event.layout))
        }

        // The print settings sheet opens the printer or the layout settings.
        ResultEffect<PrintSettingsBottomSheetResult> { event ->
            when (event.printType) {
                PrintType.PRINTER -> postEvent(TopTaskUIEvent.PrinterSettingsClick)
                PrintType.LAYOUT -> postEvent(TopTaskUIEvent.LayoutSettingsClick)
            }
        }

        // A null or empty scan result is dropped. When several codes come back, only the first is
        // used; for example ["A", "B"] posts ScanResult("A").
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { list ->
            if (list.isNullOrEmpty()) return@rememberLauncherForActivityResult
            postEvent(TopTaskUIEvent.ScanResult(list.first()))
        }

        // Each route event triggers exactly one action. Back finishes the activity. Reassign,
        // Gallery, LayoutSettings and Movements push a screen that slides up from the bottom.
        // PrintSettings shows a bottom sheet, and GK auth, scan and print start their launchers.
        // For Scan, the allowed barcode formats come from ScanUseCase.PRODUCT_OR_PRICE_TAG. Manual
        // entry is offered only if the user holds the CHECK_SHELF_TASK_MANUAL_ENTER permission,
        // and this is checked again on every launch.
        RouteEventsEffect { event ->
            when (event) {
                is TopTaskRouteEvent.Back -> activity.finish()

                is TopTaskRouteEvent.Instruction -> router.openInstruction(
                    activity,
                    event.content
                )

                is TopTaskRouteEvent.OpenEmployee -> router.openEmployee(
                    activity,
                    event.employeeId
                )

                is TopTaskRouteEvent.Reassign -> navigator.push(
                    TaskReassignScreen(
                        taskId = event.taskId,
                        departmentId = event.departmentId,
                        employeeId = event.employeeId,
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is TopTaskRouteEvent.Gallery -> navigator.push(
                    GalleryScreen(
                        photoUrls = event.photos,
                        photoIndex = event.position
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is TopTaskRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is TopTaskRouteEvent.Scan -> DefaultScannerActivityParameters(
                    false,
                    barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                    topBarTitle = activity.getString(R.string.hardware_scan_instruction),
                    manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu),
                    isAvailableManualEnter = userPermissionProvider.isUserPermissionGranted(
                        permissionType = TopTaskPermissionType.CHECK_SHELF_TASK_MANUAL_ENTER
                    )
                )
                    .let(openScan::launch)

                is TopTaskRouteEvent.Print -> openPrintPriceTag.launch(
                    PrintPriceTagParameters(event.productPriceTags)
                )

                is TopTaskRouteEvent.PrintSettings -> navigator.showBottomSheet(
                    PrintSettingsBottomSheet(
                        printerName = event.printerName,
                        layoutName = event.layoutName,
                    )
                )

                is TopTaskRouteEvent.PrinterSettings -> router.openPrintPriceTagSettings(activity)

                is TopTaskRouteEvent.LayoutSettings -> navigator.push(
                    LayoutListScreenV2(
                        LayoutListScreenParameters(selectedLayout = event.selectedLayout)
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )

                is TopTaskRouteEvent.Movements -> navigator.push(
                    MovementListScreen(
                        plu = event.plu
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }
        }
    }

    /**
     * Renders the screen from uiState and isLoading and sends every user action to the view model
     * as a TopTaskUIEvent.
     */
    @Composable
    override fun ScreenContent() {
        // With a task id, Init(taskId) is posted. Without one, BackClick is posted, so a screen
        // restored with a null id leaves instead of loading nothing.
        InitEffect {
            taskId?.let(TopTaskUIEvent::Init)
                ?.let(::postEvent)
                ?: postEvent(event = TopTaskUIEvent.BackClick)
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null. A later message then counts as
                // a change for the LaunchedEffect key below and is shown.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // This effect restarts each time uiMessage changes.
                LaunchedEffect(uiMessage) {
                    // A null uiMessage shows nothing; a non-null one is passed to the host state.
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The hardware scanner is disabled while loading, so no scans are posted in the
                // middle of a load. Detected codes go through the same ScanResult event as camera
                // scans, and scanner errors go through postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { detected -> postEvent(TopTaskUIEvent.ScanResult(detected)) },
                    onError = ::postError,
                    enabled = !isLoading
                )

                // The loader covers the task content while isLoading is true; the scaffold below
                // is its content.
                LoaderV2(isShowLoading = isLoading) {
                    // The backdrop starts Revealed when the task is COMPLETED, READY or
                    // IMPOSSIBLE, and Concealed otherwise. If taskInfo is null, its state is null,
                    // which is not in the array, so the backdrop starts Concealed.
                    val state = rememberTaskScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                        backdropScaffoldState = rememberBackdropScaffoldState(
                            initialValue = if (uiState.taskInfo?.state in arrayOf(
                                    UiTaskState.COMPLETED,
                                    UiTaskState.READY,
                                    UiTaskState.IMPOSSIBLE,
                                )
                            ) {
                                BackdropValue.Revealed
                            } else {
                                BackdropValue.Concealed
                            }
                        )
                    )

                    // The scaffold gets its header, footer and body from uiState, and each
                    // callback posts one UI event; the body is TopTaskContent with the same state
                    // and view model.
                    TaskScaffold(
                        taskScaffoldState = state,
                        taskInfo = uiState.taskInfo,
                        onBackClick = { postEvent(TopTaskUIEvent.BackClick) },
                        onInstructionClick = if (uiState.taskInfo?.instruction != null) {
                            { postEvent(TopTaskUIEvent.Instruction) }
                        } else {
                            // When the task has no instruction, a null callback is passed instead
                            // of a lambda that would post an Instruction event with nothing to
                            // show.
                            null
                        },
                        onExecutorClick = { postEvent(TopTaskUIEvent.ExecutorClick) },
                        onReassignClick = { postEvent(TopTaskUIEvent.ReassignClick) },
                        taskFooter = {
                            TaskFooterBar(
                                taskState = uiState.taskInfo?.state,
                                taskPriority = uiState.taskInfo?.priority,
                                userRole = uiState.userRole,
                                onStart = { postEvent(TopTaskUIEvent.Start) },
                                onResume = { postEvent(TopTaskUIEvent.Resume) },
                                onPause = { postEvent(TopTaskUIEvent.Pause) },
                                onBringBack = { postEvent(TopTaskUIEvent.BringBack) },
                                onComplete = { postEvent(TopTaskUIEvent.Complete) },
                                collapsedRowContent = {
                                    if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                                        // The scan, print settings and print buttons appear only
                                        // when there is at least one product filter or product.
                                        // With both lists empty, the collapsed row stays empty.
                                        AppTextButton(
                                            onClick = { postEvent(TopTaskUIEvent.ScanClick) },
                                            modifier = Modifier,
                                            text = "Скан",
                                            icon = { Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent) }
                                        )
                                        // Each button, including the last, is followed by a spacer
                                        // the width of the side offset.
                                        Spacer(
                                            modifier = Modifier
                                                .width(AppTheme.dimens.offset.side)
                                        )

                                        // Print settings posts PrintSettingsClick. The view model
                                        // answers with a PrintSettings route event, which opens
                                        // the bottom sheet whose result is handled above.
                                        AppTextButton(
                                            onClick = { postEvent(TopTaskUIEvent.PrintSettingsClick) },
                                            modifier = Modifier,
                                            text = "Настройки печати",
                                            icon = { Icon(AppTheme.icons.x24.printerSettings, tint = AppTheme.colors.accent) },
                                            contentColor = AppTheme.colors.accent
                                        )
                                        Spacer(
                                            modifier = Modifier
                                                .width(AppTheme.dimens.offset.side)
                                        )

                                        // The print button shows a printer badge as its label only
                                        // while uiState.isExistsPriceTagForPrint is true.
                                        AppTextButton(
                                            onClick = { postEvent(TopTaskUIEvent.PrintClick) },
                                            modifier = Modifier,
                                            text = "Печать",
                                            label = if (uiState.isExistsPriceTagForPrint) {
                                                { IconBadge(enabled = true, icon = { Icon(AppTheme.icons.x24.printer, tint = AppTheme.colors.accent) }) }
                                            } else {
                                                null
                                            },
                                            contentColor = AppTheme.colors.accent,
                                        )
                                        Spacer(
                                            modifier = Modifier
                                                .width(AppTheme.dimens.offset.side)
                                        )
                                    }
                                }
                            )
                        },
                    ) { TopTaskContent(uiState = uiState, viewModel = viewModel) }
                }
            }
        }
    }

    /**
     * Writes only taskId. createFromParcel reads exactly one string, so both sides must keep the
     * same fields in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(taskId)

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcelable requires the creator to be a static field named CREATOR; a companion object named
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<TopTaskScreen> {
        override fun createFromParcel(source: Parcel): TopTaskScreen = TopTaskScreen(
            taskId = source.readString()
        )

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<TopTaskScreen?> = arrayOfNulls(size)
    }
}
