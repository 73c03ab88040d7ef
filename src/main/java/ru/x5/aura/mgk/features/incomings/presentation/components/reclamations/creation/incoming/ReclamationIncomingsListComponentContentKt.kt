package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.FlowRow
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.LabelItem
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_incoming_list_title),
        navigation = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.ArrowLeft,
                    contentDescription = null,
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            titleContentColor = HaloTheme.colors.onSurface,
            dividerColor = HaloTheme.colors.outlineVariant,
        ),
    )
}

@Composable
private fun BottomBar(onScan: () -> Unit) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        HaloPrimaryLargeButton(
            onClick = onScan,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = stringResource(Res.string.reclamation_incoming_list_scan))
        }
    }
}

/**
 * Required because rememberPullToRefreshState is an experimental Material 3 API.
 */
@ExperimentalMaterial3Api
@Composable
private fun MainContent(
    state: ReclamationIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onRefresh: () -> Unit = {}
) {

    val pullState = rememberPullToRefreshState()

    // The container is never shown as refreshing here
    PullToRefreshContainer(
        { onRefresh() },
        false,
        pullState,
    ) {
        // Keyed on state, so a new State instance rebuilds the derived value; the receipts are
        // then read through receipts.value.
        val receipts = remember(state) {
            derivedStateOf { state.receipts }
        }

        // The empty view stays inside the pull container, so a refresh can still be pulled when
        // there is no data.
        if (receipts.value.isEmpty()) {
            NoDataContent()
        } else {
            // Remembered only while the list is non-empty. An empty update drops this state, so
            // the scroll position starts at the top when receipts return.
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
            ) {
                items(
                    items = receipts.value,
                    key = { item -> item.id },
                ) { item ->
                    ReclamationIncomingItem(
                        modifier = Modifier.fillParentMaxWidth(),
                        item = item,
                        onClickItem = onClickItem
                    )
                }
            }
        }
    }

}

@Composable
private fun DateApplyAndLinkReclamationRow(
    receipt: Receipt,
) {
    ValueDescriptionText(
        description = stringResource(Res.string.incomings_list_item_apply_date_title),
        value = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
            ?: stringResource(Res.string.txt_empty_dash),
    )
}

@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // Labels wrap onto new lines when they overflow, with equal horizontal and vertical gaps.
    FlowRow(
        modifier = modifier.padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Labels render in list order. An empty list still leaves the top padding.
        labels.forEach { label ->
            when (label) {
                is LabelItem.Alcohol -> AlcoholLabel(label.alcoholTypeCode)
                is LabelItem.ContactlessAcceptance -> {
                    ContactlessAcceptanceLabel(
                        contactlessAcceptanceShort = label.contactlessAcceptanceShort,
                        onClick = onClickContactlessAcceptance,
                    )
                }

                is LabelItem.Egais -> EgaisLabel(label.isBlocked)
                is LabelItem.TransportViolation -> TransportViolationLabel(
                    violation = label.violation,
                    onClickTransportViolation = onClickTransportViolation,
                )

                is LabelItem.VeterinaryCertificate -> {
                    VeterinaryCertificateLabel(
                        receipt = label.receipt,
                        text = label.text,
                        onClickVeterinaryCertificate = onVeterinaryCertificateClick,
                    )
                }

                is LabelItem.EvsdReturn -> {
                    EvsdReturnLabel(
                        onClickEvsdReturn = onEvsdReturnClick,
                    )
                }
            }
        }
    }
}

/**
 * Builds labels in display order: contactless acceptance, then one label per transport violation,
 * then alcohol, then EGAIS. Veterinary certificate and EVSD return labels are never produced here.
 * A receipt with none of these yields an empty list.
 */
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> = buildList {
    receipt.contactlessAcceptanceShort?.let { add(LabelItem.ContactlessAcceptance(it)) }
    addAll(receipt.transportViolations.map { transportViolation -> LabelItem.TransportViolation(transportViolation) })
    // EMPTY is the "no alcohol" code, so it gets no label.
    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        add(LabelItem.Alcohol(receipt.alcohol))
    }
    if (receipt.isNeedEgaisStatus) {
        // Added only when an EGAIS status is needed; the flag marks it blocked by EGAIS or by an
        // empty TTN.
        add(LabelItem.Egais(receipt.isBlockedByEgaisOrTtnIsEmpty))
    }
}
