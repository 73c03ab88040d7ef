/*
 * Builds the home screen: it routes the view model's effects to activities, dialogs and screens,
 * and feeds scanner, lifecycle and permission events back to the view model. Permission flags are
 * read once from the permission provider and decide three things: whether the hardware scanner is
 * enabled, whether the scan button appears, and whether a blocking empty state replaces the whole
 * tabbed layout. Results from the notification dialog and the checks bottom sheet come back
 * through the stack navigator under their class's canonical name. Each result is acted on in a
 * LaunchedEffect and then cleared. ScreenContent draws the bottom bar and the active tab, and
 * receives all selection state and click handlers from Content.
 */
package ru.x5.una.features.home.presentation.screen

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckActivity
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckActivity
import ru.x5.mrm.commonScanner.single.ui.SingleScanActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.bottom.BottomNavigation
import ru.x5.mrm.navigation.bottom.BottomNavigationContainer
import ru.x5.mrm.navigation.bottom.LocalBottomNavigator
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.slot.dialog.DialogOptions
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialog
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResult
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResultType
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.home.presentation.R
import ru.x5.una.features.home.presentation.checks.ChecksBottomSheet
import ru.x5.una.features.home.presentation.checks.ChecksBottomSheetResult
import ru.x5.una.features.home.presentation.checks.ChecksBottomSheetResultType
import ru.x5.una.features.home.presentation.screen.model.HomeUiEffect
import ru.x5.una.features.home.presentation.screen.model.HomeUiEvent
import ru.x5.una.features.home.presentation.screen.model.HomeUiState
import ru.x5.una.features.onboarding.presentation.screen.bar.onboardingBarScreen
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.una.features.scan.smartScanner.presentation.screen.screenSmartScanner
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType
import ru.x5.una.providers.userPermission.types.una.UnaPermissionType
import ru.x5.una.ui.components.emptyState.UnaEmptyState
import ru.x5.una.ui.theme.UnaTheme
import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.una.ui.components.appBar.UnaNavigationBar
import ru.x5.una.ui.components.appBar.UnaNavigationBarItem
import ru.x5.una.ui.components.button.UnaFloatingActionButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Screen node that can be parcelled, bound to HomeViewModel through the MVI base class, which
 * supplies postUiEvent, postError and UiEffect.
 */
