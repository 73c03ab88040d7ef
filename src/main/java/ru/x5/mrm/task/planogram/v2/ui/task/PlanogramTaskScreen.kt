/*
 * Shows one planogram task and wires it to PlanogramTaskViewModel through two flows: UI actions
 * become PlanogramTaskUIEvent posts, and PlanogramTaskRouteEvent values coming back are turned
 * into navigation. ScreenContent draws the theme, the hardware scanner, the loader, the task
 * scaffold with its footer and the task content. It reads uiState, isLoading and uiMessage, which
 * this class uses but does not declare. HandleRouteEvents registers back handling, activity-result
 * launchers and ResultEffect listeners before it dispatches route events. Every result from
 * another screen, launcher or scanner is posted back as a UI event, so the view model makes each
 * state decision.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.core.model.ViewFileParameters
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.print.attachment.ui.PrintAttachmentScreen
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenParameters
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.resources.R
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffoldState
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.mrm.task.planogram.v2.ui.productInfo.PlanogramTaskProductInfoScreen
import ru.x5.mrm.task.planogram.v2.ui.rejection.PlanogramTaskRejectionBottomSheet
import ru.x5.mrm.task.planogram.v2.ui.rejection.PlanogramTaskRejectionBottomSheetResult
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskRouteEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize generates the Parcel code from the primary constructor, so taskId is written to and
 * restored from a Parcel along with the screen; a null taskId is allowed here and handled at init.
 */
