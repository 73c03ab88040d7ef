/*
 * Builds a hardware-scanner screen. It starts barcode scanning through HardwareBarcodeScanner and
 * lays out caller-supplied top and bottom areas inside a scaffold with transparent bars. It also
 * draws two fake hardware buttons in the top corners. The column's top inset comes from the
 * status-bar height and the fake buttons' top margin, so the caller's top area begins just below
 * where those buttons start. One remembered flag links the info action in the top bar to a help
 * panel that slides in from the top and closes through the panel's own close callback.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.material3.Icon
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
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.icons.x24.Info
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Callers supply the content slots and the three callbacks. The default navigation icon is a close
 * button that calls onNavigationButtonClick, so passing a custom navigationIcon also drops that
 * default wiring.
 */
@Composable
fun HardwareScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable (RowScope.() -> Unit),
    onDetectedBarcode: (UiBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    title: AnnotatedString? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(onNavigationButtonClick) {
            UnaIcons.x24.Close.Icon(contentDescription = "Назад")
        }
    },
) {
    // Called before any layout, so scanning runs alongside the UI. scannerEnabled is passed
    // through unchanged, which turns scanning on or off without removing this content.
    HardwareBarcodeScanner(onDetectedBarcode, onError, scannerEnabled)

    // These sizes are remembered with no keys, so each helper runs once when the content enters
    // composition and later recompositions reuse the first values.
    val buttonHeight = remember { getFakeButtonHeight() }
    val buttonTopMargin = remember { getFakeButtonTopMargin() }
    val panelHeight = remember { getHelpPanelHeight() }

    // Read on every recomposition, unlike the remembered sizes, so it follows changes to the
    // status-bar inset.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Set to true only by the info button and to false only by the help panel's onClose. remember
    // keeps it across recompositions but not after the screen leaves composition.
    var visibleHardwareScanHelpPanel by remember { mutableStateOf(false) }

    // Children of this Box are stacked in declaration order, so the help panel and then the fake
    // buttons are drawn over the scaffold.
    Box(
        modifier = modifier
            .background(UnaTheme.colors.backgroundLevel0),
    ) {
        UnaScaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                UnaTopAppBar(
                    title = title,
                    navigationIcon = navigationIcon,
                    actions = {
                        IconButton(
                            onClick = { visibleHardwareScanHelpPanel = true },
                        ) {
                            Icon(
                                imageVector = UnaIcons.x24.Info,
                                contentDescription = "about",
                            )
                        }
                    },
                    colors = UnaTopAppBarDefaults.unaTopAppBarColors()
                        .copy(containerColor = UnaTheme.colors.transparent),
                )
            },
            bottomBar = {
                UnaBottomAppBar(
                    containerColor = UnaTheme.colors.transparent,
                    content = bottomBarContent,
                )
            },
            snackbarHost = messageHost,
        ) { paddingValues ->

            val start = paddingValues.calculateStartPadding(LocalLayoutDirection.current)
            // отступ под статус-бар и фейковые кнопки
            val top = statusBarHeight + buttonTopMargin + 14.dp
            // Start and end use the current layout direction, so they swap sides in right-to-left
            // layouts. The scaffold's own top padding is not used here.
            val end = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
            val bottom = paddingValues.calculateBottomPadding()

            // For example, a 24dp status bar and a 40dp button margin give a top padding of 24 +
            // 40 + 14 = 78dp. The fake buttons start at 24 + 40 = 64dp, so the column begins 14dp
            // below their top edge.
            Column(
                modifier = Modifier
                    .padding(PaddingValues(start = start, top = top, end = end, bottom = bottom))
                    .fillMaxSize(),
            ) {
                // This area is fixed to the fake buttons' height and inset horizontally by 24dp
                // plus the theme's dp8 on each side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = buttonHeight)
                        .padding(horizontal = 24.dp + UnaTheme.dimens.dp8),
                ) {
                    topAreaContent()
                }

                // weight(1f) gives bottomAreaContent all the height left in the column after the
                // top area and the 16dp gap.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnaTheme.dimens.dp16)
                        .weight(1f),
                ) {
                    bottomAreaContent()
                }
            }
        }

        // The lambda receives the panel's full height, so -it starts the panel entirely above its
        // final TopCenter position. The exit animation mirrors this slide and adds a fade.
        val transition = slideInVertically { -it }
        AnimatedVisibility(
            visible = visibleHardwareScanHelpPanel,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = transition,
            exit = slideOutVertically { -it } + fadeOut(),
        ) {
            // Closing the panel clears the flag, which plays the exit animation. panelHeight is
            // the value remembered when the content entered composition.
            HardwareScannerHelpPanel(
                onClose = {
                    visibleHardwareScanHelpPanel = false
                },
                panelHeight = panelHeight,
            )
        }

        // левая кнопка сканирования
        FakeHardwareButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(top = buttonTopMargin),
            buttonHeight = buttonHeight,
            isLeftButton = true,
        )

        // правая кнопка сканирования
        FakeHardwareButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = buttonTopMargin),
            buttonHeight = buttonHeight,
            isLeftButton = false,
        )
    }
}