@Parcelize
public class HomeScreen : ScreenMVI<HomeUiState, HomeUiEvent, HomeUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<HomeUiState, HomeUiEvent, HomeUiEffect> = viewModel<HomeViewModel>()

    @Composable
    override fun Content(uiState: State<HomeUiState>) {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.activity
        val permissionsProvider = koinInject<UserPermissionProvider>()
        // Wrapped in remember, so each permission flag is read once per composition entry and does
        // not change while the screen stays composed.
        val isScannerGranted = remember { permissionsProvider.isGranted(UnaPermissionType.MAIN_SCANNER) }
        // True if the user holds at least one of the three individual check permissions, even
        // without the general scanner permission.
        val isAnyScannerCheckGranted =
            remember {
                permissionsProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_ITEM_CHECK)
                        || permissionsProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_COOKED_FACTORY_CHECK)
                        || permissionsProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_MARKING_CHECK)
            }
        // Флаг для блокировки секции при недоступности персональных устройств
        val isPersonalDeviceUnavailable by remember { 
            mutableStateOf(!permissionsProvider.isGranted(UnaPermissionType.UNA_PERSONAL_DEVICES))
        }

        // Back finishes the whole activity instead of popping a stack entry, so home acts as the
        // root.
        val onBack = remember(activity) {{
            activity.finish()
        }}
        BackHandler(onBackPressed = onBack)

        val needNotificationPermission = stringResource(R.string.features_home__need_notification_permissions)
        val settings = stringResource(R.string.features_home__settings)
        // Keyed on the two localized strings as well as the navigators, so the dialog text stays
        // current after a configuration change.
        val onEffect = remember(stackNavigator, needNotificationPermission, settings, activity) { { uiEffect: HomeUiEffect ->
            when (uiEffect) {
                is HomeUiEffect.CheckProduct -> {
                    // The three check effects differ only in the target activity, and each passes
                    // the effect's value through that activity's getIntent.
                    val intent = SingleScanActivity.getIntent(activity, uiEffect.value)
                    activity.startActivity(intent)
                }
                is HomeUiEffect.CheckExternalMarking -> {
                    val intent = MarkingCheckActivity.getIntent(activity, uiEffect.value)
                    activity.startActivity(intent)
                }
                is HomeUiEffect.CheckInternalMarking -> {
                    val intent = InnerMarkingCheckActivity.getIntent(activity, uiEffect.value)
                    activity.startActivity(intent)
                }

                is HomeUiEffect.NeedNotificationPermissionDialog -> {
                    stackNavigator.showDialog(
                        UnaDefaultSimpleDialog(
                            title = null,
                            description = needNotificationPermission,
                            buttonText = settings,
                            options = DialogOptions(true, true),
                        )
                    )
                }

                is HomeUiEffect.OpenOnboarding -> {
                    stackNavigator.push(onboardingBarScreen().withTransition(NodeTransition.FadeInOut))
                }

                is HomeUiEffect.SystemSetting -> {
                    // The "package" scheme URI built from this app's package name opens the system
                    // details page for this app, not the general settings list.
                    val systemSettingsIntent = Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                    activity.startActivity(systemSettingsIntent)
                }
            }
        }}
        UiEffect(collector = onEffect)

        // The dialog result is looked up by the canonical name of its class; the safe cast gives
        // null when nothing is stored or the type differs.
        val simpleDialogResult = stackNavigator.getResult(UnaDefaultSimpleDialogResult::class.java.canonicalName!!) as? UnaDefaultSimpleDialogResult
        LaunchedEffect(simpleDialogResult) {
            // Only a CONFIRMED result posts OpenSystemSettings; in the shown code, the settings
            // page itself is opened by the SystemSetting effect branch.
            if (simpleDialogResult?.type == UnaDefaultSimpleDialogResultType.CONFIRMED) {
                postUiEvent(HomeUiEvent.OpenSystemSettings)
            }
            // The key is cleared on every run, including when the result is null or was not
            // confirmed, so a stored outcome is handled once.
            stackNavigator.clearResult(UnaDefaultSimpleDialogResult::class.java.canonicalName!!)
        }

        // A choice made in the checks bottom sheet, which is shown when the user has check
        // permissions but not the general scanner permission.
        val bottomSheetResult = stackNavigator.getResult(ChecksBottomSheetResult::class.java.canonicalName!!) as? ChecksBottomSheetResult
        LaunchedEffect(bottomSheetResult) {
            when (bottomSheetResult?.type) {
                // Unlike the CheckProduct effect, these intents carry no scanned value, so the
                // target activity starts empty.
                ChecksBottomSheetResultType.PRODUCT_CHECK -> {
                    activity.startActivity(
                        Intent(activity, SingleScanActivity::class.java)
                    )
                }

                ChecksBottomSheetResultType.EXPIRATION_DATES_CHECK_FOR_MARKING -> {
                    activity.startActivity(
                        Intent(activity, InnerMarkingCheckActivity::class.java)
                    )
                }

                ChecksBottomSheetResultType.MARKS_STATUSES_CHECK -> {
                    activity.startActivity(
                        Intent(activity, MarkingCheckActivity::class.java)
                    )
                }

                else -> Unit
            }
            // Cleared after any branch, including the else branch for null, so reopening the sheet
            // starts from no stored choice.
            stackNavigator.clearResult(ChecksBottomSheetResult::class.java.canonicalName!!)
        }

        // Keyed on the screen instance, like the other postUiEvent lambdas, so the same lambda is
        // kept across recompositions and the effects that take it are not restarted.
        val onNotGrantedNotificationPermission = remember(this) {{
            postUiEvent(HomeUiEvent.NotGrantedNotificationPermission)
        }}
        // Runs once when the screen is initialised; a missing permission posts
        // NotGrantedNotificationPermission.
        CheckNotificationPermission(
            activity = activity,
            onNonGrantedPermission = onNotGrantedNotificationPermission
        )

        val onInit = remember(this) {{
            postUiEvent(HomeUiEvent.Init)
        }}
        InitEffect(onInit)

        val onResume = remember(this) {{
            postUiEvent(HomeUiEvent.Resume)
        }}
        // Resume is posted on every lifecycle resume, for example when returning from a check
        // activity, while Init fires once.
        ResumeEffect(block = onResume)

        val onDetectedBarcode = remember(this) {{ value: UiDetectedBarcode ->
            postUiEvent(HomeUiEvent.DetectedBarcode(value))
        }}
        val onError: (Throwable) -> Unit = remember(this) {{ value: Throwable ->
            postError(value)
        }}
        // Hardware scans are enabled only by MAIN_SCANNER, not by the individual check
        // permissions. Detected barcodes go to the view model as events, and scanner errors go to
        // postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = onDetectedBarcode,
            onError = onError,
            enabled = isScannerGranted
        )

        UnaTheme {
            // Если пользователю недоступны персональные устройства, 
            // показываем блокирующую секцию
            if (isPersonalDeviceUnavailable) {
                // The early return leaves this empty state as the only content, so no bottom
                // navigation, tabs or scan button are composed.
                UnaEmptyState(
                    true,
                    modifier = Modifier.fillMaxSize(),
                    title = AnnotatedString(stringResource(R.string.features_home__personal_device_unavailable)),
                    icon = UnaTheme.icons.x24.una
                )
                return@UnaTheme
            }
            
            // Tab indices are enum ordinals. The entries list keeps enum order, so index
            // MAIN.ordinal maps to MAIN's screen, and each setter below picks the matching tab.
            BottomNavigation(
                initialActiveIndex = HomeScreenItems.MAIN.ordinal,
                entries = HomeScreenItems.entries.toList().map { it.screen }
            ) {
                val navigator = LocalBottomNavigator.currentOrThrow
                ScreenContent(
                    state = uiState,
                    isScannerGranted = isScannerGranted || isAnyScannerCheckGranted,
                    onMainClick = remember(navigator) {{ navigator.activeIndex = HomeScreenItems.MAIN.ordinal }},
                    onTasksClick = remember(navigator) {{ navigator.activeIndex = HomeScreenItems.TASKS.ordinal }},
                    onProcessesClick = remember(navigator) {{ navigator.activeIndex = HomeScreenItems.PROCESSES.ordinal }},
                    onStatisticsClick = remember(navigator) {{ navigator.activeIndex = HomeScreenItems.STATISTICS.ordinal }},
                    onScanButtonClick = remember(stackNavigator) {{
                        // isScannerGranted is a remembered constant, so keying this lambda on
                        // stackNavigator alone still reads the right flag.
                        if (isScannerGranted) {
                            stackNavigator.push(screenSmartScanner().withTransition(NodeTransition.SlideFromRightToLeft))
                        } else {
                            stackNavigator.showBottomSheetM3(ChecksBottomSheet())
                        }
                    }},
                    selectedHomeItemIndex = navigator.activeIndex,
                    screenContainer = {
                        navigator.BottomNavigationContainer {}
                    }
                )
            }
        }
    }
}

