package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_mark_type

import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TypeBottomSheet(
    types: List<ExciseMarkType>,
    selectedType: ExciseMarkType,
    isLoading: Boolean,
    onSelect: (ExciseMarkType) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Seeded from selectedType only on first composition; later changes to selectedType do not
    // reset it while the sheet stays composed, so the local choice wins until the sheet leaves
    // composition.
    var selected by remember { mutableStateOf(selectedType) }
    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            Text(
                text = stringResource(Res.string.rm_creation_mark_type),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )
            if (isLoading) {
                // While loading, the spinner sits centred in a full-width box of fixed height
                // instead of the list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(EXCISE_IMAGE_HEIGHT),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // An empty list leaves only the title under the sheet.
                for (type in types) {
                    // The click lambda is remembered per type and onSelect, so the same instance
                    // is reused across recompositions unless either key changes.
                    HaloRadioButtonListSelect(
                        remember(type, onSelect) {
                            {
                                // The local state is updated before notifying the caller, so the
                                // radio mark moves at once even if the caller never passes back a
                                // new selectedType.
                                selected = type
                                onSelect(type)
                            }
                        },
                        selected == type,
                    ) {
                        Text(
                            text = type.name,
                            style = HaloTheme.typography.titleMedium,
                            color = HaloTheme.colors.onSurface,
                        )
                    }
                }
            }
        }
    }
}
