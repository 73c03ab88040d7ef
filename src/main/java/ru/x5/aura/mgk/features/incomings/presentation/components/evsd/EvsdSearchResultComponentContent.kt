/*
 * Renders the EVSD certificate search result screen from the component's state and turns each user
 * action into an intent posted back to the component. The screen entry builds a Scaffold whose top
 * bar, bottom bar and body each read the current state separately and pass it to private
 * composables that only read it. Selection works in two steps: the top-bar action toggles
 * selection mode, and then the rows, the sticky select-all header and the bottom send button
 * become active. While loading, five shimmer placeholders take the place of the rows; a finished,
 * empty result shows a centered no-data message instead of the list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.date_filter_widget_two_dates_pattern
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_expiration_date
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_plu
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_quantity
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_tn_number
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_vehicle_number
import brilerel.features.incomings.presentation.generated.resources.evsd_certificate_item_veterinary_quantity
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_select_all
import brilerel.features.incomings.presentation.generated.resources.search_evsd_result_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Notepad
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Entry point for the component's screen. It runs inside BaseScreenComponentContent, and uiState,
 * postIntent and snackbar are taken from that scope. Each callback passed down only posts one
 * intent, so every state change happens in the component, and this function only redraws when
 * uiState changes.
 */
@Composable
fun EvsdSearchResultComponent.Content(modifier: Modifier = Modifier) = BaseScreenComponentContent {
    // Each slot lambda reads uiState.value on its own, so a state change recomposes the slots from
    // inside their own scopes rather than rebuilding the whole Scaffold. The callbacks are
    // remembered with the component as key. Their identity therefore stays the same across
    // recompositions, and a child that receives them is not recomposed just because a new lambda
    // was created.
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            val componentState = uiState.value
            TopBar(
                state = componentState,
                onBackClick = remember(this@Content) { { postIntent(EvsdSearchResultComponent.Intent.BackClicked) } },
                onMultichoiceClick = remember(this@Content) { { postIntent(EvsdSearchResultComponent.Intent.ToggleSelectionState) } },
            )
        },
        bottomBar = {
            val componentState = uiState.value
            BottomBar(
                state = componentState,
                onSelect = remember(this@Content) { { postIntent(EvsdSearchResultComponent.Intent.SendSelectedEvsd) } },
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier.padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The body is padded by the Scaffold's content padding, so the list starts below the
            // top bar and ends above the bottom bar whenever that bar is drawn.
            val componentState = uiState.value
            // The certificate arrives as the callback's argument, so one remembered lambda serves
            // every row; the component receives the whole certificate, not just its id.
            EvsdSearchResultContent(
                state = componentState,
                onToggleSelection = remember(this@Content) { { certificate: EvsdCertificate -> postIntent(EvsdSearchResultComponent.Intent.ToggleCertificateSelection(certificate)) } },
                onSelectAll = remember(this@Content) { { postIntent(EvsdSearchResultComponent.Intent.SelectAll) } },
                onDeselectAll = remember(this@Content) { { postIntent(EvsdSearchResultComponent.Intent.DeselectAll) } },
            )
        }
    }
}

/**
 * Top bar with the screen title, a back button and the action that switches selection mode on or
 * off. That action is present only when there is at least one certificate.
 */
@Composable
private fun TopBar(
    state: EvsdSearchResultComponent.State,
    onBackClick: () -> Unit,
    onMultichoiceClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.search_evsd_result_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.X24.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            if (state.certificates.isNotEmpty()) {
                // The action is hidden for an empty list, so selection mode cannot be entered when
                // there is nothing to select. This also applies during loading, before any
                // certificates have arrived.
                HaloIconButton(
                    onClick = remember(onMultichoiceClick) { { onMultichoiceClick() } },
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.Notepad,
                        contentDescription = null,
                    )
                }
            }
        },
        colors = HaloTopBarDefaults.colors(
            HaloTheme.colors.surfaceContainerLow,
            HaloTheme.colors.onSurface,
            HaloTheme.colors.outlineVariant,
        ),
    )
}

/**
 * Bottom bar holding the single send button, which posts SendSelectedEvsd through onSelect.
 */
