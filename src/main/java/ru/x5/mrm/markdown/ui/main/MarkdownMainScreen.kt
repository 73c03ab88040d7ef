/*
 * Runs the markdown list screen: it draws the state held by MarkdownViewModel and turns each user
 * action into a MarkdownUIEvent posted back to that view model. ScreenContent builds the top bar,
 * which has a normal form and a selection form, plus the list page, the active filter chips and a
 * scan button, and it also feeds hardware scanner hits in as scan events. HandleRouteEvents takes
 * MarkdownRouteEvent values from the view model and turns each one into finishing the activity, an
 * activity-result launch or a push onto the stack navigator. Results from pushed screens and
 * launched activities come back as further events, so the view model stays the only place where
 * state changes. The Parcelable members write and read a single int and always rebuild a fresh
 * screen with no state.
 */
package ru.x5.mrm.markdown.ui.main

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.filters.AppContentFiltersRow
import ru.x5.mrm.composeUiComponents.filters.UiContentFilter
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreen
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreenResult
import ru.x5.mrm.markdown.ui.filter.MarkdownFilterScreen
import ru.x5.mrm.markdown.ui.filter.MarkdownFilterScreenResult
import ru.x5.mrm.markdown.ui.main.model.MarkdownRouteEvent
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIEvent
import ru.x5.mrm.markdown.ui.main.model.MarkdownUIState
import ru.x5.mrm.markdown.ui.main.model.MarkdownsInGKData
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.markdown.ui.scan.MarkdownDeleteScanData
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.MarkdownDeleteScanScreen
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.MarkdownDeleteScanScreenResult
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * A screen with no constructor arguments; all of its data lives in the view model returned by
 * getViewModel, so the screen can be parcelled and recreated empty.
 */
