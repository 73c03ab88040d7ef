/*
 * Builds the home screen: two bottom-navigation tabs (main and statistics) under a bar of segment
 * buttons and floating action buttons for the print queue, support requests and the scanner. It
 * follows an MVI loop. Clicks, hardware scans and results left by dialogs or bottom sheets in the
 * stack navigator become HomeV2UiEvent values posted to the view model. The HomeV2UiEffect values
 * it emits are turned into navigation pushes, bottom sheets, dialogs or activity launches.
 * Permissions read once from UserPermissionProvider decide whether the whole screen is replaced by
 * an empty state and which buttons appear.
 */
package ru.x5.una.features.home.presentation.v2

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckActivity
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckActivity
import ru.x5.mrm.commonScanner.single.ui.SingleScanActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.bottom.BottomNavigation
import ru.x5.mrm.navigation.bottom.rememberBottomNavigator
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialog
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResult
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResultType
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.home.presentation.R
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEffect
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiEvent
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiState
import ru.x5.una.features.onboarding.presentation.screen.bar.onboardingBarScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.features.scan.smartScanner.presentation.screen.screenSmartScanner
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.SupportRequestsCatalogBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.supportRequestsCatalogBottomSheet
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.RequestType
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.RequestsTypeChooserBottomSheetResult
import ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.requestsTypeChooserBottomSheet
import ru.x5.una.features.supportRequests.creation.presentation.screen.supportRequestCreationScreen
import ru.x5.una.features.supportrequestsview.presentation.mySupportRequestsListScreen
import ru.x5.una.providers.printQueue.provider.PrintQueueProvider
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.theme.v2.UnaThemeV2
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.core.app.NotificationManagerCompat
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.main.presentation.v2.screenMainV2
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.una.features.statistics.home.presentation.screen.screenStatisticsHome
import ru.x5.una.ui.components.v2.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButton
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButtonBadge
import ru.x5.una.ui.components.v2.button.UnaFloatingActionButtonDefaults
import ru.x5.una.ui.components.v2.button.UnaFloatingActionSmallButton
import ru.x5.una.ui.components.v2.button.UnaSegmentButton
import ru.x5.una.ui.components.v2.button.UnaSegmentButtons
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.ListChecklist
import ru.x5.una.ui.icons.x24.Printer
import ru.x5.una.ui.icons.x24.ScannerBarcodeRay
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Navigation node for the home screen. It carries no fields of its own, so its Parcelable form
 * holds only a marker int and every restored instance is a fresh HomeV2Screen.
 */