@Composable
private fun BottomBar(
    state: EvsdSearchResultComponent.State,
    onSelect: () -> Unit,
) {
    val isSelectionState = state.isSelectionMode
    val isNotEmpty = state.certificates.isNotEmpty()
    // The button is enabled only when loading has finished, selection mode is on and at least one
    // id is selected. Example: with selection mode on, two certificates and nothing selected, the
    // button is visible but disabled; selecting one id enables it.
    val isEnabledSelectedButton = !state.isLoading && state.isSelectionMode && state.selectedCertificateIds.isNotEmpty()
    // Returning before HaloFixedButtonBar means the bar emits nothing when selection mode is off
    // or the list is empty, so the Scaffold reserves no bottom space for it.
    if (!isSelectionState || !isNotEmpty) return
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // The row's height is its content's minimum intrinsic height, and weight(1f) on the button
        // makes it take the full row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            HaloPrimaryLargeButton(
                onClick = onSelect,
                enabled = isEnabledSelectedButton,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "Отправить")
            }
        }
    }
}

/**
 * One certificate row. selectedCertificateIds is the whole selected set, and showCheckBox mirrors
 * selection mode. When showCheckBox is false, the row shows no checkbox and tapping it does
 * nothing.
 */
@Composable
private fun EvsdCertificateItem(
    showCheckBox: Boolean,
    certificate: EvsdCertificate,
    selectedCertificateIds: Set<String>,
    onToggleSelection: (EvsdCertificate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shared fallback text for every missing value in the row.
    val emptyValueDash = stringResource(Res.string.txt_empty_dash)
    // The keys are the certificate and the set, so a new set coming from state creates a new
    // derived state. The checkbox reads its checked flag from this derived state.
    val isSelected = remember(certificate, selectedCertificateIds) {
        derivedStateOf { certificate.id in selectedCertificateIds }
    }
    // Tapping anywhere on the widget toggles the certificate only in selection mode; outside
    // selection mode the click is a no-op. The keys cover every captured value, so the lambda is
    // rebuilt whenever any of them changes.
    val onCheckedToggle = remember(showCheckBox, onToggleSelection, certificate) {
        { if (showCheckBox) onToggleSelection(certificate) }
    }

    HaloStatisticWidget(
        title = {
            Text(
                text = certificate.itemName ?: emptyValueDash,
            )
        },
        subtitle = {},
        onClick = onCheckedToggle,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        actionIcon = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                if (showCheckBox) {
                    // onCheckedChange ignores the new checked value and only posts a toggle. The
                    // checkbox therefore shows whatever the state's set holds, not a value it
                    // keeps locally.
                    HaloCheckbox(
                        checked = isSelected.value,
                        onCheckedChange = remember(onToggleSelection, certificate) { { onToggleSelection(certificate) } },
                    )
                }
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Артикул и срок годности
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The article falls back to the dash when it is null.
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_plu),
                        value = certificate.article ?: emptyValueDash,
                        modifier = Modifier.weight(1f),
                    )
                    // The start of the expiry range is formatted with the dd_MM_yyyy format, or
                    // replaced by the dash when it is missing.
                    val expirationDateFrom = certificate.expirationDateFrom
                        ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: emptyValueDash
                    // With an end date, both dates go into the two-date pattern; without one, the
                    // start is shown alone. Example: from 1 Dec 2024 to 31 Dec 2024 fills the
                    // pattern with both formatted dates. A null start with an end set puts the
                    // dash in the first slot, and if both are null only the dash is shown.
                    val expirationDate = certificate.expirationDateTo?.let { expirationDateTo ->
                        stringResource(
                            Res.string.date_filter_widget_two_dates_pattern,
                            expirationDateFrom,
                            LocalDateTimeFormat.dd_MM_yyyy.format(expirationDateTo)
                        )
                    } ?: expirationDateFrom
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_expiration_date),
                        value = expirationDate,
                        modifier = Modifier.weight(1f),
                    )
                }

                // Номер ТН и номер транспорта
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The TN and vehicle numbers are passed as they are, with no dash fallback,
                    // unlike the other fields.
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_tn_number),
                        value = certificate.tnNumber,
                        modifier = Modifier.weight(1f),
                    )
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_vehicle_number),
                        value = certificate.vehicleNumber,
                        modifier = Modifier.weight(1f),
                    )
                }

                // Количество
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The dash is shown when the quantity is missing or has no unit code;
                    // otherwise the unit code formats the numeric value. Example: a value of 10.0
                    // with UomCode.ST is passed to ST's getFormattedString.
                    val quantity = certificate.quantity?.let {
                        it.unitOfMeasureCode?.getFormattedString(it.value)
                    } ?: emptyValueDash
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_quantity),
                        value = quantity,
                        modifier = Modifier.weight(1f),
                    )

                    // The veterinary quantity is read without a null check, so only a missing unit
                    // code leads to the dash here.
                    val veterinaryQuantity = certificate.veterinaryQuantity.let {
                        it.unitOfMeasureCode?.getFormattedString(it.value)
                    } ?: emptyValueDash
                    ValueDescriptionText(
                        title = stringResource(Res.string.evsd_certificate_item_veterinary_quantity),
                        value = veterinaryQuantity,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        },
    )
}

