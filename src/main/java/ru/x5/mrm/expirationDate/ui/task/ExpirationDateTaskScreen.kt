/*
 * Defines the screen the navigation stack starts with: it binds ExpirationDateTaskViewModel, turns
 * the view model's route events into navigation and draws the task scaffold around the product
 * list. ScreenContent posts Init with the task id, or BackClick when there is none, and forwards
 * hardware and scanner-activity scans as ScanResult events. Screens pushed for reassignment and
 * markdown report back through the stack navigator's results, which are read on recomposition,
 * turned into events and cleared. A markdown result is matched to productForMarkdown, which must
 * be set when a markdown screen is pushed and is read when its result comes back.
 */
package ru.x5.mrm.expirationDate.ui.task

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropValue
import ru.x5.mrm.composeUiComponents.scaffold.rememberBackdropScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.expirationDate.ui.productInfo.ExpirationDateProductInfoScreen
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskRouteEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.markdown.ui.scan.MarkdownPreDetailScanData
import ru.x5.mrm.markdown.ui.scan.preDetail.MarkdownPreDetailScanScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreen
import ru.x5.mrm.reassign.ui.compose.TaskReassignScreenResult
import ru.x5.mrm.resources.R
import ru.x5.mrm.task.common.ui.components.TaskFooterBar
import ru.x5.mrm.task.common.ui.model.UiTaskState
import ru.x5.mrm.task.common.ui.scaffold.TaskScaffold
import ru.x5.mrm.task.common.ui.scaffold.rememberTaskScaffoldState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.layout.BoxScope
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Scan icon from the 24 size set, tinted with the accent colour, drawn inside a Box.
 */
@Composable
internal fun BoxScope.ExpirationDateTaskScreenIcon() {
    Icon(
        AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.accent,
    )
}

