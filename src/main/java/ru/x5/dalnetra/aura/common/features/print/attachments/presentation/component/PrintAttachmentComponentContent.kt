/*
 * Shows a screen for choosing a printer and printing one attachment, driven by the state and
 * intents of PrintAttachmentsComponent. The Content extension connects the component's uiState,
 * message host and intents to the stateless PrintAttachmentComponentContent. That function keeps
 * the printer the user picks in local Compose state and hands it to the caller only when the print
 * button is tapped. The screen has a top bar with back navigation and a list showing the
 * attachment first, then one selectable row per printer name. A bottom bar holds the print button,
 * which is enabled only once a printer is chosen.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments__print
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources.features_print_attachments__title
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Reads uiState.value inside ScreenMviComponentContent, so this recomposes whenever the component
 * publishes a new state. A back tap is posted as the BackClick intent. A print tap is posted as
 * PrintClick, carrying the printer name the user picked on screen rather than the one held in
 * state.
 */
@Deprecated("")
@Composable
fun PrintAttachmentsComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        PrintAttachmentComponentContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onBackClick = { this@Content.postIntent(PrintAttachmentsComponent.Intent.BackClick) },
            onPrintClick = { selectedPrinterName: String ->
                this@Content.postIntent(PrintAttachmentsComponent.Intent.PrintClick(printerName = selectedPrinterName))
            },
            modifier = modifier,
        )
    }
}

/**
 * Takes all data and callbacks as parameters. The only thing it owns is the user's printer choice,
 * which goes nowhere until the print button is tapped.
 */
@Deprecated("")
@Composable
internal fun PrintAttachmentComponentContent(
    state: PrintAttachmentsComponent.State,
    messageHostState: AuraMessageHostState,
    onBackClick: () -> Unit,
    onPrintClick: (selectedPrinterName: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local selection is reset whenever the state brings a different selected printer
    var selectedPrinterName by remember(state.selectedPrinter) { mutableStateOf(state.selectedPrinter) }
    // The whole Scaffold is passed as the content of LegacyFullScreenLoader, with state.isLoading
    // controlling its visible flag.
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        // The print button is enabled only while a printer is selected. The ?.let guard also turns
        // a click with a null selection into a no-op. For example, if state.selectedPrinter is
        // null and no row has been tapped, the button is disabled and nothing is posted.
        Scaffold(
            modifier = modifier,
            topBar = { TopBar(onBackClick) },
            bottomBar = {
                BottomBar(
                    isEnabled = selectedPrinterName != null,
                    onPrintClick = {
                        selectedPrinterName?.let { onPrintClick(it) }
                    },
                )
            },
            snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            },
            containerColor = HaloTheme.colors.surfaceContainerLow,
            content = { paddingValues: PaddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                ) {
                    // Remembered inside the content lambda, so the list's scroll position survives
                    // recompositions of this screen.
                    val listState = rememberLazyListState()

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // The first list item shows the attachment at a fixed height of
                        // ListItemMinHeight (64.dp). The bottom padding comes before background,
                        // so the m8 gap below the row shows the Scaffold's surfaceContainerLow
                        // colour. The horizontal padding comes after background, so it only
                        // indents the content inside the surface.
                        item {
                            Box(
                                modifier = Modifier
                                    .padding(bottom = HaloTheme.spacings.m8)
                                    .fillMaxWidth()
                                    .height(ListItemMinHeight)
                                    .background(color = HaloTheme.colors.surface)
                                    .padding(horizontal = HaloTheme.spacings.m8),
                            ) {
                                // UiAttachmentItemData is built from positional arguments. The
                                // order of the params fields must match its constructor.
                                LegacyAttachmentItem(
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    data = UiAttachmentItemData(
                                        state.params.attachmentId,
                                        state.params.fileName,
                                        state.params.path,
                                        state.params.url,
                                        state.params.mimeType,
                                        state.params.type,
                                    ),
                                )
                            }
                        }
                        // Printers are plain strings, matched against the selection by equality,
                        // and the index is ignored. If two rows have the same name, both are
                        // highlighted and both post the same name.
                        itemsIndexed(items = state.printers) { _, printer: String ->
                            val color by animateColorAsState(
                                when (selectedPrinterName) {
                                    // The row whose name equals selectedPrinterName fades to
                                    // primaryContainer, and every other row fades back to surface.
                                    // For example, with rows "A" and "B" and "B" selected, "A"
                                    // animates to surface and "B" to primaryContainer.
                                    printer -> HaloTheme.colors.primaryContainer
                                    else -> HaloTheme.colors.surface
                                },
                            )
                            // clickable is placed before padding, so the whole row, padding
                            // included, is the tap target. A tap only replaces the local
                            // selection, and tapping the selected row again leaves it selected.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(color = color)
                                    .clickable { selectedPrinterName = printer }
                                    .padding(
                                        horizontal = HaloTheme.spacings.m8,
                                        vertical = HaloTheme.spacings.m12,
                                    ),
                                verticalArrangement = Arrangement.spacedBy(
                                    space = HaloTheme.spacings.m8,
                                    alignment = Alignment.CenterVertically,
                                ),
                            ) {
                                Text(
                                    text = printer,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * Shows the title string resource, plus a back arrow that calls onBackClick. The arrow's icon has
 * a null contentDescription.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_print_attachments__title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = {
                    androidx.compose.material3.Icon(
                        imageVector = HaloIcons.X24.arrowLeft,
                        contentDescription = null,
                    )
                },
            )
        },
    )
}

/**
 * Holds a single print button. Its weight of 1f makes it fill the width of the bar, and whether it
 * is enabled is decided entirely by the caller.
 */
@Composable
private fun BottomBar(
    isEnabled: Boolean,
    onPrintClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
    ) {
        HaloPrimarySmallButton(
            modifier = Modifier.weight(1f),
            onClick = onPrintClick,
            content = {
                Text(
                    text = stringResource(Res.string.features_print_attachments__print),
                )
            },
            enabled = isEnabled,
        )
    }
}

/**
 * Used as the exact height of the attachment row, not as a minimum.
 */
private val ListItemMinHeight = 64.dp
private val Icon = 24.dp
private val ToolbarTitle = 72.dp
