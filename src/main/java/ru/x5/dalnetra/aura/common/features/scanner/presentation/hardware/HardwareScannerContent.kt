/*
 * Lays out a full-screen hardware scanner screen: a black Scaffold with a transparent top bar and
 * a transparent bottom button bar, whose body is split into a top strip and a weighted bottom area
 * supplied by the caller. Device-specific sizes are read once from the injected AuraDevice and
 * shared by the body padding, the top strip, the help panel and two FakeHardwareButton overlays.
 * The help button in the top bar sets local state that slides the help panel down from the top
 * edge, and the panel's onClose hides it again. The panel and the fake buttons are drawn after the
 * Scaffold inside one Box, so they paint over it.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.getTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * topAreaContent fills a strip as tall as the fake buttons, and bottomAreaContent gets all
 * remaining height. onNavigationButtonClick is used only by the default navigationIcon, so a
 * caller that replaces navigationIcon must wire its own click. topBarActionsContent, when given,
 * renders before the built-in help button.
 */
@Composable
internal fun HardwareScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit = { },
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable (RowScope.() -> Unit),
    onNavigationButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(
            modifier = Modifier.testTag("HardwareScannerContent_BackButton"),
            onClick = onNavigationButtonClick
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад",
                tint = HaloTheme.colors.onPrimary
            )
        }
    },
    topBarActionsContent: (@Composable RowScope.() -> Unit)? = null
) {
    // Получаем размеры fake-кнопок для данного устройства
    val auraDevice: AuraDevice = koinInject()
    // remember has no keys, so the terminal device and the sizes derived from it are computed once
    // while this composable stays in composition.
    val terminalDevice = remember { auraDevice.getTerminalDevice() }
    val fakeButtonHeight = remember { getFakeButtonHeight(terminalDevice) }
    val fakeButtonTopMargin = remember { getFakeButtonTopMargin(terminalDevice) }
    val helpPanelHeight = remember { getHelpPanelHeight(terminalDevice) }

    // Not remembered, so it follows inset changes on recomposition. It replaces the Scaffold's own
    // top padding in the body, because content runs behind the status bar. For example, a 24dp
    // status bar and an 8dp fake-button margin give 24 + 8 + 14 = 46dp of top padding.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // The help button sets this to true and the panel's onClose sets it to false. Plain remember
    // means it resets if the composable leaves composition.
    var visibleHardwareScanHelpPanel by remember { mutableStateOf(value = false) }

    //<editor-fold desc="UI">
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The top and bottom bars use transparent containers, so this black container shows
        // through behind them.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HaloTopBar(
                    navigationIcon = navigationIcon,
                    content = { if (title != null) Text(title, color = HaloTheme.colors.onPrimary) },
                    actions = {
                        topBarActionsContent?.invoke(this)
                        IconButton(
                            modifier = Modifier.testTag("HardwareScannerContent_HelpButton"),
                            onClick = { visibleHardwareScanHelpPanel = true }
                        ) { Icon(imageVector = Icons.Default.HelpOutline, contentDescription = "Помощь") }
                    },
                    colors = HaloTopBarDefaults.colors()
                        .copy(container = HaloTheme.colors.transparent)
                )
            },
            bottomBar = {
                HaloFixedButtonBar(containerColor = HaloTheme.colors.transparent) {
                    // Called inside the bar's content lambda, which supplies the RowScope receiver
                    // that bottomBarContent requires.
                    bottomBarContent()
                }
            },
            snackbarHost = messageHost,
            containerColor = Color.Black

        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            // дополнительное расстояние от статус-бара, учитывая , что контент уезжает за его спину
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = statusBarHeight + fakeButtonTopMargin + 14.dp,
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = paddingValues.calculateBottomPadding()
                        )
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Верхняя область высотой с fake-кнопку
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(fakeButtonHeight)
                        .padding(horizontal = 24.dp + HaloTheme.spacings.m4)
                ) {
                    // The strip is inset by 24dp plus m4 from each side, which keeps its content
                    // away from the corner fake buttons drawn over it.
                    topAreaContent()
                }
                // The top padding is applied before weight(1f), so the m8 gap is taken out of the
                // remaining height rather than added to it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Нижняя область отступает на m8 от верхней
                        .padding(top = HaloTheme.spacings.m8)
                        .weight(1f)
                ) {
                    // Runs in a BoxScope that fills the remaining width and height of the column.
                    bottomAreaContent()
                }
            }
        }

        // Tooltip поверх контента
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopCenter),
            visible = visibleHardwareScanHelpPanel,
            enter = slideInVertically(initialOffsetY = { -it }),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
            content = {
                HardwareScannerHelpPanel(
                    onClose = { visibleHardwareScanHelpPanel = false },
                    panelHeight = helpPanelHeight
                )
            }
        )

        // Fake hardware buttons overlay
        FakeHardwareButton(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .statusBarsPadding()
                .padding(top = fakeButtonTopMargin),
            buttonHeight = fakeButtonHeight,
            isLeftButton = true
        )

        // Mirrors the left button at the top end with the same height and top margin, and differs
        // only in isLeftButton.
        FakeHardwareButton(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = fakeButtonTopMargin),
            buttonHeight = fakeButtonHeight,
            isLeftButton = false
        )
    }
    //</editor-fold>
}
