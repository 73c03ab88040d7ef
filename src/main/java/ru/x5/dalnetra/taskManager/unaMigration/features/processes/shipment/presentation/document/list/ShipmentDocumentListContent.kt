/*
 * Renders the shipment document list screen in Compose from the component's state, sending card
 * taps back as intents and back navigation as a route. The public Content extension binds the
 * component's ui state, intent and route callbacks and message host to a private stateless
 * composable. That composable wraps a Scaffold in a loader driven by the loading flag. Inside, it
 * shows either a counted header and divided document cards in a lazy column, or a centred
 * empty-state message when there are no documents.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.documents_counter
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__no_shipment_documents
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__product_shipment

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.ShipmentDocumentCard
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent.State

/**
 * Entry point called on the component itself; the member references hand its postIntent and route
 * methods down, so the inner composables never see the component.
 */
@Composable
fun ShipmentDocumentListComponent.Content() {
    ScreenMviComponentContent(this) {
        // Reading uiState.value here makes this block recompose whenever the component publishes a
        // new State.
        ShipmentDocumentListComponentContent(
            uiState = uiState.value,
            onIntent = this@Content::postIntent,
            onRoute = this@Content::route,
            messageHostState = messageHostState,
        )
    }
}

/**
 * Stateless: everything comes in through parameters, so it can be driven by any State value and
 * callbacks.
 */
@Composable
private fun ShipmentDocumentListComponentContent(
    uiState: State,
    onIntent: (Intent) -> Unit,
    onRoute: (Route) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    // Shows the loader while isLoading is true; the screen content is passed as its child.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
    ) {
        LegacyFullScreenLoader(
            visible = false,
        ) {
            // navigationBarsPadding keeps the Scaffold above the system navigation bar, and the
            // snackbar slot hosts the component's messages.
            Scaffold(
                modifier = Modifier.navigationBarsPadding(),
                topBar = {
                    TopBar(onRoute = onRoute)
                },
                snackbarHost = {
                    AuraMessageHost(
                        hostState = messageHostState,
                    )
                },
            ) { paddingValues ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) {
                    // The header is added only when there is at least one document, so an empty
                    // list shows no "0 documents" title.
                    if (uiState.documents.isNotEmpty()) {
                        // A fixed key keeps the header's identity stable across recompositions
                        // while the document items change.
                        item(
                            key = DOCUMENTS_HEADER_KEY,
                        ) {
                            // The count is passed twice: once to pick the plural form and once as
                            // the format argument, so 3 documents selects the form for 3 and
                            // substitutes "3" into it.
                            LegacyHeader(
                                title = pluralStringResource(
                                    Res.plurals.documents_counter,
                                    uiState.documents.size,
                                    uiState.documents.size,
                                ),
                                modifier = Modifier.fillParentMaxWidth(),
                            )
                        }
                    }
                    // One item per document, each a card followed by an optional divider inside a
                    // Column.
                    items(
                        items = uiState.documents,
                    ) { item ->
                        Column {
                            // Tapping a card posts a DocumentClick intent with that document's id;
                            // the component decides what happens next.
                            ShipmentDocumentCard(
                                document = item,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = { onIntent(Intent.DocumentClick(item.id)) },
                            )
                            // Dividers go between cards only. The check uses equality against the
                            // last document, so with documents A, B, C, dividers follow A and B
                            // but not C, and any document equal to the last one also gets none.
                            if (uiState.documents.lastOrNull() != item) {
                                LegacyContentDivider()
                            }
                        }
                    }
                }
                // With no documents the lazy column is empty, and this Box fills the same padded
                // area to centre the empty-state message.
                if (uiState.documents.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Transparent background lets the empty state sit on the Scaffold's own
                        // background.
                        LegacyListEmptyState(
                            text = stringResource(Res.string.features_shipment__no_shipment_documents),
                            icon = HaloIcons.X24.document,
                            backgroundColor = HaloTheme.colors.transparent,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top bar with the shipment title and a single back button.
 */
@Composable
private fun TopBar(
    onRoute: (Route) -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_shipment__product_shipment),
        navigationIcon = {
            HaloIconButton(
                onClick = {
                    onRoute(Route.Back)
                },
            ) {
                // The icon carries no content description of its own.
                Icon(
                    imageVector = HaloIcons.X24.chevronLeft,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Key shared only by the list header item.
 */
private const val DOCUMENTS_HEADER_KEY = "documents_header"
