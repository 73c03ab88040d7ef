/*
 * Renders the all-reports screen from the list component's MVI state. Content collects that state
 * in a lifecycle-aware way and passes it, the filter slot and the intent callback to ContentState.
 * ContentState picks a filter header and a list body for each state: skeleton chips and cards
 * while loading, an error with retry, an empty hint, a not-found message with a reset-filters
 * button, or one clickable card per report. Taps in the list go back to the component as
 * RetryClick, AppealClick or ResetFilters intents. The preview helpers feed fixed states through
 * the same ContentState with a no-op intent handler.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__all_reports_error_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__all_reports_not_found_subtitle
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__all_reports_not_found_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.Content as ReportFilterContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent.State
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.ReportSummaryBlock
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__all_reports_not_found_action
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__appeal_empty_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__creating_incident
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.ReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.FilterContentState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport

/**
 * Entry point for the component's UI. collectAsStateWithLifecycle only collects while the
 * lifecycle is at least STARTED, so the screen stops reacting to state while it is in the
 * background. The filter slot renders reportFilterComponent's own content, and ::postIntent sends
 * list intents straight to this component.
 */
@Composable
fun ReportListComponent.Content(modifier: Modifier = Modifier) = MviComponentContent(this) {
    val uiState by state.collectAsStateWithLifecycle()
    ContentState(
        modifier = modifier,
        filterContent = { reportFilterComponent.ReportFilterContent() },
        uiState = uiState,
        onIntent = ::postIntent,
    )
}

/**
 * Stateless renderer: state, filter slot and callback all come in as parameters, so previews can
 * drive it with fixed states and no component.
 */
@Composable
private fun ContentState(
    modifier: Modifier = Modifier,
    filterContent: @Composable () -> Unit,
    uiState: ReportListComponent.State,
    onIntent: (ReportListComponent.Intent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading is checked first, so isFilterShowed is consulted only for non-loading states.
        // While loading, the skeleton chips appear whatever the filter flag would say. A
        // non-loading state whose flag is false gets no filter header and no spacers.
        if (uiState !is State.Loading && uiState.isFilterShowed()) {
            Filters {
                filterContent()
            }
        } else if(uiState is State.Loading) {
            Filters {
                loadingFilters()
            }
        }

        // Every state renders inside this one LazyColumn, so the single-item states can use
        // fillParentMaxHeight to take the whole viewport height left below the filters.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            when (uiState) {
                // Empty is a single full-height item. NotFound, below, is the separate case that
                // offers a way to reset filters.
                State.Empty -> item { emptyContent() }
                // Six identical skeleton rows (COUNT_PLACEHOLDER) with no keys. They are replaced
                // wholesale when real content arrives.
                State.Loading -> items(
                    count = COUNT_PLACEHOLDER,
                    itemContent = { loadingItems() }
                )

                // A tap on the error state's button posts RetryClick. The list does not retry by
                // itself.
                State.Error -> item {
                    HaloErrorState(
                        text = stringResource(Res.string.features_sap_police_reports__all_reports_error_title),
                        onButtonClick = { onIntent(ReportListComponent.Intent.RetryClick) },
                        modifier = Modifier
                            .testTag(tag = "Reports_ReportsListError")
                            .animateItem()
                            .fillMaxWidth()
                            .fillParentMaxHeight()
                    )
                }

                is State.Content -> {
                    // Keys come from the report id, so ids must be unique within reports;
                    // LazyColumn rejects duplicate keys at runtime. Stable keys also let
                    // animateItem and item state follow a report when the list changes.
                    // contentType is the report's class, so rows are reused only between the same
                    // class.
                    items(
                        items = uiState.reports,
                        key = { appeal -> appeal.id },
                        contentType = { appeal -> appeal::class },
                    ) { appeal ->
                        Surface(
                            modifier = Modifier
                                .testTag(tag = "Reports_ReportsListItem")
                                .animateItem(),
                            onClick = remember(onIntent, appeal) { { onIntent(ReportListComponent.Intent.AppealClick(appeal.id)) } },
                            shape = HaloTheme.shapes.xxLarge,
                            color = HaloTheme.colors.surfaceContainerLow
                        ) {
                            // Each report card gets m8 inner padding inside a rounded, clickable
                            // Surface. The remembered click lambda is rebuilt only when onIntent
                            // or the report changes, and it posts AppealClick with that report's
                            // id.
                            ReportSummaryBlock(
                                modifier = Modifier.padding(HaloTheme.spacings.m8),
                                model = appeal,
                                isList = true,
                            )
                        }
                    }
                }

                // Shown when the current filters match nothing. Its button posts ResetFilters, so
                // the user can get back to the list without opening the filter bar.
                State.NotFound -> item {
                    HaloEmptyState(
                        modifier = Modifier
                            .testTag(tag = "Reports_ReportsListNotFound")
                            .animateItem()
                            .fillMaxWidth()
                            .fillParentMaxHeight(),
                        icon = HaloIcons.X24.errorX,
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(Res.string.features_sap_police_reports__all_reports_not_found_title),
                                color = HaloTheme.colors.onSurface,
                                textAlign = TextAlign.Center,
                                style = HaloTheme.typography.titleLarge
                            )
                            
                            // Same title, subtitle and spacing as emptyContent, so the two states
                            // look alike and differ by the button.
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
                            
                            Text(
                                text = stringResource(Res.string.features_sap_police_reports__all_reports_not_found_subtitle),
                                textAlign = TextAlign.Center
                            )
                        }

                        // The button is remembered on onIntent alone because it needs no per-item
                        // data. Its colors override the primary defaults with the card surface and
                        // on-surface colors.
                        HaloPrimarySmallButton(
                            onClick = remember(onIntent) {
                                { onIntent(ReportListComponent.Intent.ResetFilters) }
                            },
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface
                            )
                        ) {
                            resetFiltersLabel()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Puts m6 of space above the filter content and m4 below it. The ColumnScope receiver limits this
 * to use inside a Column, where the spacers stack vertically.
 */
@Composable
private fun ColumnScope.Filters(content: @Composable () -> Unit) {
    Spacer(modifier = Modifier.size(HaloTheme.spacings.m6))
    content()
    Spacer(modifier = Modifier.size(HaloTheme.spacings.m4))
}

/**
 * Number of skeleton cards drawn in the loading state.
 */
private const val COUNT_PLACEHOLDER = 6

/**
 * Each preview wraps a state helper in HaloTheme, so the theme values read inside ContentState
 * come from the app theme.
 */
@Composable
private fun LoadingPreview() {
    HaloTheme { loadingPreview() }
}

@Composable
private fun ErrorPreview() {
    HaloTheme { errorPreview() }
}

@Composable
private fun EmptyPreview() {
    HaloTheme { emptyPreview() }
}

@Composable
private fun NotFoundPreview() {
    HaloTheme { notFoundPreview() }
}

@Composable
private fun ContentPreview() {
    HaloTheme { contentPreview() }
}

// The skeleton filter bar shown while loading: two disabled chips with placeholder labels.
@Composable
private fun loadingFilters() {
    // Two disabled, unselected chips with a no-op click stand in for the real filter chips. Each
    // label is a fixed-width text placeholder in the chip's labelMedium style.
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(2) {
            HaloChip(selected = false, onClick = {}, enabled = false) {
                TextPlaceholder(
                    modifier = Modifier.width(39.dp),
                    style = HaloTheme.typography.labelMedium,
                )
            }
        }
    }
}

// The empty list fills the viewport with the empty state and the hint to create an incident.
@Composable
private fun LazyItemScope.emptyContent() {
    // Fills the viewport like the error and not-found states. It shows only text and has no action
    // button.
    HaloEmptyState(
        modifier = Modifier
            .testTag(tag = "Reports_ReportsListEmpty")
            .animateItem()
            .fillMaxWidth()
            .fillParentMaxHeight(),
        icon = HaloIcons.X24.errorX,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(Res.string.features_sap_police_reports__appeal_empty_title),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
            Text(
                text = stringResource(Res.string.features_sap_police_reports__creating_incident),
                textAlign = TextAlign.Center,
            )
        }
    }
}

