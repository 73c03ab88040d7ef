package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.resources.R

// Content of the screen's lazy list: the incoming photos row (or the add-photo block
// when there are no photos), the pallets and the manually added pallets.
fun PalletsOverviewScreen.ScreenContentPallets(
    lazyListScope: LazyListScope,
    pallets: List<PalletData>,
    manualPallets: List<PalletData>,
    isNotLockedArrival: MutableState<Boolean>,
) {
    with(lazyListScope) {
        item {
            // The photo block takes a single list item that holds either the add-photo row or the
            // header and photo row.
            if (uiState.photos.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .clickable { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                        .padding(AppTheme.dimens.offset.side)
                        .padding(vertical = AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp32),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        AppTheme.icons.x24.cameraAdd,
                        tint = AppTheme.colors.accent,
                    )
                    // Locale.ROOT gives the same uppercase text whatever the device locale is, for
                    // example with Turkish dotted i.
                    Text(
                        text = stringResource(R.string.add_photo_incoming).uppercase(Locale.ROOT),
                        color = AppTheme.colors.accent,
                        style = AppTheme.typography.button,
                    )
                }
            } else {
                val photosLazyListState = rememberLazyListState()
                // Any scroll away from the start makes this true. derivedStateOf keeps scroll
                // offset changes from recomposing this item until the flag itself flips.
                val scrollToFirst by remember {
                    derivedStateOf {
                        photosLazyListState.firstVisibleItemIndex != 0 || photosLazyListState.firstVisibleItemScrollOffset != 0
                    }
                }
                // Keyed on the flag, so the effect restarts only when it changes. Each time the
                // row leaves position 0 it is snapped back, which keeps the add tile and newest
                // photos in view.
                LaunchedEffect(scrollToFirst) {
                    if (scrollToFirst) {
                        photosLazyListState.scrollToItem(0)
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Header(
                        "${stringResource(R.string.incoming_photos)} ${uiState.photos.size}",
                        Modifier.fillMaxWidth(),
                        AppTheme.colors.surface,
                    )

                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.surface),
                        state = photosLazyListState,
                        contentPadding = PaddingValues(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.side,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    ) {
                        // The add tile is always the first item of the row. It posts the same
                        // AddPhotoClick as the empty-state row.
                        item {
                            // clip comes before clickable so the touch ripple stays inside the
                            // rounded shape.
                            Box(
                                modifier = Modifier
                                    .size(size = AppTheme.dimens.size.imageL)
                                    .clip(AppTheme.shapes.small)
                                    .clickable { postEvent(PalletsOverviewUIEvent.AddPhotoClick) }
                                    .background(
                                        AppTheme.colors.background5,
                                        shape = AppTheme.shapes.small,
                                    )
                                    .border(
                                        1.dp,
                                        AppTheme.colors.border,
                                        AppTheme.shapes.small,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    AppTheme.icons.x24.addFilled,
                                    tint = AppTheme.colors.iconAdditional,
                                )
                            }
                        }

                        // Each photo is its own key, and lazy layouts reject duplicate keys, so
                        // the same photo must not appear twice in uiState.photos.
                        items(
                            uiState.photos,
                            key = { it },
                        ) { photo ->
                            PhotoItem(photo)
                        }
                    }
                }
            }
        }

        // The header and its count appear only when the list has pallets, so an empty list adds no
        // items.
        if (pallets.isNotEmpty()) {
            item {
                Header(
                    "${stringResource(R.string.pallets)} ${pallets.size}",
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The "pallet_" prefix keeps these keys apart from the manual pallet keys in the same
            // list, because one id may occur in both lists. Ids must still be unique within
            // pallets.
            items(pallets.size, key = { "pallet_${pallets[it].id}" }) { index ->
                PalletItem(pallets[index], isNotLockedArrival.value)
            }
        }

        if (manualPallets.isNotEmpty()) {
            item {
                Header(
                    "${stringResource(R.string.added_manually)} (${manualPallets.size})",
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The prefix differs from the "pallet_" prefix above so the two lists never produce
            // the same key.
            items(
                manualPallets.size,
                key = { "manually_added_pallet_${manualPallets[it].id}" },
            ) { index ->
                PalletItem(manualPallets[index], isNotLockedArrival.value)
            }
        }
    }
}
