/*
 * Renders the print-reports screen in Compose and turns user actions into component Intents (Back,
 * SendToPrint, ChoicePrinter, CheckedReport). The extension on PrintReportsComponent reads state
 * and the message host from the MVI screen scope and passes them to the stateless
 * PrintReportsContent. That function lays out a printer choice cell, a header and a checkbox list
 * of reports, with a print button in the bottom bar. When printing is available, an attention
 * banner is pinned to the bottom of the body, and its measured height is fed back as bottom
 * padding of the content column.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__print_reports
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__printer_settings_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__selected_documents_printed_in_two_copies
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__unknown_choice_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__what_print

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox.LegacyCheckboxList
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
public fun PrintReportsComponent.Content(modifier: Modifier = Modifier) {
    // Inside this lambda, uiState and messageHostState come from the screen scope, while
    // this@Content binds postIntent to the component itself, the extension receiver.
    ScreenMviComponentContent {
        PrintReportsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Holds no screen state of its own besides layout bookkeeping; every change is requested through
 * onIntent, and what is shown follows only the passed state.
 */
@Composable
public fun PrintReportsContent(
    state: PrintReportsComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (PrintReportsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__print_reports),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onIntent.invoke(PrintReportsComponent.Intent.Back)
                        },
                        content = { Icon(HaloIcons.X24.arrowBack) }
                    )
                }
            )
        },
        bottomBar = {
            BottomBar(
                enabled = state.isAvailablePrint,
                onPrintClick = {
                    onIntent.invoke(PrintReportsComponent.Intent.SendToPrint)
                }
            )
        },
        snackbarHost = { AuraMessageHost(hostState = messageHostState) }
    ) { paddingValues ->
        var bottomBarHeight by remember { mutableIntStateOf(0) }

        // bottomBarHeight, remembered above, is kept in pixels and starts at 0, so the column has
        // no extra padding until the banner is measured.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The same isAvailablePrint flag both shows this banner and enables the print button,
            // so the two always appear together.
            if (state.isAvailablePrint) {
                // onSizeChanged reports the banner height in pixels, and storing it recomposes the
                // column with new padding; for example, a 96 px banner at density 2 gives 48 dp of
                // bottom padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .onSizeChanged { bottomBarHeight = it.height }
                ) {
                    HaloBanner(
                        type = HaloBannerType.ATTENTION,
                        title = null,
                        description = stringResource(Res.string.features_acceptance__selected_documents_printed_in_two_copies)
                    )
                }
            } else {
                // Clearing the height when the banner is hidden removes the padding; without it
                // the last measured height would leave an empty gap at the bottom.
                bottomBarHeight = 0
            }

            // In a Box, later children draw over earlier ones, so this column would cover the
            // banner if the bottom padding did not keep them apart.
            Column(
                modifier = Modifier
                    .padding(bottom = with(LocalDensity.current) { bottomBarHeight.toDp() })
                    .fillMaxSize()
            ) {
                // A null currentPrinterName is shown as the localized unknown-choice title inside
                // ChoiceCell; tapping only asks the component to choose a printer.
                ChoiceCell(
                    modifier = Modifier
                        .background(HaloTheme.colors.surface)
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m6
                        ),
                    header = stringResource(Res.string.features_acceptance__printer_settings_title),
                    currentChoice = state.currentPrinterName,
                    onClick = {
                        onIntent.invoke(PrintReportsComponent.Intent.ChoicePrinter)
                    }
                )
                LegacyHeader(title = stringResource(Res.string.features_acceptance__what_print))
                // The remember key resets this local copy whenever state brings a different
                // incomingReports value; here it is never reassigned, so check marks change only
                // through new state.
                var incomingReportsState by remember(state.incomingReports) {
                    mutableStateOf(state.incomingReports)
                }
                Column(modifier = Modifier.background(HaloTheme.colors.surface)) {
                    // The new checked value passed to onCheckChange is ignored; the intent carries
                    // only the report id, leaving the component to decide the toggle.
                    LegacyCheckboxList(
                        items = incomingReportsState,
                        onCheckChange = { id, _ ->
                            onIntent.invoke(PrintReportsComponent.Intent.CheckedReport(id))
                        }
                    ) { item ->
                        Text(
                            text = item.name,
                            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}

/**
 * navigationBarsPadding keeps the button bar above the system navigation bar; the Row adds m8
 * spacing around the single button.
 */
@Composable
private fun BottomBar(
    enabled: Boolean,
    onPrintClick: () -> Unit,
) = HaloFixedButtonBar(
    modifier = Modifier.navigationBarsPadding(),
    containerColor = HaloTheme.colors.surface
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
    ) {
        // When enabled is false the button cannot be pressed, so SendToPrint is never posted while
        // printing is unavailable.
        HaloPrimarySmallButton(
            onClick = onPrintClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            enabled = enabled
        ) {
            Text(text = stringResource(Res.string.features_acceptance__print_reports))
        }
    }
}

/**
 * Shows a clickable two-line row, a header over the current choice, with a trailing chevron; a
 * null choice falls back to the localized unknown-choice title.
 */
@Composable
public fun ChoiceCell(
    header: String,
    currentChoice: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val unknownChoiceTitle = stringResource(Res.string.features_acceptance__unknown_choice_title)
    // The caller's modifier is applied after clickable, so its background and padding fall inside
    // the click area, while the fixed m4 vertical padding stays outside it and is neither
    // clickable nor covered by the caller's background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m4)
            .clickable(onClick = onClick)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the icon, so long text wraps
        // instead of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = header,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
            Text(
                text = (currentChoice ?: unknownChoiceTitle),
                modifier = Modifier.padding(top = HaloTheme.spacings.m1),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )
        }
        // The chevron is sized with the m8 spacing token rather than a fixed dp value.
        Icon(
            imageVector = HaloIcons.X24.chevron1Right,
            tint = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.size(HaloTheme.spacings.m8),
        )
    }
}
