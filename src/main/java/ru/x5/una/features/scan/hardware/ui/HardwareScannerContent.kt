/*
 * Starts the hardware barcode scanner and lays out the scan screen around it. The screen has a
 * scaffold with transparent bars, a column with a top area and a bottom area, a help panel that
 * slides in from the top, and two fake hardware buttons pinned to the top corners. The sizes of
 * the buttons and the panel are computed once and reused, so the top area and the buttons share
 * one vertical reference. One piece of state, the help panel's visibility, is set by the top bar's
 * question button and cleared by the panel's close callback.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.color.transparent

/**
 * scannerEnabled only reaches the scanner's enabled flag, and the layout is built the same way
 * whatever its value. onNavigationButtonClick is only used by the default navigationIcon.
 */
@Composable
fun HardwareScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    onDetectedBarcode: (UiDetectedBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    title: AnnotatedString? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(
            onClick = onNavigationButtonClick
        ) {
            // The default navigation icon is an accent-tinted back arrow that calls
            // onNavigationButtonClick. A custom navigationIcon has to call that callback itself if
            // it still needs it.
            UnaTheme.icons.x24.arrowBack.Icon(
                tint = UnaTheme.colors.accent
            )
        }
    }
) {
    // The scanner is composed before and outside the Box, so it does not depend on the layout
    // below. Detections and errors are passed straight to the caller's callbacks.
    HardwareBarcodeScanner(
        onDetectedBarcode = onDetectedBarcode,
        onError = onError,
        enabled = scannerEnabled
    )

    // These remember calls have no keys, so the three sizes are computed once when this composable
    // enters composition and are not recomputed on later recompositions.
    val fakeButtonHeightDp = remember { getFakeButtonHeight() }
    val fakeButtonTopMarginDp = remember { getFakeButtonTopMargin() }
    val helpPanelHeight = remember { getHelpPanelHeight() }
    // The status bar height is read on every recomposition. It is added to the column's top
    // padding because the fake buttons also sit below the status bar through statusBarsPadding.
    val statusBarHeightDp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The help panel starts hidden.
    var visibleHardwareScanHelpPanel by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .background(UnaTheme.colors.backgroundLevel0)
    ) {
        // The scaffold fills the Box, and both bars have transparent colours so the Box's
        // backgroundLevel0 shows through behind them.
        UnaScaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                UnaTopAppBar(
                    title = title,
                    navigationIcon = navigationIcon,
                    actions = {
                        IconButton(
                            onClick = {
                                visibleHardwareScanHelpPanel = true
                            },
                            content = {
                                UnaTheme.icons.x24.questionOutlined.Icon(
                                    tint = UnaTheme.colors.accent
                                )
                            }
                        )
                    },
                    colors = UnaTopAppBarDefaults
                        .unaTopAppBarColors()
                        .copy(containerColor = UnaTheme.colors.transparent)
                )
            },
            bottomBar = {
                UnaBottomAppBar(
                    containerColor = UnaTheme.colors.transparent,
                    contentColor = UnaTheme.colors.transparent,
                    contentPadding = PaddingValues(0.dp),
                    content = bottomBarContent
                )
            },
            snackbarHost = messageHost,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = statusBarHeightDp + fakeButtonTopMarginDp + 14.dp,
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = paddingValues.calculateBottomPadding()
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The column's top padding ignores the scaffold's top inset and uses status
                    // bar + fakeButtonTopMarginDp + 14dp instead. The buttons start at status bar
                    // + fakeButtonTopMarginDp, so this area begins 14dp below their top edge and
                    // is as tall as a button. For example, with a 24dp status bar and a 40dp
                    // margin, the buttons start at 64dp and this area starts at 78dp. The
                    // horizontal padding of 24dp plus dp8 applies on each side.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(fakeButtonHeightDp)
                            .padding(
                                horizontal = 24.dp + UnaTheme.dimens.offset.dp8,
                            ),
                        content = topAreaContent
                    )
                    // weight(1f) gives this area all the height left after the top area and the
                    // dp16 gap, down to the scaffold's bottom inset above the bottom bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = UnaTheme.dimens.offset.dp16)
                            .weight(1f),
                        content = bottomAreaContent
                    )
                }
            }
        )

        // The panel is drawn after the scaffold, so it covers it. It slides down from one full
        // panel height above its final position, and on close it slides back up while fading.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = visibleHardwareScanHelpPanel,
            enter = slideInVertically(
                initialOffsetY = { -it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { -it }
            ) + fadeOut()
        ) {
            // The panel's height comes from the value remembered once above.
            HardwareScannerHelpPanel(
                onClose = {
                    visibleHardwareScanHelpPanel = false
                },
                panelHeight = helpPanelHeight
            )
        }

        // The buttons are drawn last, so they sit above both the scaffold and the help panel. The
        // left and right buttons differ only in alignment and isLeftButton.
        FakeHardwareButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(top = fakeButtonTopMarginDp),
            buttonHeight = fakeButtonHeightDp,
            isLeftButton = true,
        )

        FakeHardwareButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = fakeButtonTopMarginDp),
            buttonHeight = fakeButtonHeightDp,
            isLeftButton = false,
        )
    }
}
