/*
 * Draws the store selector card as a tonal button that shows the chosen store's name, or a
 * localized placeholder when none is chosen, with a trailing chevron. It reads the component's
 * uiState and, when the bottom sheet slot holds a child, renders that child's content first.
 * Tapping the card, the chevron surface or the inner chevron button posts the same
 * StoreSelectionClick intent. Colours switch between "selected" and "not selected" styles.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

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
import androidx.compose.ui.text.style.TextOverflow

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__select_store

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
internal fun StoreSelectorCardComponent.Content(modifier: Modifier = Modifier) {
    // The body runs inside the MVI content wrapper for this component, and uiState, postIntent and
    // bottomSheetSlot are used within it.
    MviComponentContent(this) {
        // Store picker shown in the bottom sheet slot, if one is open
        val bottomSheet = bottomSheetSlot?.subscribeAsState()
        // Each null-safe step stops rendering silently, so nothing is drawn when the slot is
        // absent or has no active child.
        bottomSheet?.value?.child?.instance?.Content()
        // Delegated read, so a new state recomposes the card.
        val state by uiState

        // The background is chosen by whether storeName is null, whereas the text colour and
        // trailing icon below are chosen by whether storeSapId is null.
        FilledTonalButton(
            onClick = { postIntent(StoreSelectorCardComponent.Intent.StoreSelectionClick) },
            modifier = modifier,
            shape = HaloTheme.shapes.xLarge,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = if (state.storeName == null) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surfaceVariant,
            ),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m5,
                end = HaloTheme.spacings.m5,
                bottom = HaloTheme.spacings.m5,
            ),
        ) {
            // A store counts as selected only when it has a SAP id, regardless of its name.
            val isStoreSelected = state.storeSapId != null
            // Weight 1f gives the text all width left after the spacer and icon, so the chevron
            // stays at the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start,
            ) {
                // With storeName null, the text becomes the localized "select store" string
                // resource.
                val storeName = state.storeName ?: stringResource(Res.string.features_sap_ncp_capex__select_store)
                // Kept to one line without wrapping, so a long store name is cut with an ellipsis
                // instead of growing the card.
                Text(
                    text = storeName,
                    color = when (isStoreSelected) {
                        true -> HaloTheme.colors.onPrimaryContainer
                        false -> HaloTheme.colors.outlineVariant
                    },
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyLargeCompact,
                )
            }
            // Fixed gap so the text never touches the trailing icon.
            Spacer(Modifier.width(HaloTheme.spacings.m8))

            // rememberUpdatedState keeps one stable holder that always points to the latest
            // lambda, which is shared by the Surface and the inner button.
            val onIconClick by rememberUpdatedState(
                {
                    postIntent(StoreSelectorCardComponent.Intent.StoreSelectionClick)
                }
            )

            // The trailing area is itself clickable and gets its own shape and background,
            // depending on whether a store is selected.
            Surface(
                shape = HaloTheme.shapes.large,
                color = when (isStoreSelected) {
                    true -> {
                        HaloTheme.colors.surfaceVariant
                    }

                    false -> {
                        HaloTheme.colors.surfaceContainerHigh
                    }
                },
                onClick = onIconClick,
                contentColor = HaloTheme.colors.onSurface,
            ) {
                // With no SAP id, a plain chevron is shown, padded by m6 and tinted like the
                // placeholder text.
                if (state.storeSapId == null) {
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Right,
                        modifier = Modifier.padding(all = HaloTheme.spacings.m6),
                        contentDescription = null,
                        tint = HaloTheme.colors.outlineVariant,
                    )
                } else {
                    if (isStoreSelected) {
                        // For a selected store, the chevron sits in a small tertiary button with
                        // m1 padding and a primary-fixed-dim tint, which posts the same intent.
                        HaloTertiarySmallButton(
                            onClick = onIconClick,
                            modifier = Modifier.padding(all = HaloTheme.spacings.m1),
                        ) {
                            Icon(
                                imageVector = HaloIcons.X16.chevron1Right,
                                contentDescription = null,
                                tint = HaloTheme.colors.fixed.primaryFixedDim,
                            )
                        }
                    }
                }
            }
        }
    }
}
