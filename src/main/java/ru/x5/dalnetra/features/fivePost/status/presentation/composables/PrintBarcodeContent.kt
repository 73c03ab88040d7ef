package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__cd_close
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_print_act_print
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_print_barcode_header
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PrintBarcodeCloseIcon() {
    // The localized description is what screen readers announce. The icon handles no clicks
    // itself, so any action comes from where it is placed.
    Icon(
        imageVector = HaloIcons.X24.close,
        contentDescription = stringResource(
            Res.string.status__cd_close
        ),
        tint = HaloTheme.colors.onSurface,
    )
}

@Composable
fun PrintActPrintText() {
    Text(
        text = stringResource(
            Res.string.status__five_post_print_act_print
        ),
        style = HaloTheme.typography.labelLarge,
    )
}

@Composable
fun PrintBarcodeHeaderText() {
    // Padding is set here because this composable takes no modifier. The onSurfaceVariant colour
    // and smaller labelMedium style set the header apart from the labelLarge action text.
    Text(
        text = stringResource(
            Res.string.status__five_post_status_print_barcode_header
        ),
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium,
    )
}
