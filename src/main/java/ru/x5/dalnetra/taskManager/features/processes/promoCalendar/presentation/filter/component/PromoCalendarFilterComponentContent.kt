/*
 * Renders the promo calendar filter screen and connects it to its MVI component. Content wraps
 * everything in ScreenMviComponentContent, draws the form from uiState and sends each user action
 * back as an Intent through postIntent. Effects from the component set local flags that open a
 * date range dialog or a promo type bottom sheet, and their results return as DateRangeSelected or
 * PromoTypesSelected intents. PromoCalendarFilterContent holds no state: it reads State and emits
 * Intents. DatePickContent is a clickable row with a title, an optional range line and a calendar
 * icon.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__child_card_price_full
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__filters
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__filters_reset
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__product_category
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__promo_date
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__promo_type
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__show
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__title

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.FilterBottomSheetItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.LegacyFilterBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables.PromoFilterChipsRow
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.dialogs.DateRangePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.mapper.PromosToFilterItemMapper

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCalendarFilterComponent.Content() {
    // These flags live only in this composable, not in component state. Effects turn them on, and
    // they reset if this content leaves composition. The date picker's flag is the effect that
    // opened it, so the picker gets its range and bounds.
    var showDateRangePicker by remember { mutableStateOf<PromoCalendarFilterComponent.Effect.OpenDatePicker?>(null) }
    // While true, the promo type bottom sheet is in composition. Only the sheet's confirm handler
    // sets it back to false.
    var showPromoFilters by remember { mutableStateOf(false) }

    // uiState, postIntent and UiEffect used below come from this block's scope, which is bound to
    // this component.
    ScreenMviComponentContent(this) {
        PromoCalendarFilterContent(
            state = uiState.value,
            onIntent = this@Content::postIntent,
        )

        // The delegated state is read once into a local val, so every dialog argument below sees
        // the same effect.
        val datePicker = showDateRangePicker
        // The dialog is always composed and shown only while an effect is stored. With no effect,
        // the period is null and both bounds fall back to today. Only onDismiss clears the stored
        // effect here.
        DateRangePickerDialog(
            showDatePicker = datePicker != null,
            period = datePicker?.let { it.dateFrom to it.dateEnd },
            minDate = datePicker?.minDate ?: LocalDate.now(),
            maxDate = datePicker?.maxDate ?: LocalDate.now(),
            onPeriodChange = { start, end ->
                this@Content.postIntent(
                    PromoCalendarFilterComponent.Intent.DateRangeSelected(
                        start ?: LocalDate.now(),
                        // A start picked alone is a one-day range.
                        end ?: start ?: LocalDate.now(),
                    )
                )
            },
            onDismiss = { showDateRangePicker = null },
        )

        // Leaving composition when the flag turns false drops the remembered list and sheet state,
        // so each opening starts fresh.
        if (showPromoFilters) {
            // remember has no keys, so the list is built from the state once per opening. State
            // changes while the sheet is open do not rebuild it. toMutableStateList lets item
            // replacements recompose the sheet.
            val items = remember {
                PromosToFilterItemMapper(uiState.value).toMutableStateList()
            }
            // Passing true skips the partially expanded state, so the sheet opens fully expanded.
            val state = rememberModalBottomSheetState(true)
            // On confirm, every checked id is sent. The extra flag is true only when an item with
            // id -351 exists and is checked, and that id is also in the checked list.
            LegacyFilterBottomSheet(
                sheetState = state,
                items = items,
                checkedIdsListener = { id, isChecked ->
                    val index = items.indexOfFirst { it.id == id }
                    items.getOrNull(index)?.let {
                        // The item is replaced with a new instance rather than changed in place,
                        // so the snapshot list records a change. An unknown id gives index -1,
                        // getOrNull returns null and nothing changes.
                        items[index] = FilterBottomSheetItem(
                            id = it.id,
                            name = it.name,
                            isChecked = isChecked
                        )
                    }
                },
                confirmListener = {
                    val checkedIds = items.filter { it.isChecked }.map { it.id }
                    // -351 is the id of the child card price promo type
                    val hasAllFilter = items.firstOrNull { it.id == -351 }?.isChecked == true
                    this@Content.postIntent(
                        PromoCalendarFilterComponent.Intent.PromoTypesSelected(checkedIds, hasAllFilter)
                    )
                    showPromoFilters = false
                }
            )
        }
        // OpenDatePicker stores the effect itself, so a later effect reopens the dialog with its
        // own range and bounds. OpenPromoTypes while the sheet is already open leaves the flag
        // true, and the list is not rebuilt.
        UiEffect {
            when (it) {
                is PromoCalendarFilterComponent.Effect.OpenDatePicker -> showDateRangePicker = it
                is PromoCalendarFilterComponent.Effect.OpenPromoTypes -> showPromoFilters = true
            }
        }
    }
}

/**
 * Keeps no state of its own. Every button, row and chip only turns a tap into an Intent for the
 * caller.
 */
