/*
 * Renders the write-off documents screen for a DocsComponent, reading its uiState and sending
 * every user action back through postIntent. An Error state replaces the whole scaffold body with
 * a retry view. Otherwise DocsContent shows a title with the document count, and a NotFound state
 * then shows only a reset view. For other states it shows filters and sort; an Empty state then
 * shows only an empty view, and other states also get an info banner and a list. The list shows
 * skeleton rows while Loading or document cards on Success. A bottom sheet slot sits beside the
 * scaffold and shows the status filter or sort dialog when one is open.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__docs
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__docs_work_info

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.Content as TopBarComponentContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog.Content as SortComponentContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.statusFilter.Content as StatusFilterComponentContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui.DocsEmptyState
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui.DocsErrorState
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui.DocsFilters
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui.DocsNotFoundState
import androidx.compose.foundation.lazy.LazyItemScope
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__doc_search_placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info2
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.DocCard
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.DocCardPlaceholder
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.model.UiDoc

/**
 * Number of skeleton cards shown while the list is Loading, so the list keeps a fixed height until
 * data arrives.
 */
private const val DOCS_PLACEHOLDER_NUMBER = 6

/**
 * Screen entry point as an extension on DocsComponent, so bottomSheetSlot, topBarComponent,
 * uiState and postIntent are read straight from the component.
 */
@Composable
fun DocsComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // subscribeAsState turns the slot value into Compose state, so opening or closing a sheet
        // recomposes this block.
        val bottomSheetSlotData = bottomSheetSlot.subscribeAsState().value
        // A null child means no sheet is open and nothing extra is drawn; otherwise the child type
        // picks between the status filter and the sort dialog content.
        bottomSheetSlotData.child?.instance?.let { instance ->
            when (instance) {
                is DocsComponent.Child.StatusFilter -> instance.component.StatusFilterComponentContent()
                is DocsComponent.Child.Sort -> instance.component.SortComponentContent()
            }
        }

        Scaffold(
            modifier = modifier,
            containerColor = HaloTheme.colors.surface,
            topBar = {
                topBarComponent.TopBarComponentContent { DocsTopBarTitle() }
            },
        ) { padding ->
            if (uiState.value.docsState is DocsComponent.State.DocsState.Error) {
                // Scaffold padding is applied here too, so the error view does not sit under the
                // top bar.
                DocsErrorState(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .testTag("WriteOff_DocsErrorState"),
                    onUpdateClick = { postIntent(DocsComponent.Intent.UpdateClick) },
                )
            } else {
                // The whole uiState is passed down together with a reference to postIntent, so the
                // content can send intents without holding the component.
                DocsContent(
                    modifier = Modifier.padding(padding),
                    state = uiState.value,
                    postIntent = ::postIntent,
                )
            }
        }
    }
}

/**
 * Stateless body of the screen, driven only by state and postIntent, which lets the preview call
 * it with a default State and a no-op callback.
 */
