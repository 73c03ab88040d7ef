/*
 * Builds the pallets overview screen as a VMScreen driven by a UI state, UI events and route
 * events, which also returns a PalletOverviewScreenResult as a ResultScreen. The header shown here
 * reads every value from uiState on each recomposition and keeps no state of its own, apart from
 * the remembered date text.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.resources.R
import ru.x5.palletAcceptance.uiComponents.ConsignmentTitle
import ru.x5.una.base.navigation.VMScreen

/**
 * The three type arguments tie this screen to its event, state and route types, so uiState below
 * has the PalletsOverviewUIState fields.
 */
class PalletsOverviewScreen : VMScreen<
    PalletsOverviewUIEvent,
    PalletsOverviewUIState,
    PalletsOverviewRouteEvent
>(), ResultScreen<PalletOverviewScreenResult> {

    // Draws the top bar header: an optional banner, the consignment title,
    // the electronic transport number, the supplier name and the delivery date.
    @Composable
    private fun TopBarHeader() {
        // The outer column has no horizontal padding, so the banner spans the full width while the
        // inner column indents the text by 16.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner appears only when bannerMessage is non-null; otherwise it takes no space
            // and the title block moves up to the top.
            uiState.bannerMessage?.let { message ->
                Banner(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp16),
                    text = message,
                    icon = AppTheme.icons.x24.crossOctagonOutlined,
                    tint = AppTheme.colors.textWhite,
                    color = AppTheme.colors.negative,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.dp16)
                    .padding(bottom = AppTheme.dimens.offset.dp16),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                ConsignmentTitle(
                    consignment = uiState.consignment.getOrDummy(),
                    alcoholType = uiState.alcoholType,
                    isConfidential = uiState.isConfidential,
                )
                // The short label from resources and the number are joined with one space into a
                // single text.
                Text(
                    text = "${stringResource(R.string.electronicTransportNumberShort)} ${uiState.electronicNumber.getOrDummy()}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null supplier name shows as empty text. Weight 1f gives this text all the
                    // width the date leaves, so a long name wraps instead of pushing the date out.
                    Text(
                        text = uiState.supplierName ?: "",
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                    Text(
                        text = remember(uiState.deliveryDateTime) {
                            // A null date skips format and passes null on to getOrDummy.
                            uiState.deliveryDateTime
                                ?.format(DateTimePattern.DD_MM_YY)
                                .getOrDummy()
                        },
                        modifier = Modifier.align(Alignment.Bottom),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                }
            }
        }
    }
}