/**
 * Loading placeholder shaped like a certificate row. It uses the same widget, padding and width,
 * with one shimmer box filling the content and a click that does nothing.
 */
@Composable
private fun EvsdCertificateItemPlaceholder(modifier: Modifier = Modifier) {
    HaloStatisticWidget(
        title = {},
        subtitle = {},
        onClick = {},
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        content = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) stretches the shimmer across the whole row width.
                HaloAnimatedShimmerBox(modifier = Modifier.weight(1f))
            }
        },
    )
}

/**
 * Body of the screen. It first decides between the no-data view and a lazy list, then fills the
 * list with a header or top spacer, then placeholders or rows, then a trailing spacer.
 */
@Composable
private fun EvsdSearchResultContent(
    state: EvsdSearchResultComponent.State,
    onToggleSelection: (EvsdCertificate) -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit,
) {
    val isSelectionState = state.isSelectionMode
    // All-selected is judged by comparing counts, not by matching ids. Example: two certificates
    // with the selected set {"1"} give false, so the header offers select all; with both ids
    // selected, it offers deselect all.
    val isAllSelected = state.certificates.size == state.selectedCertificateIds.size
    val isLoading = state.isLoading
    val certificates = state.certificates
    val selectedCertificateIds = state.selectedCertificateIds
    // The no-data view appears only after loading ends with an empty list; during loading, an
    // empty list still gets the placeholders.
    if (!isLoading && certificates.isEmpty()) {
        NoDataContent()
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        if (isSelectionState) {
            // In selection mode the header sticks to the top while rows scroll beneath it, and its
            // surface background hides them. The whole header is one click target: it deselects
            // all when everything is selected and selects all otherwise.
            stickyHeader {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.surface)
                        .clickable(
                            onClick = remember(isAllSelected, onDeselectAll, onSelectAll) {
                                { if (isAllSelected) onDeselectAll() else onSelectAll() }
                            }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    // The label follows the same all-selected flag as the click, so the text
                    // always names the action a tap will perform.
                    Text(
                        text = stringResource(
                            if (isAllSelected) Res.string.receipt_positions_deselect_all
                            else Res.string.receipt_positions_select_all
                        ),
                        style = HaloTheme.typography.titleMedium,
                        color = HaloTheme.colors.primary,
                        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    )
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                }
            }
        } else {
            // Outside selection mode, a plain spacer takes the header's place so the first row is
            // not flush against the top bar.
            item {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            }
        }
        if (isLoading) {
            // Five unkeyed placeholder items fill the list while loading, whatever number of
            // certificates may follow.
            repeat(5) {
                item { EvsdCertificateItemPlaceholder() }
            }
        } else {
            // Rows are keyed by certificate id, so each row keeps its state and position across
            // list updates. Ids must be unique within the list, because LazyColumn rejects a key
            // that is used twice.
            items(certificates, key = { it.id }) {
                EvsdCertificateItem(isSelectionState, it, selectedCertificateIds, onToggleSelection)
            }
        }
        item {
            // Trailing space of twice m12 after the last item leaves blank room below the final
            // row when the list is scrolled to its end.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12 * 2))
        }
    }
}

