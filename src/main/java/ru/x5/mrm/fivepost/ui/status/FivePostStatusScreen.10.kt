package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.resources.R

/**
 * Declared on RowScope so Modifier.weight is available; it can only be called inside a Row.
 */
@Composable
private fun RowScope.ObtainButton(
    onClick: () -> Unit,
) {
    // Weight 1f gives each weighted button an equal share of the row's free width; two take half
    // each, three a third.
    AppPrimaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_obtain),
        onClick = onClick,
    )
}

@Composable
private fun RowScope.ChangeShelfButton(
    onClick: () -> Unit,
) {
    // Same weight as ObtainButton, so the two get equal widths.
    AppSecondaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_change_shelf),
        onClick = onClick,
    )
}

@Composable
private fun RowScope.PrintButton(
    onClick: () -> Unit,
) {
    AppSecondaryButton(
        modifier = Modifier.weight(weight = 1f),
        text = stringResource(id = R.string.five_post_status_shipment_print_button),
        onClick = onClick,
    )
}

@Preview
@Composable
private fun FivePostStatusScreenReceivedPreview() {
    AppTheme {
    }
}

@Preview
@Composable
private fun FivePostStatusScreenWaitingReceivePreview() {
    AppTheme {
    }
}

@Preview
@Composable
private fun FivePostStatusScreenWaitingReceiveReturnPreview() {
    AppTheme {
    }
}
