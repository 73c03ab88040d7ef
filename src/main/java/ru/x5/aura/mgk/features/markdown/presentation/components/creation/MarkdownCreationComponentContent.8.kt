package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_actions_title
import brilerel.features.markdown.presentation.generated.resources.md_creation_cant_scan
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Body of the create bar's actions bottom sheet.
@Composable
internal fun ColumnScope.createBarSheetContent(
    onCantScan: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    // Outer padding and the gap between children share m4, so spacing stays even.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Text(
            text = stringResource(Res.string.md_actions_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        // The click lambda is remembered and keyed on onCantScan, so MenuItem gets the same
        // instance across recompositions until a new callback arrives.
        MenuItem(
            text = stringResource(Res.string.md_creation_cant_scan),
            onClick = remember(onCantScan) {
                {
                    // Close the menu before handing over to the cant-scan action
                    menuExpanded.value = false
                    onCantScan()
                }
            }
        )
    }
}

@ReleasePreview
@Composable
private fun MarkdownCreationPreview() = HaloThemeFlowColumnPreview {
    MarkdownCreationScreen(
        creation = MarkdownCreationComponent {
            pagesProvider.markdownCreationPageProvider(MODE_PERMANENT, null)
        },
    )
}

/**
 * Sample creator for previews: only the unit of measure varies between calls. Arguments are
 * positional, so reordering MarkdownCreator's parameters would silently move these values,
 * especially among the numeric fields of the same type.
 */
internal fun previewCreator(
    uomCode: UomCode,
) = MarkdownCreator(
    "10023",
    "Пиво Grolsch Prem. Pilsner 5% ж/б 0,5 л",
    uomCode,
    268.0,
    "FD0804001",
    "Пиво импортное",
    900.63,
    900.63,
    765.54,
    765.54,
    900.63,
    1.0,
)
