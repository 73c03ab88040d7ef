/*
 * Draws the store selector card: a tonal button that shows the chosen store name or a localized
 * prompt, with a trailing icon that either clears the choice or opens the selector. It also draws
 * the active bottom sheet child, if there is one. All appearance and behaviour come from whether
 * `uiState` holds a store. User actions are sent back as `StoreSelectionClick` or `ClearClick`
 * intents through `postIntent`.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import evnetra.features.ncp.consumables.components.storeselector.generated.resources.Res
import evnetra.features.ncp.consumables.components.storeselector.generated.resources.features_services_powers_ncp__select_store

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent.Intent.ClearClick
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent.Intent.StoreSelectionClick
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.Content
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun StoreSelectorCardComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent(this) {

        // Nothing is drawn here when there is no slot or no active child. `subscribeAsState`
        // recomposes this part whenever the slot's child changes, and `Content` is the selector's
        // own extension imported from the selector package.
        bottomSheetSlot?.subscribeAsState()?.value?.child?.instance
            ?.Content()

        // Reading through the delegate makes every change to `uiState` trigger recomposition of
        // the card.
        val state by uiState

        // This one flag picks the colours, the icon and the icon's action. For example, with store
        // "A" the card gets the `surfaceVariant` container and a close icon that posts
        // `ClearClick`. With `null` it shows the prompt and a chevron.
        val isStoreSelected = state.store != null
        // The button body posts `StoreSelectionClick` even when a store is already chosen, so
        // tapping the name reopens the selector instead of clearing it.
        FilledTonalButton(
            modifier = modifier.testTag("ConsumablesStoreSelector_SelectedStore"),
            onClick = { postIntent(StoreSelectionClick) },
            shape = HaloTheme.shapes.xLarge,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = if (isStoreSelected) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                }
            ),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m5,
                end = HaloTheme.spacings.m5,
                bottom = HaloTheme.spacings.m5,
            )
        ) {
            // `weight(1f)` gives the text all remaining row width, which keeps the icon pinned at
            // the end and lets long names ellipsize.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start,
            ) {
                // The store value is shown as-is. Only `null` falls back to the localized "select
                // store" prompt.
                val storeName = state.store
                    ?: stringResource(Res.string.features_services_powers_ncp__select_store)
                Text(
                    modifier = Modifier.testTag("ConsumablesStoreSelector_StoreName"),
                    text = storeName,
                    style = HaloTheme.typography.bodyLargeCompact,
                    color = if (isStoreSelected) {
                        HaloTheme.colors.onPrimaryContainer
                    } else {
                        HaloTheme.colors.outlineVariant
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            Spacer(Modifier.width(HaloTheme.spacings.m8))

            // Clears the selected store, or opens the selector when none is chosen
            val onIconClick by rememberUpdatedState<() -> Unit> {
                if (isStoreSelected) {
                    postIntent(ClearClick)
                } else {
                    postIntent(StoreSelectionClick)
                }
            }
            // This is a separate clickable nested in the button, so taps on the icon run
            // `onIconClick` rather than the button's `onClick`.
            Surface(
                modifier = Modifier.testTag("ConsumablesStoreSelector_ClearButton"),
                onClick = onIconClick,
                shape = HaloTheme.shapes.large,
                color = when {
                    isStoreSelected -> HaloTheme.colors.primaryContainer
                    else -> HaloTheme.colors.surfaceContainerHigh
                },
                contentColor = HaloTheme.colors.onSurface
            ) {
                Icon(
                    imageVector = if (state.store == null) {
                        HaloIcons.X16.chevron1Right
                    } else {
                        HaloIcons.X16.close
                    },
                    modifier = Modifier.padding(HaloTheme.spacings.m6),
                    tint = if (isStoreSelected) {
                        HaloTheme.colors.onPrimaryContainer
                    } else {
                        HaloTheme.colors.outlineVariant
                    }
                )
            }
        }
    }
}