/**
 * Factory that exposes the home screen as a plain navigation node for callers that push or
 * register it.
 */
fun screenHome(): NavigationNode = HomeScreen()

/**
 * Запрашивает разрешение на уведомления
 *
 * @param activity Активность
 * @param onNonGrantedPermission Вызывается при отсутствии разрешения у пользователя
 */
@Composable
internal fun CheckNotificationPermission(
    activity: Activity,
    onNonGrantedPermission: () -> Unit,
) {
    // POST_NOTIFICATIONS is a runtime permission from API 33 (TIRAMISU) onward, so only there is a
    // system prompt shown.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        val permissionsRequestState = rememberPermissionRequestState(listOf(Manifest.permission.POST_NOTIFICATIONS))
        InitEffect {
            // The first callback forwards to onNonGrantedPermission. The second callback does
            // nothing, so a grant has no visible effect here.
            permissionsRequestState.requestPermissions(
                { onNonGrantedPermission() },
                { },
            )
        }
    } else {
        // До Android 13 разрешение не запрашивается, проверяется только включены ли уведомления
        InitEffect {
            // On older versions, notifications that the user disabled in system settings count as
            // not granted.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                onNonGrantedPermission()
            }
        }
    }
}

/**
 * Stateless layout of the home scaffold. The bottom bar has four tab items and an optional scan
 * button between Tasks and Processes, and the body shows whatever screenContainer composes.
 */