internal class HomeV2Screen :
    ScreenMVI<HomeV2UiState, HomeV2UiEvent, HomeV2UiEffect>(),
    Parcelable {
    /**
     * Resolves HomeV2ViewModel through Koin's Compose integration; the base ScreenMVI routes
     * postUiEvent calls to it and its effects to UiEffect below.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        HomeV2UiState,
        HomeV2UiEvent,
        HomeV2UiEffect,
    > = koinViewModel<HomeV2ViewModel>()

    /**
     * Sets up result listeners, the effect handler, print-queue registration, the notification
     * check and the hardware scanner before drawing any UI, so these run even when the screen
     * shows only the unavailable state.
     */
    @Composable
    override fun Content(uiState: State<HomeV2UiState>) {
        // Throws if no stack navigator is provided, so this screen must be hosted inside a stack
        // navigation container.
        val stackNavigator = LocalStackNavigator.currentOrThrow

        val context = LocalContext.current
        val activity = context.activity
        val printQueueProvider = koinInject<PrintQueueProvider>()
        val userPermissionProvider = koinInject<UserPermissionProvider>()
        // Set from the ONLY_STATISTICS_RESULT_KEY result; when true, the bottom bar hides the
        // printer, requests and scanner buttons.
        var onlyStatisticsAfterRefresh = remember { mutableStateOf(false) }

        // Back on the home screen finishes the whole activity instead of popping the stack.
        BackHandler {
            activity.finish()
        }

        // Reads the result left by the notification-permission dialog shown for
        // NeedNotificationPermissionDialog; null when no result is stored or it has another type.
        val dialogResult = stackNavigator.getResult(UnaDefaultSimpleDialogResult::class.qualifiedName!!) as? UnaDefaultSimpleDialogResult
        // Keyed on the result, so the block reruns only when a different result object appears.
        LaunchedEffect(dialogResult) {
            if (dialogResult != null) {
                // Only a confirm press leads to the settings event; any other result type is
                // dropped and just cleared.
                if (dialogResult.component1() == UnaDefaultSimpleDialogResultType.CONFIRMED) {
                    postUiEvent(HomeV2UiEvent.SystemSettingsClick)
                }
            }
            // Cleared on every run, including the null case, so a handled result is not acted on
            // again on later compositions.
            stackNavigator.clearResult(UnaDefaultSimpleDialogResult::class.qualifiedName!!)
        }

        // A Boolean stored under a plain string key rather than a class name; any non-Boolean
        // value there is treated as absent.
        val onlyStatisticsResult =
            stackNavigator.getResult("ONLY_STATISTICS_RESULT_KEY") as? Boolean
        LaunchedEffect(onlyStatisticsResult) {
            if (onlyStatisticsResult != null) {
                onlyStatisticsAfterRefresh.value = onlyStatisticsResult
            }
            stackNavigator.clearResult("ONLY_STATISTICS_RESULT_KEY")
        }

        // Result of the request-type chooser bottom sheet opened by the SupportRequestTypeChooser
        // effect.
        val supportRequestType =
            stackNavigator.getResult(RequestsTypeChooserBottomSheetResult::class.qualifiedName!!) as? RequestsTypeChooserBottomSheetResult
        LaunchedEffect(supportRequestType) {
            if (supportRequestType != null) {
                if (supportRequestType is RequestsTypeChooserBottomSheetResult.Result) {
                    // Each request type maps to one event. A catalog choice carries its catalog
                    // forward, my-requests opens the list, and exploitation picks app or web
                    // below.
                    when (val type = supportRequestType.type) {
                        is RequestType.Catalog -> {
                            postUiEvent(HomeV2UiEvent.SupportRequestsCatalog(catalog = type.catalog))
                        }
                        RequestType.MySupportRequests -> {
                            postUiEvent(HomeV2UiEvent.OpenMySupportRequests)
                        }
                        RequestType.Exploitation -> {
                            // The launch intent is only used as a presence check. A non-null
                            // intent means the package is installed with a launcher entry, so
                            // OpenWrsApp is posted; otherwise OpenWrsWeb is posted.
                            val exploitationPackageName = "ru.x5.wrs2"
                            val launchAppIntent = activity.packageManager.getLaunchIntentForPackage(exploitationPackageName)
                            if (launchAppIntent != null) {
                                postUiEvent(HomeV2UiEvent.OpenWrsApp)
                            } else {
                                postUiEvent(HomeV2UiEvent.OpenWrsWeb)
                            }
                        }
                    }
                }
            }
            stackNavigator.clearResult(RequestsTypeChooserBottomSheetResult::class.qualifiedName!!)
        }

        // Result of the catalog bottom sheet opened by the SupportRequestsCatalog effect. Only the
        // Result subtype carries a theme and levels and is forwarded.
        val catalogType =
            stackNavigator.getResult(SupportRequestsCatalogBottomSheetResult::class.qualifiedName!!) as? SupportRequestsCatalogBottomSheetResult
        LaunchedEffect(catalogType) {
            if (catalogType != null) {
                if (catalogType is SupportRequestsCatalogBottomSheetResult.Result) {

                    // Passes the chosen theme and level path back to the view model, which can
                    // then emit SupportRequestsCreation with the same values.
                    postUiEvent(
                        HomeV2UiEvent.SupportRequestsCatalogResult(
                            theme = catalogType.theme,
                            catalogLevels = catalogType.catalogLevels,
                        )
                    )
                }
            }
            stackNavigator.clearResult(SupportRequestsCatalogBottomSheetResult::class.qualifiedName!!)
        }

        // Handles every one-shot effect from the view model; the when covers each HomeV2UiEffect
        // case shown.
        UiEffect {
            when (it) {
                // The smart scanner slides in from the right over the home screen.
                HomeV2UiEffect.Scanner -> stackNavigator.push(
                    screenSmartScanner().withTransition(NodeTransition.SlideFromRightToLeft)
                )

                // Delegates to the print-queue provider, which relies on the activity-result
                // registration made in the DisposableEffect below.
                HomeV2UiEffect.PrintQueue -> printQueueProvider.openPrintQueue()
                // Reached after the Exploitation branch found a launch intent for the same
                // package, so the intent fetched here is expected to be non-null.
                HomeV2UiEffect.WrsApp -> {
                    activity.startActivity(
                        activity.packageManager.getLaunchIntentForPackage(
                            "ru.x5.wrs2"
                        )
                    )
                }

                // Opens the chooser whose result is read through
                // RequestsTypeChooserBottomSheetResult above.
                HomeV2UiEffect.SupportRequestTypeChooser -> {
                    stackNavigator.showBottomSheetM3(
                        requestsTypeChooserBottomSheet()
                    )
                }

                is HomeV2UiEffect.SupportRequestsCreation -> {
                    // Pushes the creation form with the theme and catalog levels chosen in the
                    // catalog bottom sheet.
                    stackNavigator.push(
                        supportRequestCreationScreen(
                            theme = it.theme,
                            catalogLevels = it.catalogLevels,
                        )
                    )
                }

                is HomeV2UiEffect.SupportRequestsCatalog -> {
                    // Starts the catalog sheet at a one-element path holding just the selected
                    // catalog; deeper levels come back in SupportRequestsCatalogBottomSheetResult.
                    stackNavigator.showBottomSheetM3(
                        supportRequestsCatalogBottomSheet(
                            options = BottomSheetM3Options(),
                            catalogLevels = listOf(
                                it.catalog
                            )
                        )
                    )
                }

                // Reached from the OpenMySupportRequests event posted for the MySupportRequests
                // request type.
                HomeV2UiEffect.OpenMySupportRequest -> {
                    stackNavigator.push(
                        mySupportRequestsListScreen()
                    )
                }

                // Dialog that can be dismissed by tapping outside or pressing back; its button
                // result is read through UnaDefaultSimpleDialogResult at the top of Content.
                HomeV2UiEffect.NeedNotificationPermissionDialog -> {
                    stackNavigator.showDialog(
                        UnaDefaultSimpleDialog(
                            title = null,
                            description = activity.getString(R.string.features_home__need_notification_permissions),
                            buttonText = activity.getString(R.string.features_home__settings),
                            options = DialogOptions(
                                dismissOnClickOutside = true,
                                dismissOnBackPress = true
                            )
                        )
                    )
                }

                // Opens the system app-details page for this package by passing a URI of the form
                // package:<packageName>, where notifications can be enabled.
                HomeV2UiEffect.SystemSetting -> {
                    val myAppSettings = Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))

                    activity.startActivity(myAppSettings)
                }

                is HomeV2UiEffect.WrsWeb -> {
                    // Opens the path supplied by the effect with ACTION_VIEW; this is the fallback
                    // used when the exploitation app has no launch intent.
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(it.path))
                    activity.startActivity(intent)
                }

                is HomeV2UiEffect.Onboarding -> {
                    // Onboarding fades in over the home screen instead of sliding.
                    stackNavigator.push(
                        onboardingBarScreen().withTransition(NodeTransition.FadeInOut)
                    )
                }

                is HomeV2UiEffect.CheckProduct -> activity.startActivity(
                    SingleScanActivity.getIntent(
                        context = activity,
                        scannedDataMatrixValue = it.value,
                    )
                )

                is HomeV2UiEffect.CheckExternalMarking -> activity.startActivity(
                    MarkingCheckActivity.getIntent(
                        activity = activity,
                        scannedDataMatrixValue = it.value,
                    )
                )

                is HomeV2UiEffect.CheckInternalMarking -> activity.startActivity(
                    InnerMarkingCheckActivity.getIntent(
                        activity = activity,
                        scannedDataMatrixValue = it.value,
                    )
                )
            }
        }

        // Null when no registry owner is provided; in that case the provider is not registered but
        // is still unregistered on dispose.
        val activityOwner = LocalActivityResultRegistryOwner.current
        // Re-runs when the owner changes. The old registration is undone in onDispose before a new
        // one is made, and again when the screen leaves composition.
        DisposableEffect(activityOwner) {
            if (activityOwner != null) {
                printQueueProvider.register(activityOwner)
            }
            onDispose {
                printQueueProvider.unregister()
            }
        }

        // Posts NotificationsPermissionNotGranted when notifications are found disabled or the
        // permission request reports non-grant; see CheckNotificationPermission below.
        CheckNotificationPermission(activity) {
            postUiEvent(HomeV2UiEvent.NotificationsPermissionNotGranted)
        }

        // Tells the view model the screen is ready; posted from InitEffect rather than directly in
        // composition so it does not repeat on every recomposition.
        InitEffect {
            postUiEvent(HomeV2UiEvent.Init)
        }

        // Read once while this screen stays in composition, so later permission changes show only
        // after it is recreated. Without UNA_PERSONAL_DEVICES, the whole content becomes an empty
        // state.
        val isUnavailable = remember {
            !userPermissionProvider.isGranted(
                UnaPermissionType.UNA_PERSONAL_DEVICES
            )
        }

        // True when either support-request permission is granted, for example MAIN_TO_EXPLOITATION
        // alone is enough to show the requests button.
        val isSupportRequestPermissionsGranted = remember {
            userPermissionProvider.anyGranted(
                listOf(
                    UnaPermissionType.SUPPORT_REQUESTS_PD,
                    UnaPermissionType.MAIN_TO_EXPLOITATION,
                )
            )
        }

        // Governs both the hardware scanner and the visibility of the scanner button.
        val isScannerGranted = remember {
            userPermissionProvider.isGranted(
                UnaPermissionType.MAIN_SCANNER
            )
        }

        // Composed before the theme and the availability check, so with MAIN_SCANNER granted it is
        // set up even when the empty state is shown. Scanned codes become BarcodeScan events, and
        // errors go to postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = {
                postUiEvent(HomeV2UiEvent.BarcodeScan(it))
            },
            onError = {
                postError(it)
            },
            enabled = isScannerGranted,
        )

        UnaThemeV2 {
            // Empty state replaces all tabs and buttons when the personal-devices permission is
            // missing.
            if (isUnavailable) {
                UnaEmptyState(
                    true,
                    modifier = Modifier.fillMaxSize(),
                    icon = ImageVector.vectorResource(R.drawable.una_icon),
                    title = AnnotatedString(stringResource(R.string.features_home__personal_device_unavailable))
                )
            } else {
                // Ordinals line up with tab indices because tabs is built from
                // HomeV2ScreenItems.entries in declaration order. For example, MAIN at ordinal 0
                // maps to screenMainV2 at index 0.
                val currentTabIndex = uiState.value.currentScreen.ordinal
                // Rebuilt on each recomposition of this branch; only the first list and index are
                // passed as initial values to rememberBottomNavigator.
                val tabs = HomeV2ScreenItems.entries.map { it.resolveScreen() }

                val bottomNavigator = rememberBottomNavigator(
                    entries = tabs,
                    initialActiveIndex = currentTabIndex,
                )

                val state = uiState.value
                // Keyed on the current screen, so a state change from MainClick or StatisticsClick
                // handling moves the navigator to the matching tab index.
                LaunchedEffect(state.currentScreen) {
                    bottomNavigator.activeIndex = uiState.value.currentScreen.ordinal
                }

                // Badge count for the printer button comes straight from the provider's flow, not
                // from the view model state.
                val queueItemsCountState = printQueueProvider.queueItemsCountFlow().collectAsState()
                // Reading the value here makes this branch recompose when the only-statistics flag
                // changes, hiding or showing the action buttons.
                val onlyStatisticsAfterRefreshCollectState = onlyStatisticsAfterRefresh.value

                // Tab content is passed in as a slot, so HomeV2ScreenContent draws only the
                // scaffold and bottom bar around whatever BottomNavigation renders.
                HomeV2ScreenContent(
                    uiState = uiState,
                    printQueueItemsCountState = queueItemsCountState,
                    onMainClick = { postUiEvent(HomeV2UiEvent.MainClick) },
                    onStatisticsClick = { postUiEvent(HomeV2UiEvent.StatisticsClick) },
                    onPrinterClick = { postUiEvent(HomeV2UiEvent.PrintQueueClick) },
                    isRequestsButtonAvailable = isSupportRequestPermissionsGranted,
                    onRequestsButtonClick = { postUiEvent(HomeV2UiEvent.RequestsButtonClick) },
                    isScannerButtonAvailable = isScannerGranted,
                    onScannerClick = { postUiEvent(HomeV2UiEvent.ScannerClick) },
                    onlyStatistics = onlyStatisticsAfterRefreshCollectState,
                    screenContainer = {
                        BottomNavigation(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(UnaThemeV2.colors.backgroundLevel0),
                            navigator = bottomNavigator,
                        )
                    }
                )
            }
        }
    }

    // <--- Parcelable implementation

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single marker int; createFromParcel reads it back so the parcel position stays
        // consistent.
        dest.writeInt(1)
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the required static field.
     */
    companion object CREATOR : Parcelable.Creator<HomeV2Screen> {
        override fun createFromParcel(parcel: Parcel): HomeV2Screen {
            // Value is discarded; the screen has no state to restore.
            parcel.readInt()
            return HomeV2Screen()
        }

        /**
         * Typed array of nulls of the requested size, as Parcelable array creation expects.
         */
        override fun newArray(size: Int): Array<HomeV2Screen?> = arrayOfNulls(size)
    }
}

