/*
 * Shows a modal bottom sheet where the user searches employees and ticks them as observers of a
 * support request, and turns each user action into an intent for the component. The public Content
 * extension owns the sheet state and dismissal and maps callbacks to intents. The private Content
 * draws the layout from one State snapshot: search field, selected count, a body chosen by the
 * loading state, and an apply button. Rows show a checked box when their id is among the selected
 * observers, so selection lives only in the component state. Closing the sheet posts Back, and
 * Apply is posted from the hideThen block of the dismissal helper.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__apply
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__empty_data
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__loading_error
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__search_placeholder
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__selected_count
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.SupportRequestPersonInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.UiSupportRequestObserverToPersonInfoMapper
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox

/**
 * Entry point bound to the component: it reads uiState and sends every event back through
 * postIntent, holding no screen data of its own apart from the sheet state.
 */
@Composable
internal fun SupportObserversSearchComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // With skipPartiallyExpanded set, the Material 3 sheet has no half-open stop, so it is
        // either fully expanded or hidden.
        val sheetState =
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            )
        // The dismissal helper is tied to the same sheetState, and its onDismissed callback posts
        // Back, so closing the sheet with a swipe or outside tap ends with the component handling
        // Back.
        val bottomSheetDismiss =
            rememberHaloModalBottomSheetDismiss(
                sheetState = sheetState,
                onDismissed = { this@Content.postIntent(SupportObserversSearchComponent.Intent.Back) },
            )

        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = bottomSheetDismiss.onDismissRequest,
            modifier = modifier.testTag("SupportObserversSearchBottomSheetContent_Sheet"),
        ) {
            // The qualified this@Content names the component explicitly inside the nested lambdas.
            // uiState.value is read here, so a new State recomposes the whole sheet body.
            Content(
                uiState = uiState.value,
                onSearchQueryChange = { query ->
                    this@Content.postIntent(SupportObserversSearchComponent.Intent.SearchQueryChanged(query))
                },
                onObserverCheckedChange = { observerId, checked ->
                    this@Content.postIntent(
                        SupportObserversSearchComponent.Intent.ObserverCheckedChanged(
                            observerId = observerId,
                            checked = checked,
                        ),
                    )
                },
                onApplyClick = {
                    bottomSheetDismiss.hideThen {
                        // Apply is sent from the block given to hideThen rather than straight from
                        // the click.
                        this@Content.postIntent(SupportObserversSearchComponent.Intent.Apply)
                    }
                },
            )
        }
    }
}

/**
 * Stateless layout: everything shown comes from uiState, and every user action leaves only through
 * the four callbacks.
 */
