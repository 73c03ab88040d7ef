/*
 * Shows a modal bottom sheet where the user picks which kind of support request to create, driven
 * by the component's MVI state and intents. The public Content extension owns the sheet state and
 * dismissal and passes the current state to the private Content, which builds the list. Dismissing
 * the sheet posts Back, while choosing a row posts SelectRequestType from the dismiss helper's
 * hideThen block. The exploitation row and the catalog rows each appear only when their own grant
 * flag in state is set, so with both flags off the list is empty.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import evnetra.features.supportrequests.catalog.presentation.generated.resources.Res
import evnetra.features.supportrequests.catalog.presentation.generated.resources.features_supportRequests_catalog__create_exploitation_request
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.rememberHaloModalBottomSheetDismiss
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.RequestType

@Composable
fun SupportRequestsChooserComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The dismiss helper is bound to the same sheetState, and its onDismissed callback posts Back
    // so the component leaves the chooser when the sheet is closed.
    val dismiss = rememberHaloModalBottomSheetDismiss(
        sheetState = sheetState,
        onDismissed = { this@Content.postIntent(SupportRequestsChooserComponent.Intent.Back) },
    )

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = dismiss.onDismissRequest,
        modifier = modifier.testTag("SupportRequestsChooserBottomSheetContent_Sheet"),
    ) {
        // uiState.value is read inside the sheet content, so this list recomposes whenever the
        // component publishes a new state.
        Content(
            state = uiState.value,
            onRequestTypeSelect = { requestType ->
                dismiss.hideThen {
                    // The selection is posted inside dismiss.hideThen rather than directly, so the
                    // hide and the following intent are sequenced by the dismiss helper.
                    this@Content.postIntent(SupportRequestsChooserComponent.Intent.SelectRequestType(requestType))
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ColumnScope.Content(
    state: SupportRequestsChooserComponent.State,
    onRequestTypeSelect: (RequestType) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(
    modifier = modifier
        .fillMaxWidth()
        .testTag("SupportRequestsChooserBottomSheetContent_List"),
    contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
) {
    // The exploitation row depends only on its own flag and, when shown, is always the first item,
    // above any catalog rows.
    if (state.isExploitationGranted) {
        item {
            LegacyListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SupportRequestsChooserBottomSheetContent_ExploitationItem"),
                title = AnnotatedString(stringResource(Res.string.features_supportRequests_catalog__create_exploitation_request)),
                leadingIcon = {
                    Icon(HaloIcons.X24.plus)
                },
                onClick = { onRequestTypeSelect(RequestType.Exploitation) },
            )
        }
    }

    if (state.isSupportRequestsGranted) {
        // While loading, LOADING_ITEMS_COUNT placeholder rows with empty titles stand in for the
        // catalogs, so the list keeps a stable shape until data arrives.
        if (state.isLoading) {
            items(count = LOADING_ITEMS_COUNT) {
                LegacyListItem(
                    title = AnnotatedString(""),
                    showPlaceholder = true,
                )
            }
        } else {
            // One row per catalog, in the order of state.catalogs; an empty list adds no rows.
            // Both icon cases send the same RequestType.Catalog, so only the icon differs.
            items(items = state.catalogs) { catalog ->
                LegacyListItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = AnnotatedString(catalog.name),
                    leadingIcon = {
                        // Levels with nested entries lead further, leaf levels create a request
                        if (catalog.hasChild) {
                            Icon(HaloIcons.X24.chevron1Right)
                        } else {
                            Icon(HaloIcons.X24.plus)
                        }
                    },
                    onClick = { onRequestTypeSelect(RequestType.Catalog(catalog)) },
                )
            }
        }
    }
}

/**
 * Number of skeleton rows shown while catalogs load; here 3.
 */
private const val LOADING_ITEMS_COUNT = 3
