package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_confirm
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_mark_kind
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the excise mark kind bottom sheet: title, picture preview, kind list and confirm button.
@Composable
private fun KindBottomSheetContent(
    loadPicture: suspend (String) -> ByteArray?,
    kinds: List<ExciseMarkKind>,
    selected: MutableState<ExciseMarkKind?>,
    onSelect: (ExciseMarkKind) -> Unit,
) {
    // Scrolling is applied before padding, so the padding scrolls with the content and a long kind
    // list stays reachable inside the sheet.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
                // Title
                Text(
                    text = stringResource(Res.string.rm_creation_mark_kind),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )

                // Image preview for selected kind
                KindSheetImagePreview(
                    selectedKind = selected.value,
                    loadPicture = loadPicture,
                )

                // Kind radio list
                kinds.forEach { kind ->
                    val descriptionText = kind.descriptionText()
                    // The click lambda is remembered per state and kind, so recomposition reuses
                    // it. A click only marks the kind, and onSelect waits for the confirm button.
                    HaloRadioButtonListSelect(
                        onClick = remember(selected, kind) { { selected.selectKind(kind) } },
                        isSelected = selected.value == kind,
                        label = {
                            Text(
                                kind.name,
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.titleMedium,
                            )
                        },
                        description = {
                            descriptionText?.let {
                                // A kind whose descriptionText is null shows an empty description
                                // slot.
                                Text(
                                    it,
                                    color = HaloTheme.colors.outline,
                                    style = HaloTheme.typography.bodyMedium,
                                )
                            }
                        },
                    )
                }

                // Confirm button
                HaloPrimaryLargeButton(
                    onClick = remember(selected, onSelect) { { selected.confirmSelection(onSelect) } },
                    modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m4),
                    enabled = selected.value != null,
                ) {
                    Text(stringResource(Res.string.rm_creation_confirm))
                }
    }
}

private fun MutableState<ExciseMarkKind?>.selectKind(kind: ExciseMarkKind) {
    // Selecting replaces any previous choice, so only one kind is ever marked.
    value = kind
}

private fun MutableState<ExciseMarkKind?>.confirmSelection(onSelect: (ExciseMarkKind) -> Unit) {
    // With nothing selected this does nothing. The button is also disabled while the value is
    // null, so onSelect only ever receives a chosen kind.
    value?.let(onSelect)
}

@Composable
private fun KindSheetImagePreview(
    selectedKind: ExciseMarkKind?,
    loadPicture: suspend (String) -> ByteArray?,
) {
    val uri = selectedKind?.pictureUri
    // A missing kind or a null or blank URI renders no preview, and the list then follows the
    // title directly.
    if (uri.isNullOrBlank()) return
    ExcisePicture(uri, loadPicture)
}
