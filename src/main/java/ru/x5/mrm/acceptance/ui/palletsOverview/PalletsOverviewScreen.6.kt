package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.palletAcceptance.uiComponents.ConsignmentTitle
import ru.x5.una.base.navigation.VMScreen

/**
 * Typed as a ResultScreen of PalletOverviewScreenResult besides its UI-event, state and
 * route-event types.
 */
class PalletsOverviewScreen : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {


    /**
     * Reads uiState directly instead of taking it as a parameter. Its back and search clicks are
     * sent only as PalletsOverviewUIEvent through postEvent.
     */
    @Composable
    private fun TopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior
    ) {
        CollapsingAppTopBar(
            state = state,
            collapsedTitle = {},
            elevation = AppTheme.elevations.none,
            scrollBehavior = scrollBehavior,
            title = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Held to one line with an ellipsis so a long label cannot push the
                    // consignment title down.
                    Text(
                        text = stringResource(id = R.string.receipt),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Keep these arguments in step with the ConsignmentTitle in the trailing
                    // block, which is built from the same uiState fields.
                    ConsignmentTitle(
                        consignment = uiState.consignment.getOrDummy(),
                        alcoholType = uiState.alcoholType,
                        isConfidential = uiState.isConfidential
                    )
                }
            },
            navIcon = {
                val onBackClick = remember(this) {
                    { this.postEvent(PalletsOverviewUIEvent.BackClick) }
                }
                IconButton(
                    onClick = onBackClick,
                    content = { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null) }
                )
            },
            // The search action is only shown while the PLU search is open
            actions = if (uiState.isPluSearchVisible) {
                {
                    // A null PLU text is sent as an empty string, so PluIconClick always carries a
                    // non-null query.
                    IconButton(
                        onClick = { postEvent(PalletsOverviewUIEvent.PluIconClick(uiState.pluText ?: "")) }
                    ) {
                        Icon(Icons.Outlined.Search, contentDescription = null)
                    }
                }
            } else {
                {}
            },
        ) {
            // Mirrors the ConsignmentTitle inside the title column; a change to one should be
            // copied to the other.
            ConsignmentTitle(
                consignment = uiState.consignment.getOrDummy(),
                alcoholType = uiState.alcoholType,
                isConfidential = uiState.isConfidential
            )
        }
    }

}