private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"

/**
 * Highest count shown as a number on the printer badge; larger counts show
 * MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW.
 */
private const val MAX_PRINT_QUEUE_ITEMS_OUTPUT = 99

private const val MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW = "99+"

/**
 * Public entry point that hides the internal HomeV2Screen type behind NavigationNode.
 */
fun screenHomeV2(): NavigationNode {
    return HomeV2Screen()
}

/**
 * Scaffold with the home bottom bar below the tab container; the selected segment follows the
 * state's current screen ordinal.
 */
@Composable
private fun HomeV2ScreenContent(
    uiState: State<HomeV2UiState>,
    printQueueItemsCountState: State<Int>,
    onMainClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onPrinterClick: () -> Unit,
    isRequestsButtonAvailable: Boolean,
    onRequestsButtonClick: () -> Unit,
    isScannerButtonAvailable: Boolean,
    onScannerClick: () -> Unit,
    containerColor: Color = UnaThemeV2.colors.backgroundLevel0,
    onlyStatistics: Boolean,
    screenContainer: @Composable () -> Unit
) {
    // The content slot does not apply paddingValues to screenContainer.
    UnaScaffold(
        containerColor = containerColor,
        bottomBar = {
            HomeBottomBar(
                printQueueItemsCountState = printQueueItemsCountState,
                selectedHomeItemIndex = uiState.value.currentScreen.ordinal,
                onMainClick = onMainClick,
                onStatisticsClick = onStatisticsClick,
                onPrinterClick = onPrinterClick,
                isRequestsButtonAvailable = isRequestsButtonAvailable,
                onRequestsButtonClick = onRequestsButtonClick,
                isScannerButtonAvailable = isScannerButtonAvailable,
                onScannerClick = onScannerClick,
                onlyStatistics = onlyStatistics
            )
        },
    ) { paddingValues ->
        screenContainer()
    }
}

