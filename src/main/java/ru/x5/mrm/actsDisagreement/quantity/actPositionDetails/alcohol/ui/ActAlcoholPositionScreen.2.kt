package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

/**
 * Footer with the counted total, a scan hint and the scan and complete actions. The callbacks are
 * only passed through to the buttons, and all three counter values may be null.
 */
@Composable
fun FooterBar(
    counterSet: Int?,
    currentCounterSet: Int?,
    counter: Int?,
    scanClicked: () -> Unit,
    completeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shadowElevation = AppTheme.elevations.largest
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween keeps the label column at the start and pushes the counter to the far
            // end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.counted),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    // The set-specific hint needs both numbers, so if either is null the generic
                    // scan prompt shows instead. With the preview values (currentCounterSet = 1,
                    // counterSet = 2) the format arguments are 1 and then 2, in that order.
                    Text(
                        text = if (currentCounterSet == null || counterSet == null) {
                            stringResource(R.string.to_scan_alcohol_stamps)
                        } else {
                            stringResource(R.string.to_scan_alcohol_stamps_from_set_counter, currentCounterSet, counterSet)
                        },
                        color = AppTheme.colors.negative,
                        style = AppTheme.typography.caption
                    )
                }

                // A null counter shows "-" rather than 0, so "not counted yet" stays distinct from
                // a real count of zero.
                Text(
                    text = counter?.toString() ?: "-",
                    modifier = Modifier,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h3
                )
            }

            ContentDivider()

            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // This spacer and the ones after the scan button and the primary button
                        // give the same side offset at both edges and between the buttons.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        AppTextButton(
                            onClick = scanClicked,
                            modifier = Modifier,
                            label = {
                                Icon(
                                    painter = painterResource(R.drawable.nds_qr_code_scanner_outline),
                                    contentDescription = null
                                )
                            }
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // Weight 1f lets the primary button take all the width left after the scan
                        // button and the three fixed spacers.
                        AppPrimaryButton(
                            modifier = Modifier.weight(1f),
                            onClick = completeClicked,
                            text = stringResource(R.string.ready_state)
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun FooterBarPreview() {
    AppTheme {
        ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.FooterBar(
            counterSet = 2,
            currentCounterSet = 1,
            counter = 0,
            scanClicked = {},
            completeClicked = {}
        )
    }
}