@Composable
internal fun ScreenContent(
    state: State<HomeUiState>,
    isScannerGranted: Boolean,
    onMainClick: () -> Unit,
    onTasksClick: () -> Unit,
    onProcessesClick: () -> Unit,
    onStatisticsClick: () -> Unit,
    onScanButtonClick: () -> Unit,
    selectedHomeItemIndex: Int,
    screenContainer: @Composable () -> Unit
) {
    // Reading through the State delegate here makes only this composable recompose when the task
    // counter changes.
    val uiState by state

    UnaScaffold(
        bottomBar = {
            UnaNavigationBar {
                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.MAIN.ordinal,
                    onClick = onMainClick,
                    icon = UnaTheme.icons.x24.home,
                    text = AnnotatedString("Главная")
                )
                // A counter of zero or less gives no badge; a counter of 5 shows the badge text
                // "5".
                val badgeText = when (uiState.tasksCounter > 0) {
                    true -> AnnotatedString(uiState.tasksCounter.toString())
                    false -> null
                }

                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.TASKS.ordinal,
                    onClick = onTasksClick,
                    icon = UnaTheme.icons.x24.listCheck,
                    text = AnnotatedString("Задачи"),
                    badgeText = badgeText
                )

                // The 4 dp spacers on both sides keep the button from touching the neighbouring
                // items.
                if (isScannerGranted) {
                    Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
                    UnaFloatingActionButton(
                        icon = UnaTheme.icons.x24.scanBarcodeRay,
                        modifier = Modifier,
                        elevation = FloatingActionButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            focusedElevation = 0.dp,
                            hoveredElevation = 0.dp,
                        ),
                        onClick = onScanButtonClick
                    )
                    Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
                }
                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.PROCESSES.ordinal,
                    onClick = onProcessesClick,
                    icon = UnaTheme.icons.x24.boxArrows,
                    text = AnnotatedString("Процессы")
                )
                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.STATISTICS.ordinal,
                    onClick = onStatisticsClick,
                    icon = UnaTheme.icons.x24.diagram,
                    text = AnnotatedString("Статистика")
                )
            }
        },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
        content = {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                screenContainer()
            }
        }
    )
}

/**
 * Renders the layout with a default state, the MAIN tab selected, the scan button visible, no-op
 * handlers and an empty tab body.
 */
@PreviewUiModes
@Composable
private fun HomeScreenPreview() = UnaTheme {
    ScreenContent(
        state = remember { mutableStateOf(HomeUiState()) },
        isScannerGranted = true,
        onMainClick = {},
        onTasksClick = {},
        onProcessesClick = {},
        onStatisticsClick = {},
        onScanButtonClick = {},
        selectedHomeItemIndex = HomeScreenItems.MAIN.ordinal,
        screenContainer = {}
    )
}
