/*
 * Builds the equipment list screen for the component: a top bar with back and filter buttons, and
 * a scrolling list that shows a description, a group title with an item count, then one card per
 * equipment item or an empty message. Each frame reads the component's state, passes it to private
 * composables, and sends user actions back as Intent values through the component's postIntent.
 * The small private helpers turn each item's state type and dates into the label, colour and
 * date-range text the card shows.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import evnetra.features.shopequipment.list.presentation.generated.resources.Res
import evnetra.features.shopequipment.list.presentation.generated.resources.equipment_list_count
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__date_range_mask
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__description
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__description_mask
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__empty_message
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__state_active_title
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__state_inactive_title
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__state_planned_title
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__title
import evnetra.features.shopequipment.list.presentation.generated.resources.features_equipment_list__title_group

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentStateType
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.components.EquipmentItemCard
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.UnaMigrationEquipmentListComponent.Intent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.UnaMigrationEquipmentListComponent.State

/**
 * Fixed keys for the two header rows. Item keys are built from EQUIPMENT_ITEM_PREFIX plus the item
 * id, so they stay apart from these constant keys.
 */
private const val COUNTER_KEY = "counter_key"
private const val DESCRIPTION_KEY = "description_key"
private const val EQUIPMENT_ITEM_PREFIX = "equipment_item_prefix_"

/**
 * Screen entry point, written as an extension on the component so the body can use its uiState,
 * messageHostState and postIntent directly.
 */
@Deprecated("")
@Composable
fun UnaMigrationEquipmentListComponent.Content(
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent {
        // Delegating with `by` reads the Compose State on each pass, so a new uiState value
        // recomposes everything below with the fresh State.
        val state by uiState

        // The loader's visibility follows state.isLoading, and the whole Scaffold is passed to it
        // as its content.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            // The padding that Scaffold passes to its content lambda goes on to Content. This
            // keeps the list clear of the top bar. Both lambdas get the component's postIntent as
            // a bound reference, so every intent from the screen reaches the same component. The
            // snackbar host shows messages from the component's messageHostState.
            Scaffold(
                modifier = modifier,
                content = { Content(state, it, this@Content::postIntent) },
                topBar = { TopBar(state, this@Content::postIntent) },
                bottomBar = { },
                snackbarHost = { AuraMessageHost(messageHostState) }
            )
        }
    }
}

/**
 * Lays out the list body inside the Scaffold's inner padding. It does not change state; clicks
 * only call postIntent.
 */
@Composable
private fun Content(
    state: State,
    paddingValues: PaddingValues,
    postIntent: (Intent) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered so the scroll position survives recomposition when the state changes.
        val lazyListState = rememberLazyListState()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
        ) {
            // Static description row at the top of the list, always shown whatever the item count.
            item(key = DESCRIPTION_KEY) {
                Text(
                    text = stringResource(Res.string.features_equipment_list__description),
                    modifier = Modifier.padding(16.dp),
                    style = HaloTheme.typography.bodyMedium
                )
            }

            // Header row with the group title on the left and the item count pushed to the right
            // by SpaceBetween. It is shown even when the list is empty.
            item(key = COUNTER_KEY) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.features_equipment_list__title_group),
                        style = HaloTheme.typography.titleLarge
                    )

                    // The size is passed twice: the first use picks the plural form and the second
                    // fills the format argument. With 3 items, the form for 3 is chosen and "3" is
                    // put into it. With 0 items, the form for zero is used and the empty message
                    // below appears as well.
                    Text(
                        text = pluralStringResource(
                            Res.plurals.equipment_list_count,
                            state.items.size,
                            state.items.size
                        ),
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }

            if (state.items.isNotEmpty()) {
                // Each card's key is the prefix plus item.id, so ids must be unique within
                // state.items, because LazyColumn rejects duplicate keys. The card text comes from
                // the helpers below, and a click posts OpenEquipmentDetail with that item's id.
                itemsIndexed(
                    items = state.items,
                    key = { _, item -> EQUIPMENT_ITEM_PREFIX + item.id }
                ) { index, item ->
                    EquipmentItemCard(
                        name = item.name,
                        state = getStateName(item.state),
                        description = stringResource(Res.string.features_equipment_list__description_mask, item.itemsCount),
                        dateRange = getDateRange(item.startDate, item.endDate),
                        categoryName = item.categoryName,
                        supplierName = item.supplierName,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        stateColor = getStateColor(item.state),
                        onClick = { postIntent(Intent.OpenEquipmentDetail(item.id)) }
                    )
                }
            } else {
                // Shown only when state.items is empty. It takes the place of the cards, and the
                // description and counter rows stay above it.
                item {
                    Text(
                        text = stringResource(Res.string.features_equipment_list__empty_message),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Top bar with a fixed title. The navigation icon posts Intent.Back and the action icon posts
 * Intent.OpenFilter.
 */
@Composable
private fun TopBar(
    state: State,
    onIntent: (Intent) -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_equipment_list__title),
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(Intent.Back) }
            ) {
                HaloIcon(icon = HaloIcons.X24.Back)
            }
        },
        actions = {
            HaloIconButton(
                onClick = { onIntent(Intent.OpenFilter) }
            ) {
                // The filter icon's tint switches on state.isFilterApply: ext.color2 when true,
                // onSurface otherwise.
                Icon(
                    imageVector = HaloIcons.X24.filter,
                    tint = if (state.isFilterApply) {
                        HaloTheme.colors.ext.color2
                    } else {
                        HaloTheme.colors.onSurface
                    }
                )
            }
        }
    )
}

/**
 * Both dates go through the same LocalDateTimeFormat.dd_MM formatter, and the results fill the
 * mask in order, start first and end second. It must be called from a composable because
 * stringResource is itself composable.
 */
@Composable
private fun getDateRange(startDate: LocalDate, endDate: LocalDate) : String {
    val dateFormatter = LocalDateTimeFormat.dd_MM
    return stringResource(
        Res.string.features_equipment_list__date_range_mask,
        dateFormatter.format(startDate),
        dateFormatter.format(endDate)
    )
}

/**
 * Maps an item state to the card's state colour. INACTIVE and a null state share
 * ext.color3Highest. ACTIVE uses ext.color2, the same colour as the applied-filter tint.
 */
@Composable
private fun getStateColor(type: UnaMigrationEquipmentStateType?): Color {
    return when (type) {
        UnaMigrationEquipmentStateType.PLANNED -> HaloTheme.colors.ext.color1Low
        UnaMigrationEquipmentStateType.ACTIVE -> HaloTheme.colors.ext.color2
        UnaMigrationEquipmentStateType.INACTIVE -> HaloTheme.colors.ext.color3Highest
        null -> HaloTheme.colors.ext.color3Highest
    }
}

/**
 * Resolves the localized label for an item state. Every branch, the null fallback included, is
 * passed through toDefaultLowerCase before it is returned.
 */
@Composable
private fun getStateName(type: UnaMigrationEquipmentStateType?): String {
    return when (type) {
        UnaMigrationEquipmentStateType.PLANNED -> {
            stringResource(Res.string.features_equipment_list__state_planned_title)
        }
        UnaMigrationEquipmentStateType.ACTIVE -> {
            stringResource(Res.string.features_equipment_list__state_active_title)
        }
        UnaMigrationEquipmentStateType.INACTIVE -> {
            stringResource(Res.string.features_equipment_list__state_inactive_title)
        }
        // A missing state shows a dash instead of a resource string, so the card always gets some
        // label.
        null -> "—"
    }.toDefaultLowerCase()
}