class MarkdownMainScreen :
    VMScreen<MarkdownUIEvent, MarkdownUIState, MarkdownRouteEvent>() {

    /**
     * viewModel() returns the MarkdownViewModel scoped to the current ViewModelStoreOwner, so
     * recompositions and configuration changes reuse one instance rather than creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownUIEvent, MarkdownUIState, MarkdownRouteEvent, *> =
        viewModel<MarkdownViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init is the first event this screen posts; it goes through InitEffect instead of the
        // composable body, because body code can run again on every recomposition.
        InitEffect {
            postEvent(MarkdownUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null, so the same message is not
                // shown again and a later message counts as a new key for the effect below.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    },
                )
                // Restarts whenever uiMessage changes; a non-null value is handed to the host to
                // show, and null does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                // Hardware scans post the same ScanResult event as the camera scanner result in
                // HandleRouteEvents, so the view model handles both sources the same way. The
                // scanner is off while isLoading is true, so no scans arrive during a load.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(MarkdownUIEvent.ScanResult(it)) },
                    onError = ::postError,
                    enabled = !isLoading,
                )

                // The loader wraps the whole scaffold, so the list, bar and button sit under the
                // loading indicator while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = messageHostState
                        ),
                        topBar = {
                            // Only loaded markdowns can be selected; otherwise nothing is counted
                            val markdowns =
                                (uiState.markdownsInGKData as? MarkdownsInGKData.Success)?.markdowns
                            val selectedMarkdownsInGKCount =
                                markdowns?.count { it.checked } ?: 0
                            MarkdownAppBar(
                                uiState.filter,
                                onBackClick = {
                                    postEvent(MarkdownUIEvent.BackClick)
                                },
                                onFilterClick = {
                                    postEvent(MarkdownUIEvent.FilterClick)
                                },
                                onCheckListClick = {
                                    postEvent(MarkdownUIEvent.CheckListClick)
                                },
                                onSelectionCloseClick = {
                                    postEvent(MarkdownUIEvent.CloseClick)
                                },
                                onSelectionDeleteClick = {
                                    postEvent(MarkdownUIEvent.DeleteClick)
                                },
                                selectionMode = uiState.selectionMode,
                                selectedCount = selectedMarkdownsInGKCount
                            )
                        },
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick = {
                                    postEvent(MarkdownUIEvent.Scan)
                                },
                                containerColor = AppTheme.colors.accent,
                            ) {
                                // contentDescription is null, so screen readers get no label for
                                // the scan button.
                                Icon(
                                    painter = painterResource(R.drawable.ic_mlk_scan),
                                    contentDescription = null
                                )
                            }
                        }
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier.fillMaxSize().padding(paddingValues),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Each callback only wraps the markdown id (and, for reveal, the
                            // revealed flag) in an event; selection, deletion and photo viewing
                            // are all decided by the view model.
                            MarkdownInGKListPage(
                                filter = uiState.filter,
                                markdownsInGKData = uiState.markdownsInGKData,
                                selectionMode = uiState.selectionMode,
                                onRetryLoadMarkdownsInGK = {
                                    postEvent(MarkdownUIEvent.RetryLoadMarkdownsInGk)
                                },
                                onMarkdownInGKClick = { markdownId ->
                                    postEvent(MarkdownUIEvent.MarkdownInGKClick(markdownId))
                                },
                                onMarkdownInGKLongClick = { markdownId ->
                                    postEvent(MarkdownUIEvent.MarkdownInGKLongClick(markdownId))
                                },
                                onMarkdownInGKPhotoClick = { markdownId ->
                                    postEvent(MarkdownUIEvent.MarkdownInGKPhotoClick(markdownId))
                                },
                                onMarkdownInGKDeleteClick = { markdownId ->
                                    postEvent(MarkdownUIEvent.MarkdownInGKDeleteClick(markdownId))
                                },
                                onMarkdownInGKCheckboxClick = { markdownId ->
                                    postEvent(MarkdownUIEvent.MarkdownInGKCheck(markdownId))
                                },
                                onMarkdownInGKCardRevealed = { markdownId, isRevealed ->
                                    postEvent(
                                        MarkdownUIEvent.MarkdownInGKCardRevealed(
                                            markdownId,
                                            isRevealed
                                        )
                                    )
                                }
                            )
                            // Composed after the list inside the Box, so the filter row is drawn
                            // on top of the list at the top start corner rather than pushing it
                            // down.
                            MarkdownFilter(
                                selectionMode = uiState.selectionMode,
                                filter = uiState.filter,
                                onFilterItemClick = { filterId ->
                                    postEvent(MarkdownUIEvent.FilterItemClick(filterId))
                                },
                                onFilterItemDeleteClick = { filterId ->
                                    postEvent(MarkdownUIEvent.FilterItemDeleteClick(filterId))
                                },
                                onFilterResetAll = {
                                    postEvent(MarkdownUIEvent.FilterResetAll)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses between two bars by selectionMode. With the defaults false and 0 it shows the normal
     * bar, and selectedCount matters only in selection mode.
     */
    @Composable
    private fun MarkdownAppBar(
        filter: UiMarkdownFilter,
        onBackClick: () -> Unit,
        onFilterClick: () -> Unit,
        onCheckListClick: () -> Unit,
        onSelectionCloseClick: () -> Unit,
        onSelectionDeleteClick: () -> Unit,
        selectionMode: Boolean = false,
        selectedCount: Int = 0,
    ) {
        // Normal mode shows back, the check-list action that posts CheckListClick, and the filter
        // action.
        if (!selectionMode) {
            AppTopBar(
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mlk_chevron_left),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onCheckListClick) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mlk_check_list),
                            contentDescription = null
                        )
                    }
                    IconButton(onClick = onFilterClick) {
                        // The badge is lit only while at least one category is selected, so an
                        // unfiltered list shows a plain filter icon.
                        IconBadge(
                            enabled = filter.categories.isNotEmpty(),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_mlk_filter),
                                contentDescription = null
                            )
                        }
                    }
                },
                title = stringResource(id = R.string.markdown),
            )
        } else {
            // Strings are read here in composable scope because stringResource cannot be called
            // inside the title string later. The title is the selected text, the colon, two spaces
            // and the count; with three checked markdowns it ends in "  3".
            val selected = stringResource(R.string.selected)
            val colon = stringResource(R.string.sign_colon)
            AppTopBar(
                modifier = Modifier,
                navigationIcon = {
                    IconButton(
                        onClick = onSelectionCloseClick
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mlk_close),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                actions = {
                    val textWhite = AppTheme.colors.textWhite
                    AppTextButton(
                        text = stringResource(R.string.delete),
                        enabled = selectedCount > 0,
                        onClick = onSelectionDeleteClick,
                        contentColor = textWhite,
                    )
                },
                title = "${selected}${colon}  $selectedCount",
                backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                contentColor = AppTheme.colors.textWhite,
            )
        }
    }

    /**
     * Shows the selected categories as removable chips, but only outside selection mode.
     */
    @Composable
    private fun MarkdownFilter(
        selectionMode: Boolean,
        filter: UiMarkdownFilter,
        onFilterItemClick: (Int) -> Unit,
        onFilterItemDeleteClick: (Int) -> Unit,
        onFilterResetAll: () -> Unit,
    ) {
        val filterState = rememberLazyListState()
        LaunchedEffect(filter) {
            filterState.scrollToItem(0)
        }

        // With no categories, or while selecting, nothing is composed here, so the list fills the
        // space alone.
        if (filter.categories.isNotEmpty() && !selectionMode) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // The chip list is rebuilt from filter.categories on every recomposition. The Int
                // id is stored as a String because UiContentFilter takes one, and the callbacks
                // turn it back with toInt; id 7 becomes "7" and then 7 again. Each chip label is a
                // one-element list holding the category name.
                val filterList: SnapshotStateList<UiContentFilter> =
                    filter.categories.map {
                        UiContentFilter(it.id.toString(), listOf(it.name))
                    }.toMutableStateList()

                AppContentFiltersRow(
                    items = filterList,
                    onFilterClick = { it: String ->
                        onFilterItemClick(it.toInt())
                    },
                    onFilterDeleteClick = { it: String ->
                        onFilterItemDeleteClick(it.toInt())
                    },
                    onResetAll = {
                        onFilterResetAll()
                    },
                )

                // The divider separates the chip row from the list drawn underneath.
                ContentDivider()
            }
        }
    }

    /**
     * Registers result listeners and launchers, then maps each route event from the view model to
     * a navigation action.
     */
    @Composable
    override fun HandleRouteEvents() {
        val context = LocalContext.current
        val activity = context.activity
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // The system back press is sent to the view model as BackClick, the same event as the
        // toolbar arrow, so one place decides what back does, such as finishing via
        // MarkdownRouteEvent.Back.
        BackHandler(onBackPressed = {
            postEvent(MarkdownUIEvent.BackClick)
        })

        // Launchers are registered in composition, before RouteEventsEffect uses them, as
        // rememberLauncherForActivityResult requires. A failed or cancelled auth returns false and
        // posts nothing.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isSuccessful: Boolean ->
                if (isSuccessful) {
                    // Only a successful auth sends GkAuthSuccess.
                    postEvent(MarkdownUIEvent.GkAuthSuccess)
                }
            })

        // The detail result payload is not read; a returned result only tells the view model that
        // a markdown was created.
        ResultEffect<MarkdownDetailScreenResult> { result ->
            postEvent(MarkdownUIEvent.MarkdownCreated)
        }
        // As with detail, only the arrival of a delete-scan result matters, and it is reported as
        // MarkdownDeleted.
        ResultEffect<MarkdownDeleteScanScreenResult> { result ->
            postEvent(MarkdownUIEvent.MarkdownDeleted)
        }
        // The filter screen returns the chosen filter, which is passed on in ApplyFilter so the
        // view model can replace its current one.
        ResultEffect<MarkdownFilterScreenResult> { result ->
            postEvent(MarkdownUIEvent.ApplyFilter(result.filter))
        }

        // A null or empty result, for example when the scanner is closed without a scan, posts
        // nothing.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { barcodes: List<UiBarcode>? ->
                if (!barcodes.isNullOrEmpty()) {
                    // Only the first barcode is used; a result of [A, B] posts ScanResult(A).
                    postEvent(MarkdownUIEvent.ScanResult(barcodes.first()))
                }
            },
        )

        // Each route event is handled by exactly one branch; pushes use a slide transition,
        // sideways for detail and upward for the rest.
        RouteEventsEffect { event ->
            when (event) {
                is MarkdownRouteEvent.Back -> {
                    // Back finishes the whole activity instead of popping the navigator, so this
                    // screen acts as the root of its flow.
                    activity.finish()
                }

                is MarkdownRouteEvent.GkAuthScreen -> {
                    // An empty Any() is the launch input, so no data from this screen is passed to
                    // the auth flow.
                    openGkAuth.launch(Any())
                }

                is MarkdownRouteEvent.Detail -> {
                    // The pushed detail screen's result comes back through the
                    // MarkdownDetailScreenResult listener above.
                    navigator.push(
                        MarkdownDetailScreen(event.productId)
                            .withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }

                is MarkdownRouteEvent.Gallery -> {
                    // The gallery gets the photo paths and the index it opens at.
                    navigator.push(
                        GalleryScreen(event.photoPaths, event.currentPosition)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is MarkdownRouteEvent.Filter -> {
                    // The current filter is passed in so the filter screen starts from what is
                    // already applied; its answer comes back as MarkdownFilterScreenResult.
                    navigator.push(
                        MarkdownFilterScreen(event.filter)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is MarkdownRouteEvent.OpenScan -> {
                    // The strings are read with activity.getString because this code runs inside
                    // the effect lambda, where stringResource cannot be used. Manual entry is
                    // enabled, and its title and the invalid-barcode text come from resources.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            description = activity.getString(R.string.scan_product_or_cis_or_alcohol_stamp),
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(R.string.enter_barcode_manually),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode),
                        )
                    )
                }

                is MarkdownRouteEvent.DeleteScan -> {
                    // The delete-scan screen gets the markdown id and the product's PLU and name;
                    // when it returns a result, MarkdownDeleted is posted.
                    navigator.push(
                        MarkdownDeleteScanScreen(
                            MarkdownDeleteScanData(
                                markdownId = event.markdownId,
                                productPlu = event.productPlu,
                                productName = event.productName,
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    /**
     * The companion object is named CREATOR so Kotlin emits it as the static CREATOR field that
     * Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<MarkdownMainScreen> {
        override fun createFromParcel(parcel: Parcel): MarkdownMainScreen {
            // The int is read and discarded only to keep the parcel position in step with
            // writeToParcel, which writes one int; a new empty screen is returned.
            parcel.readInt()
            return MarkdownMainScreen()
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MarkdownMainScreen?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and nothing else, matching the single readInt in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
