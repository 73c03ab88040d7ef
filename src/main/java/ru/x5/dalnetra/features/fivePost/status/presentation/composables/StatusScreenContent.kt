package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__cd_back
import aura.features.fivepost.status.presentation.generated.resources.status__cd_scan
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_change_shelf
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_obtain
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_shipment_print_button
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun StatusBackIcon() {
    // The localized description is what screen readers announce. These composables take no
    // parameters, so size, clicks and placement come from the caller.
    Icon(
        imageVector = HaloIcons.X24.arrowLeft,
        contentDescription = stringResource(
            Res.string.status__cd_back
        ),
        tint = HaloTheme.colors.onSurface,
    )
}

@Composable
fun StatusScanIcon() {
    // Tinted primary rather than onSurface, so it stands out from the back icon.
    Icon(
        imageVector = HaloIcons.X24.scannerBarcodeRay,
        contentDescription = stringResource(
            Res.string.status__cd_scan
        ),
        tint = HaloTheme.colors.primary,
    )
}

@Composable
fun StatusObtainText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_obtain
        ),
        style = HaloTheme.typography.labelLarge,
    )
}

@Composable
fun StatusChangeShelfText() {
    // One line with an ellipsis, so a long localized label is cut off instead of wrapping onto
    // more lines.
    Text(
        text = stringResource(
            Res.string.status__five_post_change_shelf
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HaloTheme.typography.labelLarge,
    )
}

@Composable
fun StatusShipmentPrintButtonText() {
    // No line limit here, unlike the change-shelf text, so a long translation wraps.
    Text(
        text = stringResource(
            Res.string.status__five_post_status_shipment_print_button
        ),
        style = HaloTheme.typography.labelLarge,
    )
}
