/*
 * Renders a screen for picking one shipment recipient from a list and turns every user action into
 * an intent for the component. Content reads the component's observed state and passes it, the
 * intent sink and the message host to a stateless composable. That composable draws a scaffold
 * with a searchable top bar, a lazy list of recipient cards and, drawn over the list, a
 * placeholder chosen by the list data state. The search field's open flag is kept locally in the
 * top bar, while the query itself lives in component state and comes back through uiState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__name_or_number
import androidx.compose.material3.Text
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__empty_supplier_list
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__nothing_found
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recipients_loading_error
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__try_again
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__list_loading
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__select_supplier

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.error
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.ShipmentRecipientCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRecipientCardData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.UiRecipientListItem

@Composable
fun ShipmentRecipientSelectorComponent.Content() = ScreenMviComponentContent(this) {
    // Reading through the delegate makes this block recompose whenever the component publishes a
    // new State.
    val uiState: ShipmentRecipientSelectorComponent.State by uiState

    ShipmentRecipientSelectorContent(
        uiState = uiState,
        onIntent = ::postIntent,
        messageHostState = messageHostState,
    )
}

/**
 * Holds no state of its own except the scroll position, so everything shown is derived from
 * uiState and every interaction leaves only through onIntent.
 */
@Composable
private fun ShipmentRecipientSelectorContent(
    uiState: ShipmentRecipientSelectorComponent.State,
    onIntent: (ShipmentRecipientSelectorComponent.Intent) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    val supplierListData = uiState.shipmentRecipientListData
    // Only Success carries recipients; Init and Error both yield an empty list, so the list draws
    // no rows and the placeholder below is the only content in those states.
    val shipmentRecipients =
        (supplierListData as? ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Success)
            ?.recipients
            .orEmpty()

    // The bottom bar is empty; navigationBarsPadding keeps the whole scaffold, snackbar host
    // included, above the system navigation bar.
    Scaffold(
        topBar = {
            TopBar(
                query = uiState.searchQuery.orEmpty(),
                shipmentRecipients = shipmentRecipients,
                onIntent = onIntent,
            )
        },
        bottomBar = {},
        snackbarHost = { AuraMessageHost(messageHostState) },
        modifier = Modifier.navigationBarsPadding()
    ) { innerPadding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(HaloTheme.colors.background)
        ) {
            // Remembered here so the scroll position survives recompositions caused by new search
            // results or selection changes.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(top = HaloTheme.spacings.m4),
            ) {
                // Keys are RECIPIENT_ plus the recipient id, so ids must be unique within one
                // list, because LazyColumn rejects duplicate keys. A tap sends RecipientSelected
                // with that id and leaves the selection logic to the component.
                itemsIndexed(
                    shipmentRecipients,
                    key = { _, item -> "$RECIPIENT_PREFIX${item.recipient.id}" }
                ) { _, item ->
                    RecipientListItem(
                        data = item,
                        onClick = { onIntent(ShipmentRecipientSelectorComponent.Intent.RecipientSelected(item.recipient.id)) },
                        searchQuery = uiState.searchQuery,
                    )
                }
            }

            // Each branch draws after the LazyColumn inside the same Box, so its placeholder fills
            // the area on top of the, then empty, list.
            when (supplierListData) {
                is ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Success -> {
                    // A non-empty Success shows nothing extra. For an empty one the text depends
                    // on the query: a null or empty query shows the empty-list message, while a
                    // query such as "abc" that matched no rows shows the nothing-found message.
                    if (shipmentRecipients.isEmpty()) {
                        LegacyListEmptyState(
                            text = stringResource(
                                if (uiState.searchQuery.isNullOrEmpty()) {
                                    Res.string.features_shipmen_requests__empty_supplier_list
                                } else {
                                    Res.string.features_shipmen_requests__nothing_found
                                }
                            ),
                            icon = HaloIcons.X24.search,
                            iconColor = HaloTheme.colors.onSurfaceVariant,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                // Offers a button that sends Retry; what is reloaded is decided by the component.
                ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Error -> {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_shipmen_requests__recipients_loading_error),
                        icon = HaloIcons.X24.error,
                        iconColor = HaloTheme.colors.error,
                        modifier = Modifier.fillMaxSize(),
                        buttonText = stringResource(Res.string.features_shipmen_requests__try_again),
                        onButtonClick = { onIntent(ShipmentRecipientSelectorComponent.Intent.Retry) }
                    )
                }

                // The initial state shows only the loading text, with no icon and no button.
                ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Init -> {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_shipmen_requests__list_loading),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            // Checked apart from the list data, so the bar can appear over a filled list, an empty
            // one, an error or the initial text; being drawn last puts it on top at the Box's
            // upper edge.
            if (uiState.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
private fun TopBar(
    query: String,
    shipmentRecipients: List<UiRecipientListItem>,
    onIntent: (ShipmentRecipientSelectorComponent.Intent) -> Unit,
) {
    // Saved across configuration changes but never sent to the component, so the component does
    // not know whether the search field is open.
    var isShowExtension by rememberSaveable { mutableStateOf(false) }

    HaloTopBar(
        title = stringResource(Res.string.features_shipmen_requests__select_supplier),
        navigationIcon = {
            IconButton(
                onClick = {
                    if (isShowExtension) {
                        // While the search field is open, the back arrow only closes it; unlike
                        // onClose below it sends no Search intent, so the current query stays
                        // applied to the list.
                        isShowExtension = false
                    } else {
                        // With the field closed, back navigation is left to the component.
                        onIntent(ShipmentRecipientSelectorComponent.Intent.BackClick)
                    }
                }
            ) { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Hidden while the list is empty and no query is applied. Once the search field is
                // open it stays open even if the query filters every row out, because only this
                // button opens it.
                if (shipmentRecipients.isNotEmpty() || query.isNotEmpty()) {
                    // Opening the field sends no intent; searching starts only once the user
                    // types.
                    IconButton(onClick = { isShowExtension = true }) {
                        Icon(imageVector = HaloIcons.X24.search, contentDescription = null)
                    }
                }
            }
        },
        extension = {
            HaloTopBarSearchExtension(
                input = query,
                onInputChange = { onIntent(ShipmentRecipientSelectorComponent.Intent.Search(it)) },
                onClose = {
                    isShowExtension = false
                    onIntent(ShipmentRecipientSelectorComponent.Intent.Search(null))
                },
                placeholder = { Text(text = stringResource(Res.string.features_shipmen_requests__name_or_number)) }
            )
        },
        showExtension = isShowExtension
    )
}

@Composable
private fun RecipientListItem(
    data: UiRecipientListItem,
    onClick: () -> Unit,
    searchQuery: String?,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when the item or the query changes by equality, so recompositions of the list
    // do not allocate new card data for unchanged rows; a null query becomes an empty
    // searchString.
    val cardData = remember(data, searchQuery) {

        UiShipmentRecipientCardData(
            id = data.recipient.id,
            name = data.recipient.name,
            internal = data.recipient.isInternal,
            recyclable = data.recipient.isRecyclable,
            returnsNotPermitted = data.recipient.returnsNotPermitted,
            selected = data.selected,
            searchString = searchQuery.orEmpty(),
        )
    }
    // The background and clickable come before both paddings, so the surface colour and the tap
    // area cover the padding as well as the card content.
    ShipmentRecipientCard(
        data = cardData,
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .clickable(onClick = { onClick() })
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6, bottom = HaloTheme.spacings.m6),
    )
}

/**
 * Added in front of recipient ids to build the LazyColumn item keys.
 */
private const val RECIPIENT_PREFIX = "RECIPIENT_"