// One skeleton report card; every loading row is the same.
@Composable
private fun LazyItemScope.loadingItems() {
    // Each skeleton card draws three body-field placeholders and carries its own test tag, so
    // tests can count loading rows apart from real items.
    OrderCardPlaceholder(
        modifier = Modifier.testTag(tag = "Reports_ReportsListItemPlaceholder").animateItem(),
        bodyFieldPlaceholderCount = 3,
    )
}

/**
 * The reset button's label, kept separate from the button that uses it.
 */
@Composable
private fun resetFiltersLabel() {
    Text(text = stringResource(Res.string.features_sap_police_reports__all_reports_not_found_action))
}

/**
 * Shared preview harness. By default the filter slot is empty, and onIntent drops every intent, so
 * clicks in a preview do nothing.
 */
@Composable
private fun statePreview(uiState: ReportListComponent.State, filterContent: @Composable () -> Unit = {}) {
    Surface {
        ContentState(filterContent = filterContent, uiState = uiState, onIntent = {})
    }
}

@Composable
private fun loadingPreview() = statePreview(State.Loading)

@Composable
private fun errorPreview() = statePreview(State.Error)

@Composable
private fun emptyPreview() = statePreview(State.Empty)

@Composable
private fun notFoundPreview() = statePreview(State.NotFound)

/**
 * Five sample reports with ids "index 0" to "index 4", distinct so the keyed items() call accepts
 * them. They are paired with a filter state holding a REJECTED status chip to show the filter bar
 * over content.
 */
@Composable
private fun contentPreview() = statePreview(
    uiState = State.Content(
        reports = (0 until 5).map {
            UiReport(
                id = "index $it",
                number = "number $it",
                status = ReportStatus.APPROVED,
                amount = -0f,
                createdAt = "23.04.2025",
                incidentDate = "",
            )
        },
    ),
    filterContent = {
        FilterContentState(
            uiState = ReportFilterComponent.State(status = UiReportFilterChip.Status(listOf(ReportStatus.REJECTED))),
            onIntent = {},
        )
    },
)