@Composable
private fun Content(
    uiState: SupportObserversSearchComponent.State,
    onSearchQueryChange: (String) -> Unit,
    onObserverCheckedChange: (Long, Boolean) -> Unit,
    onApplyClick: () -> Unit,
) {
    // The navigation-bar inset is turned into bottom padding so that the apply button at the end
    // of the column sits above the system bar.
    val navigationBarsBottomPadding =
        WindowInsets.navigationBars
            .asPaddingValues()
            .calculateBottomPadding()
    // background comes before the paddings in the modifier chain, so the surface colour also fills
    // the padded edges.
    Column(
        modifier =
            Modifier
                .background(HaloTheme.colors.surface)
                .fillMaxSize()
                .padding(bottom = navigationBarsBottomPadding)
                .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        // The field shows the query from state and forwards each edit as a new string. The text
        // changes only once the component stores the new query.
        HaloTextField(
            text = uiState.searchQuery.getOrEmpty(),
            onTextChange = onSearchQueryChange,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("SupportObserversSearchBottomSheetContent_Search"),
            leadingIcon = {
                Icon(
                    imageVector = HaloIcons.X24.search,
                    contentDescription = null,
                )
            },
            placeholder = {
                Text(text = stringResource(Res.string.features_supportRequests_creation__search_placeholder))
            },
        )

        // The count is the size of selectedObservers, not of the current results. For example,
        // with 3 people ticked and a new search that finds nothing, it still shows 3.
        Text(
            text = stringResource(Res.string.features_supportRequests_creation__selected_count, uiState.selectedObservers.size),
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.testTag("SupportObserversSearchBottomSheetContent_SelectedCount"),
        )

        // Every branch gets weight(1f), so the body takes all height left between the count and
        // the button and the button stays at the bottom in every state.
        when (val stateData = uiState.data) {
            // Before any search, an empty weighted Spacer keeps the same layout without showing
            // anything.
            SupportObserversSearchComponent.LoadableState.Init ->
                Spacer(
                    modifier =
                        Modifier
                            .weight(1f),
                )

            is SupportObserversSearchComponent.LoadableState.Error -> {
                ErrorSearchContent(
                    modifier = Modifier.weight(1f).testTag("SupportObserversSearchBottomSheetContent_ErrorState"),
                )
            }

            is SupportObserversSearchComponent.LoadableState.Loading -> {
                LoadingContent(
                    modifier = Modifier.weight(1f).testTag("SupportObserversSearchBottomSheetContent_Loading"),
                )
            }

            is SupportObserversSearchComponent.LoadableState.Success -> {
                // A successful search with no results shows the empty state instead of an empty
                // list.
                if (stateData.data.isNotEmpty()) {
                    // selectedIds is rebuilt from selectedObservers on each recomposition, so rows
                    // can test membership by id without comparing whole objects.
                    SearchContent(
                        data = stateData.data,
                        selectedIds = uiState.selectedObservers.map { it.id }.toSet(),
                        onObserverCheckedChange = onObserverCheckedChange,
                        modifier =
                            Modifier
                                .weight(1f)
                                .testTag("SupportObserversSearchBottomSheetContent_List"),
                    )
                } else {
                    EmptyResultContent(
                        modifier = Modifier.weight(1f).testTag("SupportObserversSearchBottomSheetContent_EmptyState"),
                    )
                }
            }
        }

        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("SupportObserversSearchBottomSheetContent_ApplyButton"),
        ) {
            Text(text = stringResource(Res.string.features_supportRequests_creation__apply))
        }
    }
}

/**
 * Skeleton of five blank 48 dp rows that uses the same padding and spacing as the result list, so
 * the area keeps its shape while loading.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    // Placeholder rows; scrolling is disabled while loading
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        userScrollEnabled = false,
    ) {
        // The row count is fixed at five and does not depend on any data.
        items(
            count = 5,
        ) {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
            )
        }
    }
}

/**
 * Centred message for a failed load. It has the same layout as the empty result and differs only
 * in its text.
 */
@Composable
private fun ErrorSearchContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_supportRequests_creation__loading_error),
            icon = HaloIcons.X24.errorX,
        )
    }
}

/**
 * Centred message for a successful search that returned no employees. It uses the same errorX icon
 * as the error state.
 */
@Composable
private fun EmptyResultContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.features_supportRequests_creation__empty_data),
            icon = HaloIcons.X24.errorX,
        )
    }
}

/**
 * Scrollable list of found employees, each row ticked or not by its id.
 */
@Composable
private fun SearchContent(
    data: List<UiSupportRequestObserver>,
    selectedIds: Set<Long>,
    onObserverCheckedChange: (Long, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Rows are keyed by item.id, so a row keeps its identity when the results change. Compose
        // rejects duplicate keys, so ids in data must be unique.
        items(
            items = data,
            key = { item -> item.id },
        ) { item ->
            ObserverItem(
                observer = item,
                selectedIds = selectedIds,
                onObserverCheckedChange = onObserverCheckedChange,
            )
        }
    }
}

/**
 * One found employee: their card, with a checkbox at the end that adds them to the observers or
 * takes them off.
 */
@Composable
private fun ObserverItem(
    observer: UiSupportRequestObserver,
    selectedIds: Set<Long>,
    onObserverCheckedChange: (Long, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The mapper builds the card data from the observer. The checkbox state comes only from
    // selectedIds, and a tap reports the observer id with the requested value, so the box flips
    // only after the component updates the selection.
    SupportRequestPersonInfo(
        data = UiSupportRequestObserverToPersonInfoMapper(observer),
        modifier = modifier,
        trailingContent = {
            HaloCheckbox(
                checked = observer.id in selectedIds,
                onCheckedChange = { checked -> onObserverCheckedChange(observer.id, checked) },
            )
        },
    )
}
