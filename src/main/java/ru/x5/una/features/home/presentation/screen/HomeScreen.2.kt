package ru.x5.una.features.home.presentation.screen

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.home.presentation.screen.model.HomeUiState
import ru.x5.una.features.permission.rememberPermissionRequestState
import ru.x5.una.ui.components.appBar.UnaNavigationBar
import ru.x5.una.ui.components.appBar.UnaNavigationBarItem
import ru.x5.una.ui.components.button.UnaFloatingActionButton
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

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
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so it is
    // requested only on those versions.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        val permissionsRequestState = rememberPermissionRequestState(listOf(Manifest.permission.POST_NOTIFICATIONS))
        InitEffect {
            // The first callback reports the missing permission; the second does nothing.
            permissionsRequestState.requestPermissions(
                { onNonGrantedPermission() },
                { },
            )
        }
    } else {
        // До Android 13 разрешение не запрашивается, проверяется только включены ли уведомления
        InitEffect {
            // The activity is used only here, as the context for the notification check.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                onNonGrantedPermission()
            }
        }
    }
}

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
    // Reading the state through the delegate makes the bar recompose when the counter changes.
    val uiState by state

    UnaScaffold(
        bottomBar = {
            UnaNavigationBar {
                // Each item is selected by comparing the index with a HomeScreenItems ordinal, so
                // reordering that enum changes which item is highlighted.
                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.MAIN.ordinal,
                    onClick = onMainClick,
                    icon = UnaTheme.icons.x24.home,
                    title = AnnotatedString("Главная")
                )
                // The badge shows only for a positive counter; zero or a negative value gives null
                // and no badge. For example, a counter of 3 shows "3".
                val badgeText = when (uiState.tasksCounter > 0) {
                    true -> AnnotatedString(uiState.tasksCounter.toString())
                    false -> null
                }

                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.TASKS.ordinal,
                    onClick = onTasksClick,
                    icon = UnaTheme.icons.x24.listCheck,
                    title = AnnotatedString("Задачи"),
                    badgeText = badgeText
                )

                // The scan button appears only when the scanner is granted. It sits between Tasks
                // and Processes with a 4 dp spacer on each side; without the grant the four items
                // sit next to each other.
                if (isScannerGranted) {
                    Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
                    // All elevations are zero so the button stays flat inside the bar in every
                    // interaction state.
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
                    title = AnnotatedString("Процессы")
                )
                UnaNavigationBarItem(
                    selected = selectedHomeItemIndex == HomeScreenItems.STATISTICS.ordinal,
                    onClick = onStatisticsClick,
                    icon = UnaTheme.icons.x24.diagram,
                    title = AnnotatedString("Статистика")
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

@PreviewUiModes
@Composable
private fun HomeScreenPreview() = UnaTheme {
    // The preview shows the scan button and selects the main item.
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
