/*
 * Draws the capex store selector as a full-height modal bottom sheet bound to the component's MVI
 * state. Content picks a body for each of the four states: a searchable list, a spinner, an empty
 * message, or an error with retry. StoresContent receives only the state and two callbacks, sends
 * each query change and each store tap up as intents, and marks the selected store by colour. The
 * list shown is whatever the state holds.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__did_not_found_stores_by_your_request
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__failed_to_load_stores_list
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__select_store
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__stores_list_is_empty
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.store.storeCardMinHeight
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * The store picker sheet: a search field over the store list; a tap selects the store, closing the
 * sheet dismisses it.
 */
@Composable
internal fun StoreSelectorComponent.Content(modifier: Modifier = Modifier) {
    // uiState is read inside this scope, so the sheet recomposes whenever the component's state
    // changes.
    MviComponentContent {
        val state = uiState.value
        // skipPartiallyExpanded makes expand go straight to full height, with no half-open stop.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the sheet state, so the sheet is expanded once when it first appears, not on
        // every recomposition.
        LaunchedEffect(bottomSheetState) { bottomSheetState.expand() }

        // Closing the sheet only posts Dismissed; nothing in this composable hides its content.
        HaloModalBottomSheet(
            sheetState = bottomSheetState,
            withNavBarPadding = true,
            onDismiss = { postIntent(StoreSelectorComponent.Intent.Dismissed) },
            modifier = modifier.testTag("CapexStoreSelector_BottomSheet"),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    text = stringResource(Res.string.features_sap_ncp_capex__select_store),
                    style = HaloTheme.typography.titleLarge,
                )
                // The when covers the sealed State. Content is matched by type because it carries
                // data, and the other three are matched as objects.
                when (state) {
                    is StoreSelectorComponent.State.Content -> StoresContent(
                        state = state,
                        onQueryChange = { postIntent(StoreSelectorComponent.Intent.SearchQueryChange(it)) },
                        onStoreSelect = { sapId, name -> postIntent(StoreSelectorComponent.Intent.StoreSelect(sapId, name)) },
                    )

                    StoreSelectorComponent.State.Loading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) { CircularProgressIndicator() }

                    // Empty is the state for a store list with nothing in it at all; an empty
                    // search result is a different case, handled inside StoresContent.
                    StoreSelectorComponent.State.Empty -> HaloEmptyState(
                        text = stringResource(Res.string.features_sap_ncp_capex__stores_list_is_empty),
                        modifier = Modifier.fillMaxSize(),
                    )

                    // The error's button only posts RetryClick; the state stays as it is until the
                    // component changes it.
                    StoreSelectorComponent.State.Error -> HaloErrorState(
                        text = stringResource(Res.string.features_sap_ncp_capex__failed_to_load_stores_list),
                        onButtonClick = { postIntent(StoreSelectorComponent.Intent.RetryClick) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}

/**
 * The list body of the Content state: the search field stays on top whether or not any store
 * matches.
 */
@Composable
private fun StoresContent(
    state: StoreSelectorComponent.State.Content,
    onQueryChange: (String) -> Unit,
    onStoreSelect: (sapId: String, name: String?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
        // The field shows state.searchQuery and reports every change, so typed text appears only
        // once the component puts it back into the state.
        HaloSearchTextField(
            text = state.searchQuery,
            onTextChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .testTag("CapexStoreSelector_SearchField"),
            leadingIcon = { Icon(HaloIcons.X24.search) },
        )
        // An empty list here means the current query matched nothing; the search field stays above
        // the message so the query can be changed.
        if (state.stores.isEmpty()) {
            HaloErrorState(text = stringResource(Res.string.features_sap_ncp_capex__did_not_found_stores_by_your_request))
        } else {
            // The padding is content padding, so it scrolls with the list and the last item ends
            // m8 above the bottom.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Items are keyed by sapId, which must be unique in the list because LazyColumn
                // rejects duplicate keys. In the row's modifier, clip comes before background so
                // the card colour is rounded. clickable comes before the inner padding, so the
                // whole card, padding included, responds to a tap.
                items(items = state.stores, key = { it.sapId }) { store ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .sizeIn(minHeight = storeCardMinHeight)
                            .clip(HaloTheme.shapes.large)
                            .background(
                                if (store.sapId == state.selectedSapId) HaloTheme.colors.surfaceContainerHigh
                                else HaloTheme.colors.surfaceContainerLow
                            )
                            .clickable { onStoreSelect(store.sapId, store.name) }
                            .padding(HaloTheme.spacings.m8)
                            .testTag("CapexStoreSelector_StoreItem"),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                    ) {
                        // Takes the remaining width, which keeps the chevron at the end. A store
                        // without a name shows its sapId, and the same nullable name is passed on
                        // selection.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = store.name ?: store.sapId,
                            style = HaloTheme.typography.titleMedium,
                        )
                        Icon(HaloIcons.X24.Chevron1Right)
                    }
                }
            }
        }
    }
}