/**
 * Two segment buttons on the left, then a row of up to three action buttons pushed to the right
 * edge.
 */
@Composable
private fun HomeBottomBar(
    printQueueItemsCountState: State<Int>,
    selectedHomeItemIndex: Int,
    onMainClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onPrinterClick: () -> Unit,
    isRequestsButtonAvailable: Boolean,
    onRequestsButtonClick: () -> Unit,
    isScannerButtonAvailable: Boolean,
    onScannerClick: () -> Unit,
    onlyStatistics: Boolean
) {
    UnaBottomAppBar {
        // Exactly one segment is selected when selectedHomeItemIndex equals the MAIN or STATISTICS
        // ordinal.
        UnaSegmentButtons(
            elevation = UnaThemeV2.elevations.overlay,
        ) {
            UnaSegmentButton(
                selected = selectedHomeItemIndex == HomeV2ScreenItems.MAIN.ordinal,
                onClick = onMainClick,
            ) {
                Text(text = stringResource(R.string.home_v2_main))
            }
            UnaSegmentButton(
                selected = selectedHomeItemIndex == HomeV2ScreenItems.STATISTICS.ordinal,
                onClick = onStatisticsClick,
            ) {
                Text(text = stringResource(R.string.home_v2_statistics))
            }
        }

        // Weighted spacer takes all leftover width so the action row sits at the end of the bar.
        Spacer(modifier = Modifier.weight(1f))

        // Bottom alignment keeps the small printer button level with the base of the larger
        // buttons.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
            verticalAlignment = Alignment.Bottom
        ) {
            // Printer button appears only while the queue has at least one item and the
            // only-statistics mode is off.
            if (printQueueItemsCountState.value > 0 && !onlyStatistics) {
                // Read once so the comparison and the text use the same value.
                val printersButtonCounter = printQueueItemsCountState.value
                UnaFloatingActionButtonBadge(
                    badgeText = AnnotatedString(
                        if (printersButtonCounter > MAX_PRINT_QUEUE_ITEMS_OUTPUT) {
                            // For example, a count of 150 shows "99+", while 42 shows "42", since
                            // only counts above 99 are capped.
                            MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW
                        } else {
                            printersButtonCounter.toString()
                        }
                    )
                ) {
                    UnaFloatingActionSmallButton(
                        icon = UnaIcons.x24.Printer,
                        onClick = onPrinterClick,
                        colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
                    )
                }
            }
            // Hidden in only-statistics mode even when the permissions allow it.
            if (isRequestsButtonAvailable && !onlyStatistics) {
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.ListChecklist,
                    onClick = onRequestsButtonClick,
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
                )
            }

            // Primary-colored action, unlike the secondary-colored printer and requests buttons.
            if (isScannerButtonAvailable && !onlyStatistics) {
                UnaFloatingActionButton(
                    icon = UnaIcons.x24.ScannerBarcodeRay,
                    onClick = onScannerClick,
                )
            }
        }
    }
}