@Parcelize
class PlanogramTaskScreen(
    private val taskId: String?
) : VMScreen<PlanogramTaskUIEvent, PlanogramTaskUIState, PlanogramTaskRouteEvent>() {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the later
     * call that passes it to PlanogramTaskContent gets the same object, not a new one.
     */
    @Composable
    override fun getViewModel() = viewModel<PlanogramTaskViewModel>()

    @Composable
    override fun ScreenContent() {
        // Без идентификатора задачи экран закрывается
        InitEffect {
            // The || short-circuits: with a null id, Init is never posted and BackClick goes out
            // at once. With an id, a null result from posting Init is handled the same way as a
            // missing id.
            if (taskId == null || postEvent(PlanogramTaskUIEvent.Init(taskId)) == null) {
                postEvent(PlanogramTaskUIEvent.BackClick)
            }
        }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss matters because the LaunchedEffect below is keyed
                // on it. After it goes back to null, a later message, even an equal one, changes
                // the key again and is shown.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // The effect restarts on each uiMessage change, and the coroutine for the old
                // value is cancelled. A null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                val userProvider: UserProvider = koinInject()
                // remember has no keys, so the role is read once while this call stays in
                // composition; a role change after that does not reach the footer.
                val userRole: Role? = remember { userProvider.getRole() }

                // The scanner is switched off while loading, so no ScanResult can be posted while
                // an earlier request is still running.
                val hardwareScannerIsEnabled: Boolean = !isLoading

                // Hardware scans post the same ScanResult event as the camera scanner launcher, so
                // the view model cannot tell the two sources apart. Scanner errors go to postError
                // rather than to a UI event.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(PlanogramTaskUIEvent.ScanResult(barcode)) },
                    onError = { throwable -> postError(throwable) },
                    enabled = hardwareScannerIsEnabled
                )

                LoaderV2(isShowLoading = isLoading) {
                    // The backdrop's initialValue is used only when its state is first remembered.
                    // Example: a task that is COMPLETED at that moment starts Revealed. A null
                    // taskInfo gives a null state, which is not in the array, so the backdrop
                    // starts Concealed. A later state change does not move it.
                    val scaffoldState: TaskScaffoldState = rememberTaskScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                        backdropScaffoldState = rememberBackdropScaffoldState(
                            initialValue = if (uiState.taskInfo?.state in arrayOf(UiTaskState.COMPLETED, UiTaskState.READY, UiTaskState.IMPOSSIBLE)) BackdropValue.Revealed else BackdropValue.Concealed
                        )
                    )

                    // This lambda is rebuilt on recomposition and reads uiState each time, so the
                    // footer follows the current task state, priority and printable-tag flag.
                    val bottomBar: @Composable () -> Unit = {

                        TaskFooterBar(
                            taskState = uiState.taskInfo?.state,
                            taskPriority = uiState.taskInfo?.priority,
                            userRole = userRole,
                            collapsedRowContent = {

                                AppTextButton(
                                    onClick = { postEvent(PlanogramTaskUIEvent.ScanClick) },
                                    modifier = Modifier,
                                    icon = {
                                        Image(
                                            painter = painterResource(R.drawable.ic_barcode_24px),
                                            contentDescription = null
                                        )
                                    }
                                )

                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                                AppTextButton(
                                    modifier = Modifier,
                                    onClick = { postEvent(PlanogramTaskUIEvent.PriceTagLayoutSettingsClick) },
                                    enabled = true,
                                    contentColor = AppTheme.colors.accent,
                                    icon = { Icon(icon = AppTheme.icons.x24.printerSettings) }
                                )

                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                                AppTextButton(
                                    modifier = Modifier,
                                    onClick = { postEvent(PlanogramTaskUIEvent.PrintClick) },
                                    enabled = true,
                                    contentColor = AppTheme.colors.accent,
                                    icon = {
                                        IconBadge(enabled = uiState.areTherePrintablePriceTags) {
                                            // The badge on the print icon follows
                                            // areTherePrintablePriceTags. The print button itself
                                            // stays enabled and posts PrintClick either way.
                                            Icon(icon = AppTheme.icons.x24.printer)
                                        }
                                    }
                                )

                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            },
                            completeButtonText = stringResource(id = R.string.complete),
                            onStart = { postEvent(PlanogramTaskUIEvent.Start) },
                            onResume = { postEvent(PlanogramTaskUIEvent.Resume) },
                            onPause = { postEvent(PlanogramTaskUIEvent.Pause) },
                            onBringBack = { postEvent(PlanogramTaskUIEvent.BringBack) },
                            onComplete = { postEvent(PlanogramTaskUIEvent.Complete) },
                            expandedColumnContent = if (uiState.taskInfo?.state == UiTaskState.PROGRESS) {
                                {
                                    // This column exists only while the task is in PROGRESS; in
                                    // any other state expandedColumnContent is null. The button
                                    // only posts Reject. The rejection bottom sheet opens only
                                    // when the view model answers with the Reject route event.
                                    AppSecondaryButton(
                                        onClick = { postEvent(PlanogramTaskUIEvent.Reject) },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = AppTheme.dimens.offset.side),
                                        text = stringResource(id = R.string.impossible_state),
                                        contentColor = AppTheme.colors.negative
                                    )
                                }
                            } else null
                        )
                    }

                    // onInstructionClick is passed as null when the task has no instruction, which
                    // leaves the scaffold without an instruction action. Back, executor and
                    // reassign clicks are always passed as events.
                    TaskScaffold(
                        taskScaffoldState = scaffoldState,
                        taskInfo = uiState.taskInfo,
                        onInstructionClick = if (uiState.taskInfo?.instruction != null) {
                            { postEvent(PlanogramTaskUIEvent.Instruction) }
                        } else null,
                        onBackClick = { postEvent(PlanogramTaskUIEvent.BackClick) },
                        onExecutorClick = { postEvent(PlanogramTaskUIEvent.ExecutorClick) },
                        onReassignClick = { postEvent(PlanogramTaskUIEvent.ReassignClick) },
                        taskFooter = bottomBar
                    ) {

                        // The content receives the view model itself as well as the state, so it
                        // can post its own events to the same instance this screen uses.
                        PlanogramTaskContent(
                            uiState = uiState,
                            viewModel = getViewModel()
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The activity is the target of finish on Back and the host for every router call below.
        val activity = LocalContext.current.activity
        // currentOrThrow throws when no router or navigator is provided in the composition, so
        // this screen must be hosted where both exist.
        val router: AppRouter = LocalRouter.currentOrThrow
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow

        // System back does not pop anything directly. It posts BackClick, and the activity
        // finishes only when the view model emits the Back route event.
        BackHandler {
            postEvent(PlanogramTaskUIEvent.BackClick)
        }

        // The launcher must be registered during composition, before RouteEventsEffect can call
        // launch on it. A cancelled scan returns null or an empty list, and both are ignored.
        val openScan: ManagedActivityResultLauncher<DefaultScannerActivityParameters, List<UiBarcode>?> =
            rememberLauncherForActivityResult(
                contract = router.contractScan()
            ) { barcodes: List<UiBarcode>? ->
                if (!barcodes.isNullOrEmpty()) {
                    // Only the first barcode is used; any further barcodes in the result are
                    // dropped.
                    postEvent(PlanogramTaskUIEvent.ScanResult(barcodes.first()))
                }
            }

        // The result's content is not read; its arrival alone is posted as Reassigned.
        ResultEffect<TaskReassignScreenResult> { _ ->
            postEvent(PlanogramTaskUIEvent.Reassigned)
        }

        // Photos arrive in two ways, from a screen result here and from the activity launcher
        // below. Both lead to the same SegmentPhotoAdded event.
        ResultEffect<TakePhotoScreenResult> { result ->
            postEvent(PlanogramTaskUIEvent.SegmentPhotoAdded(result.photos))
        }

        val openTakePhoto = rememberLauncherForActivityResult(
            contract = router.contractTakePhotoScreen()
        ) { photos ->
            if (!photos.isNullOrEmpty()) {
                // Null or empty results from the camera activity are dropped, so SegmentPhotoAdded
                // always carries at least one photo on this path.
                postEvent(PlanogramTaskUIEvent.SegmentPhotoAdded(photos.toList()))
            }
        }

        // Rejected carries the reason picked in the rejection bottom sheet opened by the Reject
        // route event.
        ResultEffect<PlanogramTaskRejectionBottomSheetResult> { result ->
            postEvent(PlanogramTaskUIEvent.Rejected(result.rejectionReason))
        }

        // The chosen layout returns from LayoutListScreenV2 and becomes the layout passed as
        // preselected the next time that screen is opened.
        ResultEffect<LayoutListScreenResult> { result ->
            postEvent(PlanogramTaskUIEvent.PriceTagLayoutSelected(result.layout))
        }

        val openPrintPriceTags = rememberLauncherForActivityResult(
            contract = router.contractPrintPriceTag()
        ) { printedPriceTagItems ->
            // Результат печати ценников не обрабатывается
        }

        // Each route event is run here against the activity, the router or the stack navigator
        // captured above.
        RouteEventsEffect { navEvent ->
            when (navEvent) {
                is PlanogramTaskRouteEvent.Back -> {
                    // This finishes the whole activity, not just this entry on the navigator
                    // stack.
                    activity.finish()
                }

                is PlanogramTaskRouteEvent.PriceTagLayoutSettings -> {
                    // The current layout is passed so the list opens with it selected; the pick
                    // comes back as LayoutListScreenResult.
                    navigator.push(
                        LayoutListScreenV2(
                            LayoutListScreenParameters(
                                selectedLayout = navEvent.layout
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PlanogramTaskRouteEvent.OpenFile -> {
                    // The path and content type from the event go straight into
                    // ViewFileParameters; the router opens the file on the activity.
                    router.openFile(
                        activity = activity,
                        viewFileParameters = ViewFileParameters(
                            path = navEvent.path,
                            mimeType = navEvent.contentType
                        )
                    )
                }

                is PlanogramTaskRouteEvent.PrintAttachment -> {
                    // Each attachment field is copied one by one into the print screen parameters,
                    // so a new attachment field is not passed on until it is added here.
                    navigator.push(
                        PrintAttachmentScreen(
                            screenParameters = PrintAttachmentScreenParameters(
                                attachmentId = navEvent.attachment.attachmentId,
                                fileName = navEvent.attachment.fileName,
                                path = navEvent.attachment.path,
                                url = navEvent.attachment.url,
                                mimeType = navEvent.attachment.mimeType,
                                type = navEvent.attachment.type
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PlanogramTaskRouteEvent.Gallery -> {
                    // position is passed as photoIndex, so the gallery opens at that photo within
                    // navEvent.photos.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = navEvent.photos,
                            photoIndex = navEvent.position
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PlanogramTaskRouteEvent.OpenEmployee -> {
                    // The employee is opened by id through the router from the activity, not
                    // pushed on the stack navigator.
                    router.openEmployee(
                        activity = activity,
                        employeeId = navEvent.employeeId
                    )
                }

                is PlanogramTaskRouteEvent.OpenSystemAppSettings -> {
                    // This leaves the app for the system settings page of this app.
                    router.openSystemAppSetting(activity)
                }

                is PlanogramTaskRouteEvent.ProductInfo -> {
                    // Product info slides in from the right, unlike the other pushed screens,
                    // which slide up from the bottom.
                    navigator.push(
                        PlanogramTaskProductInfoScreen(
                            screenData = navEvent.screenData
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }

                is PlanogramTaskRouteEvent.Scan -> {

                    // Formats come from ScanUseCase.PRODUCT_OR_PRICE_TAG and manual entry is
                    // allowed. The titles are read from the activity's resources when the scan is
                    // launched, so they follow the current locale.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            topBarTitle = activity.getString(R.string.scan_product_or_price_tag),
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu)
                        )
                    )
                }

                is PlanogramTaskRouteEvent.PrintPriceTags -> {
                    // Any result from printing is discarded by this launcher's callback, so the
                    // view model is not told when printing ends.
                    openPrintPriceTags.launch(
                        PrintPriceTagParameters(navEvent.itemsForPrint)
                    )
                }

                is PlanogramTaskRouteEvent.TakePhoto -> {
                    // Default parameters are used; any photos taken return through openTakePhoto's
                    // callback.
                    openTakePhoto.launch(
                        TakePhotoParameters()
                    )
                }

                is PlanogramTaskRouteEvent.Reassign -> {
                    // The result comes back as TaskReassignScreenResult and is posted as
                    // Reassigned.
                    navigator.push(
                        TaskReassignScreen(
                            taskId = navEvent.taskId,
                            employeeId = navEvent.employeeId,
                            departmentId = navEvent.departmentId
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PlanogramTaskRouteEvent.Reject -> {
                    // The sheet's answer comes back as PlanogramTaskRejectionBottomSheetResult and
                    // is posted as Rejected.
                    navigator.showBottomSheet(
                        PlanogramTaskRejectionBottomSheet()
                    )
                }

                is PlanogramTaskRouteEvent.Instruction -> {
                    // The instruction content from the event is handed to the router with the
                    // activity, which is used as its host.
                    router.openInstruction(
                        activity = activity,
                        instruction = navEvent.content
                    )
                }
            }
        }
    }
}
