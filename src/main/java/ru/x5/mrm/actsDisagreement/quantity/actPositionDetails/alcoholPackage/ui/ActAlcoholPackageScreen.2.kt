package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.resources.R

/**
 * Footer for counting alcohol package stamps: currentCounter of counter, plus actions that depend
 * on checkStatus. A null counter or currentCounter counts as 0 in every comparison.
 */
@Composable
internal fun FooterBar(
    counter: Int?,
    currentCounter: Int?,
    checkStatus: UiCheckStatus,
    scanClicked: () -> Unit,
    shortageClicked: () -> Unit,
    completeClicked: () -> Unit,
    confirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shadowElevation = AppTheme.elevations.largest,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.counted),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )
                    // Counting is complete once currentCounter reaches counter, e.g. 5/5 or 6/5
                    // shows the success text in the positive colour, 3/5 the prompt in the
                    // negative colour. Two nulls compare as 0 >= 0 and show success.
                    Text(
                        text = stringResource(if ((currentCounter ?: 0) >= (counter ?: 0)) R.string.scan_alcohol_stamp_of_package_success else R.string.scan_alcohol_stamp_of_package),
                        color = if ((currentCounter ?: 0) >= (counter ?: 0)) AppTheme.colors.positive else AppTheme.colors.negative,
                        style = AppTheme.typography.caption,
                    )
                }

                Text(
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(color = AppTheme.colors.textPrimary)) {
                            // Here nulls are not replaced by 0: a null Int in a string template
                            // prints as the text "null".
                            append("$currentCounter")
                        }
                        withStyle(style = SpanStyle(color = AppTheme.colors.textAdditional)) {
                            append("/$counter")
                        }
                    },
                    style = AppTheme.typography.h3,
                )
            }
            ContentDivider()
            // Once the check has succeeded, no actions are offered, only the count.
            if (checkStatus != UiCheckStatus.SUCCESS) {
                AppFooterBar({
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        // Scanning stays available in every status other than SUCCESS.
                        AppTextButton(
                            onClick = scanClicked,
                            modifier = Modifier,
                            icon = {
                                Icon(
                                    modifier = Modifier.size(16.dp),
                                    painter = painterResource(id = R.drawable.ic_qr_code_scanner),
                                    contentDescription = "Scan",
                                )
                            },
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        // The shortage and complete buttons appear only before a check result
                        // exists.
                        if (checkStatus == UiCheckStatus.NOT_CHECKED) {
                            // No shortage button when nothing is expected and the count is already complete
                            if (!((currentCounter ?: 0) >= (counter ?: 0) && counter == 0)) {
                                // This is hidden only when counter is exactly 0; a null counter
                                // fails counter == 0, so the button still shows. Weighted buttons
                                // split the width left after the scan button equally.
                                AppSecondaryButton(
                                    onClick = shortageClicked,
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.alcohol_package_shortage),
                                )
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            }
                            // Uses the same threshold as the caption, so complete is enabled
                            // exactly when the success text is shown.
                            AppPrimaryButton(
                                onClick = completeClicked,
                                modifier = Modifier.weight(1f),
                                enabled = (currentCounter ?: 0) >= (counter ?: 0),
                                text = stringResource(R.string.complete),
                            )
                            // Each button is followed by a spacer so the last one keeps the side
                            // offset from the edge.
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                        // After a violation, only confirming remains alongside scanning.
                        if (checkStatus == UiCheckStatus.VIOLATION) {
                            AppPrimaryButton(
                                onClick = confirmClicked,
                                modifier = Modifier.weight(1f),
                                text = stringResource(id = R.string.confirm),
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }
                })
            }
        }
    }
}

@Preview
@Composable
private fun FooterBarPreview() {
    AppTheme {
        // Both counters null render as "null/null", with complete enabled and shortage shown.
        FooterBar(
            null,
            null,
            UiCheckStatus.NOT_CHECKED,
            {},
            {},
            {},
            {},
            modifier = Modifier,
        )
    }
}
