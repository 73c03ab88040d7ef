/*
 * Shows a modal bottom sheet that lets the user pick a reclamation attachment type from the
 * component's state. It is hosted inside BaseScreenComponentContent, which supplies uiState.
 * Closing the sheet sends a Dismiss intent to the component. Tapping a row sends a SelectType
 * intent carrying that row's type. The private content composable only renders a title and the
 * rows and reports taps through its callback.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_attachments_select_type_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ReclamationSelectTypeComponent.Content(
    modifier: Modifier = Modifier,
) {
    val component = this
    BaseScreenComponentContent(component) {

        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on component, so the same dismiss lambda is reused across recompositions. The
        // trailing Unit makes its result Unit whatever postIntent returns.
        val dismiss = remember(component) {
            {
                component.postIntent(ReclamationSelectTypeComponent.Intent.Dismiss)
                Unit
            }
        }

        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = dismiss,
            modifier = modifier
                .then(
                    Modifier.padding(
                        top = HaloTheme.spacings.m16,
                    )
                ),
        ) {

            // The state is read inside the sheet content, so the rows reflect the current state
            // each time this content recomposes.
            val state = uiState.value

            val selectType = remember(component) {
                { type: ReclamationAttachmentType ->
                    component.postIntent(ReclamationSelectTypeComponent.Intent.SelectType(type))
                }
            }

            ReclamationSelectTypeContent(state, selectType)
        }
    }
}

@Composable
private fun ReclamationSelectTypeContent(
    state: ReclamationSelectTypeComponent.State,
    onSelectType: (ReclamationAttachmentType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(Res.string.reclamation_attachments_select_type_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        // The column's spacedBy also adds m2 on each side, so the gap between the title and the
        // first row is m2 + m8 + m2.
        Spacer(
            modifier = Modifier
                .height(HaloTheme.spacings.m8)
        )

        // One row per type, in list order. An empty list shows only the title and spacer. Each
        // label is the type's raw name, not a localized string.
        state.types.forEach { type ->

            val click = remember(onSelectType, type) {
                { onSelectType(type) }
            }

            MenuItem(
                text = type.name,
                onClick = click,
            )
        }
    }
}
