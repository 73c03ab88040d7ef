/*
 * Renders a cart section as a list of supplier groups, each with a collapsible header showing its
 * label, its cost in rubles and its month. The component's state flow and its month-picker slot
 * are observed inside MviComponentContent. User actions go back to the component as intents
 * through postIntent, while expansion and the product-name sheet are kept as local Compose state.
 * Expanding a group reveals an optional month chooser and its goods list. Tapping a product card
 * opens a bottom sheet with that product's name until it is dismissed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth.Content
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_budget_month_choose_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_month_not_chosen

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardNameBottomSheet
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.base.ProductGroupCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth.Content as ChooseMonthBottomSheetContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Draws everything in one pass: the month-picker sheet when its slot holds a child, then the
 * groups in state order, then the product-name sheet when a title is set.
 */
@Composable
@Suppress("LongMethod")
internal fun ExpandableProductListComponent.Content(lazyItemScope: LazyItemScope) {
    MviComponentContent(component = this) {
        val state by this@Content.state.collectAsStateWithLifecycle()
        val chooseMonthBottomSheetSlot by this@Content.chooseMonthBottomSheetSlot.subscribeAsState()
        // The slot has a child only while the month picker is open; with no child, nothing is
        // drawn here.
        chooseMonthBottomSheetSlot.child?.instance?.let {
            it.Content()
        }

        // Holds the title of the product whose name sheet is open, or null when no sheet is open.
        // Every group's card callback writes to this one value, so at most one sheet shows at a
        // time.
        val productTitle = remember { mutableStateOf<String?>(null) }

        if (state.items.isNotEmpty()) {
            // Expansion is remembered by position in the loop and keyed by the supplier code's
            // ordinal. If a different supplier lands at this index, its group starts collapsed
            // again, and every group starts collapsed.
            state.items.forEachIndexed { index, item ->

                val isExpanded =
                    remember(item.supplierCode.ordinal) { mutableStateOf(false) }

                // Dividers are drawn only between groups: with three items, two are drawn, before
                // indexes 1 and 2.
                if (index != 0) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = HaloTheme.strokes.thin.width,
                        color = HaloTheme.colors.surfaceContainerHigh
                    )
                }

                // A missing supplier label shows as an empty title, and a tap flips only this
                // group's expansion.
                GoodsListHeader(
                    title = item.supplierLabel ?: "",
                    budget = item.cost.formatAsRubles(),
                    month = item.month,
                    isExpand = isExpanded.value,
                    onClick = { isExpanded.value = !isExpanded.value }
                )

                if (isExpanded.value) {
                    // The intent carries the supplier code and the month currently set, which is
                    // null when none has been chosen.
                    if (item.canChooseMonth) ChooseMonthContent(
                        month = item.month,
                        onClick = { postIntent(ExpandableProductListComponent.Intent.ChooseMonth(item.supplierCode, item.month)) }
                    )

                    // An expanded group with no goods shows only its header and, when allowed, the
                    // month chooser.
                    if (item.goods.isNotEmpty()) {
                        ProductGroupCartItem(
                            items = item.goods,
                            supplierLabel = item.supplierLabel,
                            onProductCardClick = { title -> productTitle.value = title },
                            onQuantityChange = { newQuantity, goods ->
                                postIntent(
                                    ExpandableProductListComponent.Intent.ChangeQuantity(
                                        newQuantity,
                                        goods
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }

        // Dismissing clears the title, which removes the sheet on the next recomposition.
        productTitle.value?.let {
            ProductCardNameBottomSheet(
                title = it,
                onDismiss = { productTitle.value = null }
            )
        }
    }
}

/**
 * Builds the header row for one group; it holds no state and reports taps only through onClick.
 */
@Composable
private fun GoodsListHeader(
    title: String,
    budget: String,
    month: Int?,
    isExpand: Boolean,
    onClick: () -> Unit
) {
    val chevronIcon = if (isExpand) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConsumablesCart_Accordion")
            .clickable { onClick.invoke() }
            .padding(HaloTheme.spacings.m8, HaloTheme.spacings.m6)
    ) {
        Column {
            Text(
                text = title,
                modifier = Modifier.testTag("ConsumablesCart_GroupHeader"),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.titleSmall,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = budget,
                    modifier = Modifier.testTag("ConsumablesCart_GroupHeaderSum"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleSmall,
                )
                Spacer(Modifier.width(HaloTheme.spacings.m6))
                // Without a month, the header shows the not-chosen text in the error color instead
                // of a month name.
                Text(
                    text = month?.getMonthName() ?: stringResource(Res.string.features_services_powers_ncp__cart_month_not_chosen),
                    modifier = Modifier.testTag("ConsumablesCart_GroupHeaderMonth"),
                    color = if (month != null) HaloTheme.colors.outlineVariant else HaloTheme.colors.error,
                    style = HaloTheme.typography.textLineMedium
                )
            }
        }

        Spacer(Modifier.width(HaloTheme.spacings.m2))
        // The weighted spacer takes the leftover width after the fixed m2 gap, so the chevron sits
        // at the row's end.
        Spacer(Modifier.weight(1f))

        Icon(
            chevronIcon,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Draws a rounded button that reports taps through onClick so the caller can open the month
 * picker.
 */
@Composable
private fun ChooseMonthContent(
    month: Int?,
    onClick: () -> Unit
) {
    // Modifier order matters here. The first padding is an outer margin outside the clip, so it is
    // neither tinted nor clickable. Clip comes before background so the fill gets rounded corners,
    // and the last padding lies inside the tappable area.
    Row(
        modifier = Modifier
            .testTag("ConsumablesCart_ChooseMonthButton")
            .padding(HaloTheme.spacings.m8)
            .clip(RoundedCornerShape(HaloTheme.spacings.m6))
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable { onClick() }
            .padding(
                horizontal = HaloTheme.spacings.m6,
                vertical = HaloTheme.spacings.m3
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the chosen month's name, or the choose-month prompt when month is null.
        Text(
            text = (month?.getMonthName()
                ?: stringResource(Res.string.features_services_powers_ncp__cart_budget_month_choose_title)),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium
        )

        Spacer(Modifier.width(HaloTheme.spacings.m2))

        Icon(
            imageVector = HaloIcons.X16.calendar,
        )
    }
}
