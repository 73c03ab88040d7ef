/*
 * Renders the pallet list screen for the acts-disagreement process. The component's Content
 * extension reads uiState for a loading flag and the pallets. It passes them to a private lazy
 * column that shows a count header and then one row per pallet. Nothing here changes state itself:
 * back and pallet clicks become Intents posted to the component, and a pallet click carries only
 * the pallet's number string.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.composables.PalletWithPlus
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_pallet_to_act
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pallet_count_in_acceptance

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition

@Composable
internal fun PalletsListComponent.Content() {
    // The lambda reads uiState, posts intents through postIntent and hosts messages from
    // messageHostState, so everything the screen shows comes from the component's state.
    ScreenMviComponentContent(this) {
        // The loader wraps the whole Scaffold, so while isLoading is true the full screen is
        // covered, top bar included.
        LegacyFullScreenLoader(visible = uiState.value.isLoading) {
            // The padding the Scaffold hands to content is applied to the list below, which keeps
            // the first rows clear of the top bar and the snackbar host.
            Scaffold(topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_processes_acts_disagreement__add_pallet_to_act),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { postIntent(PalletsListComponent.Intent.BackClick) }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            }, snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            }, containerColor = HaloTheme.colors.surfaceContainerLowest, content = { padding ->
                PalletsListContent(
                    palletsCount = uiState.value.pallets.size,
                    pallets = uiState.value.pallets,
                    onPalletClick = { number -> postIntent(PalletsListComponent.Intent.PalletClick(number)) },
                    modifier = Modifier.padding(padding)
                )
            })
        }
    }
}

/**
 * The caller derives palletsCount from pallets.size, so the header figure and the number of rows
 * always match. An empty list still shows the header, with zero as its count.
 */
@Composable
private fun PalletsListContent(
    palletsCount: Int,
    pallets: List<UnaMigrationPalletWithCountPosition>,
    onPalletClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The header is the first lazy item rather than a fixed element, so it scrolls away
        // together with the rows.
        item {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The count is substituted into the resource string before the whole result is
                // uppercased. For example, three pallets yield the resource text with 3 filled in,
                // in capitals.
                val strPalletCount = stringResource(
                    Res.string.features_processes_acts_disagreement__pallet_count_in_acceptance,
                    palletsCount
                ).uppercase()

                Text(
                    text = strPalletCount,
                    color = HaloTheme.colors.tertiary,
                    style = HaloTheme.typography.labelSmall
                )
            }
        }

        // No key is given, so rows are tracked by their position in the list.
        items(pallets) { pallet ->
            PalletItem(
                pallet = pallet,
                onPalletClick = onPalletClick
            )
        }
    }
}

/**
 * A pallet of the incoming: its number and positions count, marked when it is entrusted; a click
 * passes its number on.
 */
@Composable
private fun PalletItem(
    pallet: UnaMigrationPalletWithCountPosition,
    onPalletClick: (String) -> Unit,
) {
    // The row gets both id and number, but a click reports only the number upward, so PalletClick
    // is matched by number.
    PalletWithPlus(
        id = pallet.id,
        isChecked = pallet.isEntrusted,
        palletNumber = pallet.number,
        positionsCount = pallet.count,
        onClick = { onPalletClick(pallet.number) },
    )
}
