package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_goods_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_order_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_pallet_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_plu_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supplier_name
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supply_date_from
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_supply_date_to
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_tn_number
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_ttn_number

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Lays out the order, TTN, date, supplier, pallet, TN and goods fields in one scrollable
// column and clears focus while the list is being dragged.
@Composable
internal fun IncomingsFilterMainContent(
    state: IncomingsFilterMainComponent.State,
    paddingValues: PaddingValues,
    onOrderNumberClick: () -> Unit = {},
    onOrderNumberClear: () -> Unit = {},
    onTtnNumberClick: () -> Unit = {},
    onTtnDatePeriodChange: (Pair<LocalDate, LocalDate>) -> Unit = {},
    onTtnNumberClear: () -> Unit = {},
    onSupplierClick: () -> Unit = {},
    onSupplierClear: () -> Unit = {},
    onPalletNumberClick: () -> Unit = {},
    onPalletNumberClear: () -> Unit = {},
    onTnNumberClick: () -> Unit = {},
    onTnNumberClear: () -> Unit = {},
    onPluClick: () -> Unit = {},
    onPluChange: (String) -> Unit = {},
    onGoodsNameChange: (String) -> Unit = {},
    onSupplyDateFromChange: (HaloDateTextFieldState) -> Unit = {},
    onSupplyDateToChange: (HaloDateTextFieldState) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Both paddings come before verticalScroll, so they inset the scrolling viewport and do not
    // scroll away with the content. The bottom inset is paddingValues plus getExtraBottomPadding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(
                bottom = getExtraBottomPadding(paddingValues),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Clears focus, and with it the keyboard, once the user starts dragging the list. The
        // effect restarts whenever the flag flips, but does nothing when the drag ends. Flings
        // after release and programmatic scrolls are not drags, so they leave focus alone.
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
        LaunchedEffect(isDragged) {
            if (isDragged) focusManager.clearFocus()
        }
        SelectorItem(
            hint = Res.string.incomings_filter_order_number,
            title = state.uiFilter.orderNumber,
            onClick = onOrderNumberClick,
            onClearClick = onOrderNumberClear,
        )
        SelectorItem(
            hint = Res.string.incomings_filter_ttn_number,
            title = state.uiFilter.ttnNumber,
            onClick = onTtnNumberClick,
            onClearClick = onTtnNumberClear,
        )
        // With spacedBy(m4), this spacer opens a gap of m4 + m4 + m4 between the TTN group and the
        // date group, which sets the groups apart.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        TTNDateItem(
            period = state.uiFilter.ttnDatePeriod,
            onPeriodChange = onTtnDatePeriodChange,
        )
        // No supplier shows an empty field; otherwise the id and name are joined by a space, e.g.
        // id 42 and name "Alpha" give "42 Alpha".
        SearchableItem(
            hint = Res.string.incomings_filter_supplier_name,
            value = state.uiFilter.supplier?.let { "${it.id} ${it.name}" } ?: "",
            onClick = onSupplierClick,
            onClearClick = onSupplierClear,
        )
        // Gets the column's own scroll state rather than a new one, so both date fields work
        // against the same scroll position.
        SingleDateItem(
            scrollState = scrollState,
            hint = Res.string.incomings_filter_supply_date_from,
            date = state.uiFilter.supplyDateFrom,
            onDateChange = onSupplyDateFromChange,
        )
        SingleDateItem(
            scrollState = scrollState,
            hint = Res.string.incomings_filter_supply_date_to,
            date = state.uiFilter.supplyDateTo,
            onDateChange = onSupplyDateToChange,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        SelectorItem(
            hint = Res.string.incomings_filter_pallet_number,
            title = state.uiFilter.palletNumber,
            onClick = onPalletNumberClick,
            onClearClick = onPalletNumberClear,
        )
        SelectorItem(
            hint = Res.string.incomings_filter_tn_number,
            title = state.uiFilter.tnNumber,
            onClick = onTnNumberClick,
            onClearClick = onTnNumberClear,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        // Typed edits that would push the text past 500 characters are not kept. A null plu shows
        // as an empty field.
        ClickableItem(
            hint = Res.string.incomings_filter_plu_name,
            text = state.uiFilter.plu ?: "",
            trailingIcon = HaloIcons.X24.ScannerBarcodeRay,
            inputTransformation = InputTransformation.maxLength(500),
            onTrailingIconClick = onPluClick,
            onTextChange = onPluChange,
        )
        EditableItem(
            hint = Res.string.incomings_filter_goods_name,
            value = state.uiFilter.goodsName ?: "",
            onValueChange = onGoodsNameChange,
        )
        // Leaves m10 of extra room after the last field, on top of the m4 arrangement gap.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
    }
}
