package ru.x5.una.features.home.presentation.v2

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.NotificationManagerCompat
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.home.presentation.R
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiState
import ru.x5.una.features.main.presentation.v2.screenMainV2
import ru.x5.una.features.permission.rememberPermissionRequestState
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
import ru.x5.una.ui.icons.x24.listChecklist
import ru.x5.una.ui.icons.x24.printer
import ru.x5.una.ui.icons.x24.scannerBarcodeRay
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

private const val WRS_PACKAGE_NAME = "ru.x5.wrs2"

/**
 * This is the largest count shown as a number. A count of 100 or more is replaced by
 * MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW.
 */
private const val MAX_PRINT_QUEUE_ITEMS_OUTPUT = 99

private const val MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW = "99+"

fun screenHomeV2(): NavigationNode {
    return HomeV2Screen()
}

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
        UnaSegmentButtons(
            elevation = UnaThemeV2.elevations.overlay,
        ) {
            UnaSegmentButton(
                checked = selectedHomeItemIndex == HomeV2ScreenItems.MAIN.ordinal,
                onClick = onMainClick,
            ) {
                Text(text = stringResource(R.string.home_v2_main))
            }
            UnaSegmentButton(
                checked = selectedHomeItemIndex == HomeV2ScreenItems.STATISTICS.ordinal,
                onClick = onStatisticsClick,
            ) {
                Text(text = stringResource(R.string.home_v2_statistics))
            }
        }

        // Takes up the remaining width so the action buttons sit at the trailing edge after the
        // segment buttons.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
            verticalAlignment = Alignment.Bottom
        ) {
            // The printer badge appears only for a positive queue count and never in
            // statistics-only mode. For example, 0 hides it, 99 shows "99", and 150 shows "99+".
            if (printQueueItemsCountState.value > 0 && !onlyStatistics) {
                val printersButtonCounter = printQueueItemsCountState.value
                UnaFloatingActionButtonBadge(
                    text = AnnotatedString(
                        if (printersButtonCounter > MAX_PRINT_QUEUE_ITEMS_OUTPUT) {
                            MAX_PRINT_QUEUE_ITEMS_OUTPUT_SHOW
                        } else {
                            printersButtonCounter.toString()
                        }
                    )
                ) {
                    UnaFloatingActionSmallButton(
                        imageVector = UnaIcons.x24.printer,
                        onClick = onPrinterClick,
                        colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
                    )
                }
            }
            // Like the printer and scanner buttons, this one is hidden whenever onlyStatistics is
            // true, whatever its availability flag says.
            if (isRequestsButtonAvailable && !onlyStatistics) {
                UnaFloatingActionButton(
                    imageVector = UnaIcons.x24.listChecklist,
                    onClick = onRequestsButtonClick,
                    colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
                )
            }

            if (isScannerButtonAvailable && !onlyStatistics) {
                UnaFloatingActionButton(
                    imageVector = UnaIcons.x24.scannerBarcodeRay,
                    onClick = onScannerClick,
                )
            }
        }
    }
}

@Composable
internal fun CheckNotificationPermission(
    activity: Activity,
    onNonGrantedPermission: () -> Unit
) {
    // POST_NOTIFICATIONS only exists as a runtime permission from API 33. Older versions have
    // nothing to request, so they only check whether notifications are turned on for the app.
    if (Build.VERSION.SDK_INT >= 33) {
        val postNotificationsPermissionRequestState = rememberPermissionRequestState(
            permissions = listOf(POST_NOTIFICATIONS)
        )
        // Keyed on the request state and the callback, so InitEffect gets the same lambda instance
        // across recompositions and a new one only when a key changes.
        val notificationsPermissionRequest = remember(
            postNotificationsPermissionRequestState,
            onNonGrantedPermission
        ) {
            {
                // Only the first callback reacts and forwards to onNonGrantedPermission. The
                // second is intentionally a no-op.
                postNotificationsPermissionRequestState.requestPermissions(
                    { onNonGrantedPermission() },
                    {},
                )
            }
        }
        InitEffect(notificationsPermissionRequest)
    } else {
        // Keyed on activity and the callback for the same reason as the API 33 branch.
        val notificationsPermissionRequest = remember(
            activity,
            onNonGrantedPermission
        ) {
            {
                val notificationManagerCompat = NotificationManagerCompat.from(activity)
                // This is the app-level notification switch, not a runtime permission. A disabled
                // state is reported through the same callback as a denied request.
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
 * The when covers every enum value, so adding an item to HomeV2ScreenItems requires a branch here.
 */
internal fun HomeV2ScreenItems.resolveScreen(): NavigationNode = when (this) {
    HomeV2ScreenItems.MAIN -> screenMainV2()
    HomeV2ScreenItems.STATISTICS -> screenStatisticsHome()
}
