package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun ReclamationInfoComponentContentPreview() = HaloThemeFlowColumnPreview {
    // The no-op callbacks make this preview static.
    ReclamationInfoTopBar(onBackClick = {})
    ReclamationInfoBottomBar(onApply = {})
}

@Composable
private fun PalletControlNumberBottomSheetPreview() =
    HaloThemeFlowColumnPreview {
        // Previews the empty case, with no numbers and nothing selected.
        PalletControlNumberContent(
            numbers = emptyList(),
            selectedId = null,
            onSelectedChange = {},
            onConfirm = {},
        )
    }

// Shows the hint text above the content when showHint is set.
@Composable
private fun HintWrapper(
    hint: StringResource,
    showHint: Boolean,
    content: @Composable () -> Unit,
) {
    // spacedBy only adds the m2 gap between children, so with the hint hidden the content sits
    // flush with no leading space.
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        if (showHint) {
            Text(
                text = stringResource(hint),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
            )
        }
        // Content renders whether or not the hint is shown.
        content()
    }
}