/**
 * Parcelable so the stack can keep the screen together with its task id; a null id makes the
 * screen post BackClick instead of Init.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class ExpirationDateTaskScreen(
    private val taskId: String?
) : VMScreen<ExpirationDateTaskUIEvent, ExpirationDateTaskUIState, ExpirationDateTaskRouteEvent>() {

    /**
     * viewModel() returns the same instance for the same owner, so the later call from
     * ScreenContent reaches this view model too.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ExpirationDateTaskUIEvent, ExpirationDateTaskUIState, ExpirationDateTaskRouteEvent, *> {
        val viewModel: ExpirationDateTaskViewModel = viewModel()
        return viewModel
    }

    @Composable
    override fun HandleRouteEvents() {
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // Remembered once so BackHandler keeps the same lambda. A back press only posts BackClick;
        // here the activity is finished only when a Back route event arrives.
        val onBack: () -> Unit = remember {
            {
                postEvent(ExpirationDateTaskUIEvent.BackClick)
            }
        }
        BackHandler(onBackPressed = onBack)
        // Scanner results that are null or empty are ignored; otherwise only the first barcode is
        // posted, so [a, b] sends ScanResult(a).
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = remember {
                { barcodes: List<UiBarcode>? ->
                    if (!barcodes.isNullOrEmpty()) {
                        postEvent(ExpirationDateTaskUIEvent.ScanResult(barcodes.first()))
                    }
                }
            }
        )
        // Results returned by pushed screens are handled once and then cleared
        val resultManager = LocalStackNavigator.currentOrThrow
        // Looked up by the result class's canonical name; any other type stored under that key
        // reads as null.
        val reassignResult =
            resultManager.getResult(TaskReassignScreenResult::class.java.canonicalName!!) as? TaskReassignScreenResult
        LaunchedEffect(reassignResult) {
            if (reassignResult != null) {
                postEvent(ExpirationDateTaskUIEvent.Reassigned)
            }
            // Clearing runs even when no result was there.
            resultManager.clearResult(TaskReassignScreenResult::class.java.canonicalName!!)
        }
        // Product the markdown flow was opened for. It is saveable so it survives recreation while
        // the markdown screen is on top, and it is read when MarkdownDetailScreenResult comes
        // back.
        var productForMarkdown by rememberSaveable { mutableStateOf<MarkdownTypedProduct?>(null) }
        val markdownResult =
            resultManager.getResult(MarkdownDetailScreenResult::class.java.canonicalName!!) as? MarkdownDetailScreenResult
        LaunchedEffect(markdownResult) {
            if (markdownResult != null) {
                // The first component of the result holds the ids of the created markdowns.
                val (createdMarkdownIds) = markdownResult
                // productForMarkdown must already be set by a MarkdownDetail or
                // MarkdownPreDetailScan route event when this result arrives; it is cleared after
                // posting.
                postEvent(
                    ExpirationDateTaskUIEvent.MarkdownCreated(
                        productForMarkdown!!,
                        createdMarkdownIds
                    )
                )
                productForMarkdown = null
            }
            resultManager.clearResult(MarkdownDetailScreenResult::class.java.canonicalName!!)
        }
        // Rebuilt only when the activity, router, navigator or launcher change, so one handler
        // serves every route event in between.
        val onRouteEvent: (ExpirationDateTaskRouteEvent) -> Unit = remember(activity, router, navigator, openScan) {
            { event: ExpirationDateTaskRouteEvent ->
                when (event) {
                    is ExpirationDateTaskRouteEvent.Back -> activity.finish()
                    is ExpirationDateTaskRouteEvent.Instruction -> router.openInstruction(activity, event.content)
                    is ExpirationDateTaskRouteEvent.OpenEmployee -> router.openEmployee(activity, event.employeeId)
                    is ExpirationDateTaskRouteEvent.Reassign ->
                        navigator.push(
                            TaskReassignScreen(
                                taskId = event.taskId,
                                employeeId = event.employeeId,
                                departmentId = event.departmentId
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    is ExpirationDateTaskRouteEvent.Gallery -> navigator.push(
                        GalleryScreen(
                            event.photos,
                            event.position
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                    is ExpirationDateTaskRouteEvent.Scan -> openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            topBarTitle = activity.getString(R.string.scan_product),
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(R.string.enter_barcode_or_plu)
                        )
                    )
                    is ExpirationDateTaskRouteEvent.ProductInfo -> navigator.push(
                        ExpirationDateProductInfoScreen(
                            taskId = event.taskId,
                            productId = event.productId
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                    is ExpirationDateTaskRouteEvent.MarkdownDetail -> {
                        // Stored before the push so the result handler above knows which product
                        // the created markdowns belong to.
                        productForMarkdown = event.markdownTypedProduct
                        navigator.push(
                            MarkdownDetailScreen(
                                markdownTypedProduct = event.markdownTypedProduct
                            ).withTransition(NodeTransition.SlideFromRightToLeft)
                        )
                    }
                    is ExpirationDateTaskRouteEvent.MarkdownPreDetailScan -> {
                        // Same field as for MarkdownDetail: whichever of the two screens was
                        // pushed, an arriving MarkdownDetailScreenResult is matched to this
                        // product.
                        productForMarkdown = event.markdownTypedProduct
                        navigator.push(
                            MarkdownPreDetailScanScreen(
                                data = MarkdownPreDetailScanData(
                                    product = MarkdownPreDetailScanData.Product(
                                        markdownTypedProduct = event.markdownTypedProduct
                                    ),
                                )
                            ).withTransition(NodeTransition.SlideFromRightToLeft)
                        )
                    }
                }
            }
        }
        RouteEventsEffect(onEvent = onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        // Remembered block for InitEffect. A non-null taskId posts Init with it; with a null id
        // the let is skipped, the comparison holds and BackClick is posted.
        InitEffect(block = remember {
            {
                if (taskId?.let { postEvent(ExpirationDateTaskUIEvent.Init(it)) } == null) {
                    postEvent(ExpirationDateTaskUIEvent.BackClick)
                }
            }
        })
        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, so a message is shown only when uiMessage
                // changes to a new value.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = remember {
                    {
                        uiMessage = null
                    }
                })
                // Each new non-null uiMessage is shown through the host; null shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.also { message -> uiMessageHostState.show(message) }
                }
                // Hardware scans post the same ScanResult event as the scanner activity, scanning
                // is off while loading, and scanner errors go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = remember {
                        {
                            postEvent(ExpirationDateTaskUIEvent.ScanResult(it))
                        }
                    },
                    onError = remember {
                        {
                            postError(it)
                        }
                    },
                    enabled = !isLoading,
                )
                // The loader wraps the whole scaffold and follows isLoading, the same flag that
                // turns off the hardware scanner.
                LoaderV2(isShowLoading = isLoading) {
                    // The backdrop starts revealed for completed, ready or impossible tasks and
                    // concealed otherwise, including while taskInfo is null.
                    val taskScaffoldState = rememberTaskScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                        backdropScaffoldState = rememberBackdropScaffoldState(
                            initialValue = if (uiState.taskInfo?.state in setOf(
                                    UiTaskState.COMPLETED,
                                    UiTaskState.READY,
                                    UiTaskState.IMPOSSIBLE
                                )
                            ) {
                                BackdropValue.Revealed
                            } else {
                                BackdropValue.Concealed
                            }
                        )
                    )
                    // The instruction action is passed as null when the task has no instruction;
                    // the back, executor and reassign actions each post one event.
                    TaskScaffold(
                        taskScaffoldState = taskScaffoldState,
                        taskInfo = uiState.taskInfo,
                        onBackClick = remember { { postEvent(ExpirationDateTaskUIEvent.BackClick) } },
                        onInstructionClick = if (uiState.taskInfo?.instruction != null) remember {
                            {
                                postEvent(
                                    ExpirationDateTaskUIEvent.Instruction
                                )
                            }
                        } else null,
                        onExecutorClick = remember { { postEvent(ExpirationDateTaskUIEvent.ExecutorClick) } },
                        onReassignClick = remember { { postEvent(ExpirationDateTaskUIEvent.ReassignClick) } },
                        taskFooter = {
                            TaskFooterBar(
                                taskState = uiState.taskInfo?.state,
                                taskPriority = uiState.taskInfo?.priority,
                                userRole = uiState.userRole,
                                collapsedRowContent = {
                                    if (uiState.productFilters.isNotEmpty() || uiState.products.isNotEmpty()) {
                                        // The scan button appears only once there are filters or
                                        // products. It posts ScanClick and is followed by a
                                        // side-sized gap.
                                        AppTextButton(
                                            onClick = remember { { postEvent(ExpirationDateTaskUIEvent.ScanClick) } },
                                            modifier = Modifier,
                                            text = stringResource(id = R.string.scan),
                                        )
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    }
                                },
                                completeButtonText = stringResource(id = R.string.complete),
                                onStart = remember { { postEvent(ExpirationDateTaskUIEvent.Start) } },
                                onResume = remember { { postEvent(ExpirationDateTaskUIEvent.Resume) } },
                                onPause = remember { { postEvent(ExpirationDateTaskUIEvent.Pause) } },
                                onBringBack = remember { { postEvent(ExpirationDateTaskUIEvent.BringBack) } },
                                onComplete = remember { { postEvent(ExpirationDateTaskUIEvent.Complete) } }
                            )
                        }
                    ) {
                        // The list gets the same uiState as the scaffold and posts its filter and
                        // list-action events through the view model.
                        ExpirationDateTaskContent(
                            uiState = uiState,
                            viewModel = getViewModel(),
                        )
                    }
                }
            }
        }
    }
}