/**
 * Side length of the square, rounded tile behind the no-data icon.
 */
private val ICON_CONTAINER_SIZE = 56.dp

/**
 * Empty-result message: an icon in a rounded tile, followed by a caption and a description, all
 * centered horizontally.
 */
@Composable
private fun NoDataContent() {
    // The vertical scroll lets the message scroll when it does not fit in the available height,
    // instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tile is clipped to the xLarge shape before its background is drawn, so the fill
        // follows the rounded outline rather than the square bounds.
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                tint = HaloTheme.colors.outlineVariant,
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // The caption and description come from the incomings list's no-data strings and are
        // center-aligned so wrapped lines stay centered.
        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Preview of the loading state. Selection mode is off and there are no certificates, so it shows
 * the top spacer and five placeholders rather than the no-data view.
 */
@Preview
@Composable
private fun EvsdSearchResultContentLoadingPreview() {
    val state = remember {
        mutableStateOf(
            EvsdSearchResultComponent.State(
                1L,
                IncomingsPalletPosition(
                    "1",
                    "123456",
                    10.0,
                    null,
                    "Молоко 3.2% 1л",
                    "12345",
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    UomCode.ST,
                    null,
                    null,
                    null,
                    IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                    IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                    LocalDateTime(2024, 12, 1, 12, 0, 0),
                    EgaisState.Unblock,
                    null,
                    false,
                ),
                IncomingsPalletPosition.EvsdFilter(),
                isLoading = true,
                isSelectionMode = false,
                certificates = emptyList(),
                selectedCertificateIds = emptySet(),
            )
        )
    }
    // The content reads its colors, spacings and typography from HaloTheme, so the preview wraps
    // it in HaloTheme.
    HaloTheme {
        EvsdSearchResultContent(
            state = state.value,
            onToggleSelection = {},
            onSelectAll = {},
            onDeselectAll = {},
        )
    }
}

/**
 * Preview with data in selection mode. Two certificates are present and only id "1" is selected,
 * so the sticky header offers select all, the first checkbox is checked and the second is not.
 */
@Preview
@Composable
private fun EvsdSearchResultContentWithDataPreview() {
    val state = remember {
        mutableStateOf(
            EvsdSearchResultComponent.State(
                1L,
                IncomingsPalletPosition(
                    "1",
                    "123456",
                    10.0,
                    null,
                    "Молоко 3.2% 1л",
                    "12345",
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    UomCode.ST,
                    null,
                    null,
                    null,
                    IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
                    IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
                    LocalDateTime(2024, 12, 1, 12, 0, 0),
                    EgaisState.Unblock,
                    null,
                    false,
                ),
                IncomingsPalletPosition.EvsdFilter(),
                isLoading = false,
                isSelectionMode = true,
                certificates = listOf(
                    EvsdCertificate(
                        "1",
                        "А123БВ777",
                        "12345",
                        "123456",
                        "Молоко 3.2% 1л",
                        EvsdCertificate.Quantity(10.0, UomCode.ST, "шт"),
                        EvsdCertificate.VeterinaryQuantity(5.0, UomCode.ST, "шт"),
                        LocalDate(2024, 12, 1),
                        LocalDate(2024, 12, 31),
                        false,
                    ),
                    EvsdCertificate(
                        "2",
                        "А456ГД789",
                        "67890",
                        "654321",
                        "Хлеб белый нарезной",
                        EvsdCertificate.Quantity(20.0, UomCode.ST, "шт"),
                        EvsdCertificate.VeterinaryQuantity(10.0, UomCode.ST, "шт"),
                        LocalDate(2024, 12, 5),
                        LocalDate(2024, 12, 25),
                        false,
                    )
                ),
                selectedCertificateIds = setOf("1"),
            )
        )
    }
    // The callbacks are empty, so tapping rows or the header in this preview changes nothing; the
    // remembered state is never written.
    HaloTheme {
        EvsdSearchResultContent(
            state = state.value,
            onToggleSelection = {},
            onSelectAll = {},
            onDeselectAll = {},
        )
    }
}