/**
 * Checks notification permission once at init and calls onNonGrantedPermission when notifications
 * are not allowed. The check differs by API level because POST_NOTIFICATIONS is a runtime
 * permission only from API 33.
 */
@Composable
internal fun CheckNotificationPermission(
    activity: Activity,
    onNonGrantedPermission: () -> Unit
) {
    // 33 is Android 13, the first level where POST_NOTIFICATIONS must be requested at runtime.
    if (Build.VERSION.SDK_INT >= 33) {
        val postNotificationsPermissionRequestState = rememberPermissionRequestState(
            permissions = listOf(POST_NOTIFICATIONS)
        )
        // Remembered against the request state and callback so the lambda keeps its identity
        // across recompositions, and InitEffect gets a stable value.
        val notificationsPermissionRequest = remember(
            postNotificationsPermissionRequestState,
            onNonGrantedPermission
        ) {
            {
                // The first callback forwards to onNonGrantedPermission; the second is left empty.
                postNotificationsPermissionRequestState.requestPermissions(
                    { onNonGrantedPermission() },
                    {},
                )
            }
        }
        InitEffect(notificationsPermissionRequest)
    } else {
        // Below API 33 there is nothing to request, so the lambda only checks whether the user has
        // turned notifications off for the app.
        val notificationsPermissionRequest = remember(
            activity,
            onNonGrantedPermission
        ) {
            {
                val notificationManagerCompat = NotificationManagerCompat.from(activity)
                // Disabled notifications are reported the same way as a refused runtime permission
                // on newer versions.
                if (!notificationManagerCompat.areNotificationsEnabled()) {
                    onNonGrantedPermission()
                }
            }
        }
        InitEffect(notificationsPermissionRequest)
    }
}

@PreviewUiModes
@Composable
private fun HomeV2ScreenPreview() {
    UnaThemeV2 {

    }
}

/**
 * The when is exhaustive over both entries; a new HomeV2ScreenItems value will not compile until
 * it is mapped here, and its position in entries sets its tab index.
 */
internal fun HomeV2ScreenItems.resolveScreen(): NavigationNode = when (this) {
    HomeV2ScreenItems.MAIN -> screenMainV2()
    HomeV2ScreenItems.STATISTICS -> screenStatisticsHome()
}