@Composable
private fun PromoCalendarFilterContent(
    state: PromoCalendarFilterComponent.State,
    onIntent: (PromoCalendarFilterComponent.Intent) -> Unit,
) {
    // The same screen shows a different title when isFirstScreen is set.
    val title = if (state.isFirstScreen) {
        stringResource(Res.string.features_processes_promo_calendar__title)
    } else {
        stringResource(Res.string.features_processes_promo_calendar__filters)
    }

    // The top and bottom bars stay fixed, and only the body between them scrolls.
    Scaffold(
        topBar = {
            HaloTopBar(
                title = title,
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(PromoCalendarFilterComponent.Intent.BackClick) },
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
            )
        },
        bottomBar = {
            HaloFixedButtonBar {
                // Reset is always enabled, while Show follows state.isShowEnabled. The weighted
                // spacer pushes Show to the far end of the bar.
                HaloSecondarySmallButton(
                    onClick = { onIntent(PromoCalendarFilterComponent.Intent.ResetClick) },
                ) {
                    Text(text = stringResource(Res.string.features_processes_promo_calendar__filters_reset))
                }
                Spacer(Modifier.weight(1F))
                HaloPrimarySmallButton(
                    onClick = { onIntent(PromoCalendarFilterComponent.Intent.ShowClick) },
                    enabled = state.isShowEnabled
                ) {
                    Text(text = stringResource(Res.string.features_processes_promo_calendar__show))
                }
            }
        },
        containerColor = HaloTheme.colors.surface,
    ) {
        // The scaffold padding is applied before verticalScroll, so the scrolling content starts
        // below the top bar and ends above the button bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(rememberScrollState())
        ) {
            // A null range text becomes an empty string, which makes DatePickContent hide its
            // range line. The trailing lambda only posts DateClick, and the dialog opens only when
            // an OpenDatePicker effect arrives.
            DatePickContent(
                title = stringResource(Res.string.features_processes_promo_calendar__promo_date),
                range = state.dateRangeText.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m4
                    )
            ) {
                onIntent(PromoCalendarFilterComponent.Intent.DateClick)
            }
            HorizontalDivider(color = HaloTheme.colors.outlineVariant)
            // Deleting a chip sends the tag "category" with the chip id, so one ChipDeleted intent
            // type serves both chip groups.
            PromoFilterChipsRow(
                title = stringResource(Res.string.features_processes_promo_calendar__product_category),
                chips = state.categoryChips,
                onClick = { onIntent(PromoCalendarFilterComponent.Intent.CategoriesClick) },
                onChipDelete = {
                    onIntent(
                        PromoCalendarFilterComponent.Intent.ChipDeleted(
                            "category",
                            it.id
                        )
                    )
                })
            HorizontalDivider(color = HaloTheme.colors.outlineVariant)
            // Promo type chips use the tag "promo_type" in the same ChipDeleted intent.
            PromoFilterChipsRow(
                title = stringResource(Res.string.features_processes_promo_calendar__promo_type),
                chips = state.promoTypeChips.map { chip ->
                    if (chip.id == -351) {
                        // Only the chip with id -351 gets its title swapped for the localized full
                        // name, and all other chips pass through unchanged. The mapping runs again
                        // on each recomposition.
                        chip.copy(title = stringResource(Res.string.features_processes_promo_calendar__child_card_price_full))
                    } else {
                        chip
                    }
                },
                onClick = { onIntent(PromoCalendarFilterComponent.Intent.PromoTypesClick) },
                onChipDelete = {
                    onIntent(
                        PromoCalendarFilterComponent.Intent.ChipDeleted(
                            "promo_type",
                            it.id
                        )
                    )
                },
            )
            HorizontalDivider(color = HaloTheme.colors.outlineVariant)
        }
    }
}

/**
 * Public row that reports taps through onClick and leaves what they open to the caller.
 */
@Composable
fun DatePickContent(
    title: String,
    range: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The width and click handler are set before the caller's modifier, so padding passed in lies
    // inside the clickable area. For example, the caller's m8 and m4 spacing is part of the touch
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1F)) {
            Text(
                text = title,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            // An empty range hides the second line, leaving only the title. A long range is cut to
            // one line with an ellipsis, and the weighted column keeps room for the icon.
            if (range.isNotEmpty()) {
                Text(
                    text = range,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The icon has no content description because tapping the row is its only action.
        Icon(
            imageVector = HaloIcons.X16.Calendar,
            tint = HaloTheme.colors.onSurface,
            contentDescription = null
        )
    }
}
