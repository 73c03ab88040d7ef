/*
 * Draws the police-reports filter bar and any bottom sheet open over it. The component's extension
 * content watches the bottom-sheet slot, collects the component's state and passes it to a
 * stateless chip row. The chip row maps taps to intents and posts them back through postIntent.
 * The component then decides which child, if any, to place in the slot, and this content shows
 * that child.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__status

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponentContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.asString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun ReportFilterComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent(this) {
        (bottomSheetSlot?.subscribeAsState()?.value?.child?.instance as? ReportFilterComponent.Child)?.also { child ->
            when(child) {
                is ReportFilterComponent.Child.Status -> FilterSelectorComponentContent(
                    component = child.component,
                    title = stringResource(Res.string.features_sap_police_reports__status),
                    leadingContent = { item ->
                        Text(item.toString())
                    },
                )
            }
        }

        // Lifecycle-aware collection pauses updates while the host is below the started state, so
        // the chips show the last value collected.
        val state = state.collectAsStateWithLifecycle()
        // Passing postIntent as a function reference keeps the chip row free of any component
        // reference, so it can be driven by a plain state value.
        FilterContentState(
            modifier = modifier,
            uiState = state.value,
            onIntent = ::postIntent,
        )
    }
}

@Composable
fun FilterContentState(
    modifier: Modifier = Modifier,
    uiState: ReportFilterComponent.State,
    onIntent: (ReportFilterComponent.Intent) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The agency chip is never drawn as selected, whatever its value. Its label is the
        // filter's current value, and a tap hands that whole filter object to the component in
        // FilterClick.
        HaloChip(
            onClick = { onIntent(ReportFilterComponent.Intent.FilterClick(uiState.governmentAgency)) },
            modifier = Modifier.testTag("Reports_GovernmentChip"),
            selected = false,
        ) {
            Text(uiState.governmentAgency.currentValue.asString())
        }
        // The status chip turns selected, with primary-container colours, once the status filter
        // has any value. A tap on the chip body still posts FilterClick for the status filter.
        HaloChip(
            onClick = { onIntent(ReportFilterComponent.Intent.FilterClick(uiState.status)) },
            modifier = Modifier.testTag("Reports_StatusChip"),
            selected = uiState.status.hasValues,
            colors = HaloChipDefaults.colors(selectedContainerColor = HaloTheme.colors.primaryContainer, selectedContentColor = HaloTheme.colors.onPrimaryContainer),
            trailingIcon = {
                // With a selected status the trailing icon resets the filter instead of opening it
                if (uiState.status.hasValues) {
                    // Only this box handles the reset tap, so the close icon posts
                    // ResetStatusFilterClick rather than opening the selector.
                    Box(
                        modifier = Modifier
                            .testTag("Reports_StatusChipResetButton")
                            .clickable {
                                onIntent(ReportFilterComponent.Intent.ResetStatusFilterClick)
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Icon(imageVector = HaloIcons.X16.close)
                    }
                } else Icon(imageVector = HaloIcons.X16.chevron1Down)
            }
        ) {
            Text(stringResource(Res.string.features_sap_police_reports__status))
            // The badge counts the chosen statuses, for example two selected statuses show 2. It
            // is hidden when none are chosen, matching the chevron state.
            if (uiState.status.hasValues) {
                HaloBadge(
                    HaloBadgeState.Number(uiState.status.sizeValues),
                    colors = HaloBadgeDefaults.whiteColor(
                        content = HaloTheme.colors.onPrimaryContainer
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewContentState() {
    HaloTheme {

    }
}
