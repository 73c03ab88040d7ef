/*
 * Renders the pallets screen of an internal incoming as a Compose extension on
 * InternalIncomingsPalletsComponent, wrapped in BaseScreenComponentContent. The screen is a
 * Scaffold with a top bar whose back button calls popFromStack, and a pull-to-refresh body that
 * shows MainContent for the current uiState. The refresh gesture and each user action in
 * MainContent become an Intent passed to postIntent, so the component, not this UI, decides what
 * happens next. Whether the additional menu bottom sheet is visible is local UI state kept with
 * remember.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun InternalIncomingsPalletsComponent.Content() {
    BaseScreenComponentContent(component = this) {
        // Held with remember, so the flag survives recomposition but resets to false when this
        // content leaves composition.
        var showAdditionalMenuBottomSheet by remember { mutableStateOf(false) }

        /**
         * Состояние Pull-To-Refresh.
         */
        val pullToRefreshState = rememberPullToRefreshState()

        // The sheet is composed only while the flag is true; dismissing it sets the flag to false,
        // which removes the sheet on the next recomposition.
        if (showAdditionalMenuBottomSheet) {
            AdditionalMenuBottomSheet(
                onDismissRequest = { showAdditionalMenuBottomSheet = false }
            )
        }

        // The Scaffold's paddingValues are applied to the refresh container so the body is laid
        // out below the top bar instead of under it.
        Scaffold(
            topBar = {
                TopBar(onBackClick = { popFromStack() })
            }
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(Intent.Refresh) },
                isRefreshing = false,
                state = pullToRefreshState,
                modifier = Modifier.padding(paddingValues = paddingValues)
            ) {
                // uiState.value is cast to State, so this screen requires the component to hold an
                // InternalIncomingsPalletsComponent.State; any other value throws
                // ClassCastException. The pallet click callback forwards only the pallet's id,
                // while the other callbacks pass their argument into the matching Intent
                // unchanged.
                MainContent(
                    uiState.value as State,
                    onShowLabelInfo = { title, info ->
                        postIntent(
                            intent = Intent.ShowLabelInfo(
                                title = title,
                                info = info
                            )
                        )
                    },
                    onPalletClick = {
                        postIntent(
                            Intent.PalletClick(it.id)
                        )
                    },
                    onUpdateItemReceipt = {
                        postIntent(Intent.UpdateItemReceipt(it))
                    },
                    onOpenViolationsSelectDialog = {
                        postIntent(Intent.OpenViolationsSelectDialog(it))
                    },
                    onRemoveExcessPallet = {
                        postIntent(Intent.RemoveExcessPallet(it))
                    },
                    onSetFilter = {
                        postIntent(Intent.SetFilterAndGetList(it))
                    }
                )
            }
        }
    }
}

/**
 * The back click handler is passed in, so this bar needs no access to the component.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    // Container, content and divider colours are taken from HaloTheme so the bar follows the
    // current theme.
    HaloTopBar(
        title = stringResource(Res.string.incomings_pallets_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            divider = HaloTheme.colors.outlineVariant
        )
    )
}
