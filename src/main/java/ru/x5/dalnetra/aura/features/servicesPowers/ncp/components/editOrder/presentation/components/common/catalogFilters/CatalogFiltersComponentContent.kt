/*
 * Shows an order's catalog filters as a horizontal row of chips, plus a bottom-sheet selector
 * while the component's modal slot holds a child. Inside MviComponentContent it first subscribes
 * to the optional bottom-sheet slot and renders the ordering or usage selector for the active
 * child. It then reads uiState and lays out one ordering chip and, when present, one usage chip.
 * Chip taps post FilterChipClick with the chip's own model, and the usage chip's trailing action
 * posts FilterClearClick with an emptied copy. A preview builds the content from a preview
 * component with fixed state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__sort
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__usage

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.upDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiCatalogFilterChip
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder

/**
 * Кликабельные лейблы с опциями фильтрации/сортировки заявки.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CatalogFiltersComponentContent(
    component: CatalogFiltersComponent,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    MviComponentContent(component = component) {
        // bottomSheetSlot may be null, in which case modalSlot is null too and the when below
        // takes its null branch, so no sheet is drawn; otherwise subscribeAsState recomposes this
        // block whenever the slot's child changes.
        val modalSlot = component.bottomSheetSlot?.subscribeAsState()
        // Each branch passes its child's component to the shared selector; ordering items are
        // shown through their string resource, while usage items are already strings and the usage
        // sheet also gets a test tag.
        when(val modalChild = modalSlot?.value?.child?.instance) {
            null -> Unit
            is CatalogFiltersComponent.Child.Ordering -> FilterSelectorComponentContent(
                component = modalChild.component,
                title = stringResource(Res.string.features_services_powers_ncp__sort),
                leadingContent = { Text(stringResource(it.text)) },
            )
            is CatalogFiltersComponent.Child.Usages -> FilterSelectorComponentContent(
                component = modalChild.component,
                title = stringResource(Res.string.features_services_powers_ncp__usage),
                leadingContent = { Text(it) },
                bottomSheetTestTag = "ConsumablesUsageFilter_BottomSheet",
            )
        }
        // Content is crossfaded only when the state type changes
        updateTransition(uiState.value).Crossfade(
            modifier = modifier,
            contentKey = { it::class },
        ) { state ->
            val contentPaddingHorizontal = Arrangement.spacedBy(HaloTheme.spacings.m2)
            // Chips share the caller's contentPadding and are spaced by the theme's m2 spacing,
            // centred vertically in the row.
            LazyRow(
                contentPadding = contentPadding,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = contentPaddingHorizontal,
            ) {
                // The ordering chip is always emitted because state.ordering is read without a
                // null check; its item key comes from the model's hashCode, so a different
                // ordering value gives a different key.
                state.ordering.let { orderingFilter ->
                    item(key = orderingFilter.hashCode()) {
                        // The chip is never shown as selected; its width is capped and the label
                        // takes weight 1f with one line and ellipsis, so a long sort title is
                        // truncated instead of growing the chip.
                        HaloFilterChip(
                            modifier = Modifier
                                .sizeIn(maxWidth = ORDERING_FILTER_CHIP_MAX_WIDTH)
                                .testTag("ConsumablesCatalogFilters_OrderingChip"),
                            trailingIcon = HaloIcons.X16.upDown,
                            selected = false,
                            onClick = { component.postIntent(CatalogFiltersComponent.Intent.FilterChipClick(orderingFilter)) },
                        ) {
                            Text(
                                text = stringResource(orderingFilter.currentValue.text),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
                // The usage chip is emitted only when state.usages is not null.
                state.usages?.let { usageFilter ->
                    item(key = usageFilter.hashCode()) {
                        // The chip counts as selected only while hasUsages is true, and only then
                        // gets a trailing action; with no usages onTrailingClick is null.
                        HaloFilterChip(
                            modifier = Modifier.testTag("ConsumablesCatalogFilters_UsageChip"),
                            selected = usageFilter.hasUsages,
                            onClick = { component.postIntent(CatalogFiltersComponent.Intent.FilterChipClick(usageFilter)) },
                            onTrailingClick = if (usageFilter.hasUsages) {
                                { component.postIntent(CatalogFiltersComponent.Intent.FilterClearClick(filter = usageFilter.copy(emptyList()))) }
                            } else {
                                null
                            },
                        ) {
                            Text(
                                text = buildString {
                                    // The label is the usage string alone, or with a count
                                    // appended when usages are set, e.g. a sizeUsage of 3 gives
                                    // the label followed by ":3".
                                    append(stringResource(Res.string.features_services_powers_ncp__usage))
                                    if (usageFilter.hasUsages) {
                                        append(":${usageFilter.sizeUsage}")
                                    }
                                },
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Upper width bound applied to the ordering chip through sizeIn.
 */
private val ORDERING_FILTER_CHIP_MAX_WIDTH = 154.dp

/**
 * HaloTheme wraps the preview so the theme spacings used for contentPadding are available; the
 * state uses title-ascending ordering and a default Usages chip.
 */
@Composable
@Preview
private fun CatalogFiltersPreview() = HaloTheme {
    CatalogFiltersComponentContent(
        component = PreviewCatalogFiltersComponent(
            state = CatalogFiltersComponent.State(
                ordering = UiCatalogFilterChip.Ordering(UiProductsOrder.TITLE_ASC),
                usages = UiCatalogFilterChip.Usages(),
            )
        ),
        contentPadding = PaddingValues(all = HaloTheme.spacings.m2),
    )
}

