package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.alert.AlertCard
import ru.x5.dalnetra.aura.common.ui.ds.components.alert.AlertTonalVariant
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.mgk.features.incomings.presentation.R as MokkaR

@Composable
private fun MainContent(
    state: InternalIncomingsPalletsComponent.State,
    onLabelClick: (String, String) -> Unit,
    onPalletClick: (ReceiptPosition) -> Unit,
    onCheckboxClick: (ReceiptPosition) -> Unit,
    onViolationsClick: (ReceiptPosition) -> Unit,
    onRemoveClick: (ReceiptPosition) -> Unit,
    onSetFilterAndGetList: (ReceiptPosition.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    val receipt = state.receipt
    val isArchive = state.isArchive

    val listState = rememberLazyListState()
    val topPalletNumber = state.topPalletNumber

    // Scroll back to the top whenever a new top pallet appears
    LaunchedEffect(topPalletNumber) {
        // A null number skips the scroll. The effect restarts only when the value changes, so the
        // same top pallet arriving twice does not scroll again.
        state.topPalletNumber?.run {
            listState.scrollToItem(0)
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner sits outside the LazyColumn, so it stays pinned above the list and does not
        // scroll with it.
        if (receipt.contactlessAcceptanceShort != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.surfaceContainerLow
            ) {
                Column {
                    AlertCard(
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m4,
                            end = HaloTheme.spacings.m4,
                            bottom = HaloTheme.spacings.m2,
                        ),
                        title = AnnotatedString(
                            stringResource(MokkaR.string.plt_contactless_ended_title)
                        ),
                        subtitle = AnnotatedString(
                            stringResource(MokkaR.string.plt_contactless_ended_subtitle)
                        ),
                        variant = AlertTonalVariant.White,
                    )
                }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // The header is item 0, so scrolling to index 0 brings the header into view, not just
            // the first pallet.
            item {
                Header(state = state, onLabelClick = onLabelClick)
            }

            // The chip row appears only when some criterion differs from the default. Each chip
            // then shows only if its own value is non-null.
            if (state.filter.isDefault().not()) {
                item {
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m2,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = HaloTheme.spacings.m2,
                        )
                    ) {
                        state.filter.palletNumber?.run {
                            // Keyed on state so the lambda copies the current filter. copy clears
                            // only palletNumber and keeps barcode and any other criteria.
                            val onClickPalletNumber = remember(onSetFilterAndGetList, state) {
                                {
                                    onSetFilterAndGetList(state.filter.copy(palletNumber = null))
                                }
                            }
                            HaloFilterChip(
                                isSelected = false,
                                onClick = onClickPalletNumber,
                                decorImageVector = HaloIcons.X16.close,
                            ) {
                                Text(text = this@run)
                            }
                        }

                        state.filter.barcode?.run {
                            // Same as the pallet chip: only barcode is cleared and the rest of the
                            // current filter is reapplied.
                            val onClickBarcode = remember(onSetFilterAndGetList, state) {
                                {
                                    onSetFilterAndGetList(state.filter.copy(barcode = null))
                                }
                            }
                            HaloFilterChip(
                                isSelected = false,
                                onClick = onClickBarcode,
                                decorImageVector = HaloIcons.X16.close,
                            ) {
                                Text(text = this@run)
                            }
                        }
                    }
                }
            }

            item {
                PalletsLabel()
            }

            // With no pallets, the header, filter chips and label still render; only the rows are
            // omitted.
            if (state.palletsUi.isNotEmpty()) {
                // Keys must be unique within palletsUi, since LazyColumn rejects duplicate keys.
                // Keying by id keeps each row's state and scroll anchor when the list is reordered
                // or refreshed.
                items(
                    items = state.palletsUi,
                    key = { item -> item.id }
                ) { pallet ->
                    PalletItem(
                        pallet = pallet,
                        isArchive = isArchive,
                        onPalletClick = onPalletClick,
                        onCheckboxClick = onCheckboxClick,
                        onViolationsClick = onViolationsClick,
                        onRemoveClick = onRemoveClick,
                    )
                }
            }
        }
    }
}