@Composable
private fun DocsContent(
    state: DocsComponent.State,
    modifier: Modifier = Modifier,
    contentPadding: Dp = HaloTheme.spacings.m8,
    postIntent: (DocsComponent.Intent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Section title built as one annotated string: the label in the default color followed by
        // the count in the muted variant color.
        Text(
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .padding(
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m4,
                )
                .testTag("WriteOff_DocsTitle"),
            text = buildAnnotatedString {
                append(stringResource(Res.string.features_sap_write_off__docs))
                withStyle(SpanStyle(color = HaloTheme.colors.onSurfaceVariant)) {
                    // docsNumber comes from the state itself, not from the size of the loaded
                    // list, so it is shown in every non-error state, Loading included.
                    append(state.docsNumber.toString())
                }
            },
            style = HaloTheme.typography.titleMedium,
        )

        // NotFound replaces filters, banner and list, leaving only the title and a view whose
        // reset sends ResetSearchClick.
        if (state.docsState is DocsComponent.State.DocsState.NotFound) {
            DocsNotFoundState(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("WriteOff_DocsNotFoundState"),
                onResetClick = { postIntent(DocsComponent.Intent.ResetSearchClick) },
            )
        } else {

            // Filter and sort taps only post intents; the dialogs they lead to appear through the
            // bottom sheet slot in Content.
            DocsFilters(
                statusFilterActive = state.isStatusFilterActive,
                selectedSortType = state.sortType,
                selectedSortDirection = state.sortDirection,
                onStatusFilterClick = { postIntent(DocsComponent.Intent.StatusFilterClick) },
                onSortClick = { postIntent(DocsComponent.Intent.SortClick) },
                contentPadding = PaddingValues(horizontal = contentPadding),
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            // Empty keeps the filters visible above the empty view, so the user can still change
            // status filter or sort.
            if (state.docsState is DocsComponent.State.DocsState.Empty) {
                DocsEmptyState(modifier = Modifier.fillMaxSize())
            } else {
                // Info banner shown above the list in every state that reaches this branch,
                // Loading included.
                HaloAttentionBanner(
                    title = "",
                    description = stringResource(Res.string.features_sap_write_off__docs_work_info),
                    modifier = Modifier
                        .padding(horizontal = contentPadding)
                        .testTag("WriteOff_DocsWorkInfoBanner"),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.ext.color1High,
                    ),
                    leadingContent = { DocsWorkInfoIcon() },
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                LazyColumn(
                    contentPadding = PaddingValues(horizontal = contentPadding),
                    modifier = Modifier.testTag("WriteOff_DocsList"),
                ) {
                    // Loading and Success are checked separately; any other state that reaches
                    // here leaves the list with no rows.
                    if (state.docsState is DocsComponent.State.DocsState.Loading) {
                        items(
                            count = DOCS_PLACEHOLDER_NUMBER,
                            itemContent = { DocsPlaceholderItem() },
                        )
                    }

                    // docsState is read from a val parameter, so the Success check smart-casts it
                    // and docs can be read without a cast.
                    if (state.docsState is DocsComponent.State.DocsState.Success) {
                        items(
                            items = state.docsState.docs,
                            itemContent = { doc ->
                                DocsItemContent(
                                    doc = doc,
                                    postIntent = postIntent,
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        DocsPreviewContent()
    }
}

// The search field's placeholder in the top bar.
@Composable
private fun DocsTopBarTitle() {
    Text(stringResource(Res.string.features_sap_write_off__doc_search_placeholder))
}

@Composable
private fun DocsWorkInfoIcon() {
    HaloIcon(icon = HaloIcons.X24.Info2)
}

// Every loading row is the same card skeleton, followed by the gap that the cards keep.
@Composable
private fun LazyItemScope.DocsPlaceholderItem() {
    DocCardPlaceholder(modifier = Modifier.testTag("WriteOff_DocCardPlaceholder"))
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
}

// One document card: a tap opens the document, a tap on its number copies it.
@Composable
private fun LazyItemScope.DocsItemContent(
    doc: UiDoc,
    postIntent: (DocsComponent.Intent) -> Unit,
) {
    // The card gets only plain fields from UiDoc; opening sends DocClick with the document number,
    // while CopyNumberClick carries no number.
    DocCard(
        docNumber = doc.number,
        status = doc.status,
        dateCreated = doc.dateCreated,
        positionsNumber = doc.assetsCount,
        hasComment = doc.hasComment,
        authorName = doc.author,
        onClick = { postIntent(DocsComponent.Intent.DocClick(doc.number)) },
        onNumberClick = { postIntent(DocsComponent.Intent.CopyNumberClick) },
        modifier = Modifier.testTag("WriteOff_DocCard"),
    )
    // Same gap as the placeholder rows, so swapping skeletons for cards keeps the spacing.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
}

/**
 * Preview state is the default DocsComponent.State with a callback that ignores every intent.
 */
@Composable
private fun DocsPreviewContent() {
    DocsContent(state = DocsComponent.State(), postIntent = {})
}
