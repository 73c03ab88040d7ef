/*
 * Shows a list of departments in two sections, "my" and "other", and lets the user open a
 * department or scan a code. Every user action is sent as a DepartmentListUIEvent through
 * postEvent to DepartmentListViewModel. Rendering reads uiState, isLoading and uiMessage. The view
 * model answers with DepartmentListRouteEvent values, which HandleRouteEvents turns into finishing
 * the activity, pushing a roll cage screen or launching a scanner activity. Barcodes from the
 * hardware scanner and from the scanner activity both end up as the same ScanResult event, so the
 * view model handles both sources one way.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.ui.component.RcDepartmentCard
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListRouteEvent
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListUIEvent
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListUIState
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.RollCageDetailsScreen
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.RollCageListScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

class DepartmentListScreen : VMScreen<
        DepartmentListUIEvent,
        DepartmentListUIState,
        DepartmentListRouteEvent>() {

    /**
     * Uses Compose viewModel(), so it returns the DepartmentListViewModel already held by the
     * current ViewModelStoreOwner, or creates one if none exists.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            DepartmentListUIEvent,
            DepartmentListUIState,
            DepartmentListRouteEvent, *> = viewModel<DepartmentListViewModel>()

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A constant 1 is the whole payload. The screen holds no constructor state, and CREATOR
        // reads back exactly one int to stay in step with this write.
        dest.writeInt(1)
    }

    /**
     * The opt-in is needed for stickyHeader, which both section headers use.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun ScreenContent() {
        InitEffect { postEvent(DepartmentListUIEvent.Init) }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null, so the LaunchedEffect below does
                // not show the same message again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )

                // Keyed on uiMessage, the effect restarts whenever a new message object arrives.
                // When the value is null it does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The physical scanner is switched off while isLoading is true, so scans are not
                // fed in during a pending request. Its failures go to postError instead of the
                // event stream.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(DepartmentListUIEvent.ScanResult(barcode)) },
                    onError = { postError(it) },
                    enabled = !isLoading,
                )

                LoaderV2(isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            TopBar(
                                onBackClick = { postEvent(DepartmentListUIEvent.BackClick) }
                            )
                        },
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick =  { postEvent(DepartmentListUIEvent.ScanClick) }
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_scan),
                                    contentDescription = null
                                )
                            }
                        }
                    ) { paddingValues ->
                        LazyColumn(
                            modifier = Modifier.padding(paddingValues),
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace)
                        ) {
                            // Each section is emitted only when its list is non-empty. For
                            // example, if my is empty and other has 3 items, the column shows a
                            // spacer and 3 cards with no header at all. If both lists are empty,
                            // the column is empty.
                            if (uiState.myDepartments.isNotEmpty()) {
                                // Section 1: My Departments
                                item {
                                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                                }
                                // The header stays pinned at the top while this section's cards
                                // scroll under it. Its text is a literal, not a string resource.
                                stickyHeader {
                                    Text(
                                        text = "My Cages",
                                        style = AppTheme.typography.h4,
                                        modifier = Modifier
                                            .padding(AppTheme.dimens.offset.side)
                                    )
                                }
                                // Keys are department ids. LazyColumn needs keys to be unique
                                // across the whole column, so an id that appears in both
                                // myDepartments and otherDepartments, or twice in one list, would
                                // break the list.
                                items(
                                    items = uiState.myDepartments,
                                    key = { it.id }
                                ) { department ->
                                    RcDepartmentCard(
                                        department = department,
                                        onClick = {
                                            postEvent(
                                                DepartmentListUIEvent.DepartmentClick(
                                                    departmentId = department.id,
                                                    departmentName = department.name
                                                )
                                            )
                                        },
                                    )
                                }
                            }

                            if (uiState.otherDepartments.isNotEmpty()) {
                                // Section 2: Other Departments
                                item {
                                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
                                }
                                // The header is only needed when the "my" section is shown above
                                if (uiState.myDepartments.isNotEmpty()) {
                                    stickyHeader {
                                        Text(
                                            text = "Other Departments",
                                            style = AppTheme.typography.h4,
                                            modifier = Modifier
                                                .padding(AppTheme.dimens.offset.side)
                                        )
                                    }
                                }
                                // A click here posts the same DepartmentClick event as in the
                                // first section. The view model therefore cannot tell from the
                                // event which section was tapped.
                                items(
                                    items = uiState.otherDepartments,
                                    key = { it.id }
                                ) { department ->
                                    RcDepartmentCard(
                                        department = department,
                                        onClick = {
                                            postEvent(
                                                DepartmentListUIEvent.DepartmentClick(
                                                    departmentId = department.id,
                                                    departmentName = department.name
                                                )
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Both the navigator and the router use currentOrThrow. This screen must be composed
        // inside providers for LocalStackNavigator and LocalRouter.
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // The host activity is used to finish the flow on Back and to resolve the scanner's string
        // resources.
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow

        // The scanner activity returns a list of codes, and only the first is posted as
        // ScanResult. A null or empty result, such as a cancelled scan, posts nothing.
        val scanForResultLauncher = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { list ->
                list?.firstOrNull()?.let {
                    postEvent(DepartmentListUIEvent.ScanResult(barcode = it))
                }
            }
        )

        // The system back press posts the same BackClick event as the toolbar arrow, so both go
        // through the view model before any navigation happens.
        BackHandler(
            onBackPressed = { postEvent(DepartmentListUIEvent.BackClick) }
        )

        // The when covers all four route events, and each maps to exactly one navigation action.
        val onRouteEvent: (DepartmentListRouteEvent) -> Unit = { event ->
            when (event) {
                is DepartmentListRouteEvent.Back -> {
                    // Back finishes the whole activity instead of popping the navigator stack.
                    activity.finish()
                }

                is DepartmentListRouteEvent.DepartmentRollCages -> {
                    // Pass both departmentId and departmentName to the next screen
                    navigator.push(
                        RollCageListScreen(
                            departmentId = event.departmentId,
                            departmentName = event.departmentName
                        )
                    )
                }

                is DepartmentListRouteEvent.Scan -> {
                    // The scanner activity is limited to QR code formats. Its title and
                    // instruction text are resolved from the activity's resources at launch time.
                    scanForResultLauncher.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = ScanUseCase.QR_CODE.barcodeFormats,
                            topBarTitle = activity.getString(R.string.scan_rc_qr),
                            description = activity.getString(R.string.hardware_scan_instruction),
                        )
                    )

                }

                is DepartmentListRouteEvent.RollCageDetails -> {
                    // A roll cage found by a scan opens directly in its details screen, pushed on
                    // top of this list.
                    navigator.push(
                        RollCageDetailsScreen(
                            rollCageId = event.rollCageId,
                            rollCageNumber = event.rollCageNumber
                        )
                    )
                }
            }
        }
        // Hands the mapping to RouteEventsEffect, which delivers the view model's route events to
        // it.
        RouteEventsEffect(onRouteEvent)
    }


    @Composable
    private fun TopBar(
        onBackClick: () -> Unit
    ) {
        AppTopBar(
            title = stringResource(R.string.group_selection),
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.description_back_button)
                    )
                }
            }
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentListScreen> = object : Parcelable.Creator<DepartmentListScreen> {
            override fun createFromParcel(parcel: Parcel): DepartmentListScreen {
                // The int written by writeToParcel is read and discarded, keeping the parcel
                // position consistent. The screen is always rebuilt as a fresh instance.
                parcel.readInt()
                return DepartmentListScreen()
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<DepartmentListScreen?> = arrayOfNulls(size)
        }
    }

}
