/*
 * Shows a modal bottom sheet for renaming a document, driven by an MVI component's state and
 * intents. The component extension reads the current state and hands it to the stateless sheet
 * composable, with the component's postIntent as the intent sink. The sheet holds a header, a text
 * field that echoes the state's name, and cancel and save buttons. Each user action becomes an
 * intent, so the text shown only changes once the component publishes a new state with the updated
 * name.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_change_name

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun DocumentNameComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Reads uiState.value inside the content block, so the sheet recomposes whenever the component
    // publishes a new state.
    MviComponentContent(this) {
        NameDocumentContent(
            state = uiState.value,
            modifier = modifier,
            onIntent = this@Content::postIntent,
        )
    }
}

@Composable
fun NameDocumentContent(
    state: DocumentNameComponent.State,
    modifier: Modifier = Modifier,
    onIntent: (DocumentNameComponent.Intent) -> Unit
) {
    // Passing true skips the partially expanded stop, so the sheet is either fully open or hidden.
    val bottomSheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()

    // Keyed on the sheet state, this runs once per remembered state and opens the sheet when it
    // first enters composition rather than waiting for user input.
    LaunchedEffect(bottomSheetState) {
        bottomSheetState.expand()
    }
    // Dismissing by swipe or outside tap sends DismissBottomSheet, which is separate from the
    // CancelClick sent by the cancel button, so the component can treat the two differently.
    HaloModalBottomSheet(
        sheetState = bottomSheetState,
        withNavBarPadding = true,
        onDismiss = {
            scope.launch { onIntent(DocumentNameComponent.Intent.DismissBottomSheet) }
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag("NameDocumentContent_BottomSheet")
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
            horizontalAlignment = Alignment.Start,
        ) {
            Header()
            // Every keystroke is forwarded as NameChange; the field shows state.name, so text only
            // appears after the component echoes it back.
            InputField(state.name) { onIntent(DocumentNameComponent.Intent.NameChange(it)) }
            ActionButtons(
                name = state.name,
                onAcceptClick = { onIntent(DocumentNameComponent.Intent.SaveClick) },
                onCancelClick = { onIntent(DocumentNameComponent.Intent.CancelClick) }
            )
        }
    }
}

/**
 * Title row showing the localized change-name string in the theme's large title style.
 */
@Composable
private fun Header(
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(Res.string.features_write_off_v2__document_change_name),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
    }
}

/**
 * Public and stateless, with the caller supplying both the value and the change callback; the test
 * tag lets UI tests find the input.
 */
@Composable
fun InputField(name: String, modifier: Modifier = Modifier, onNameChange: (String) -> Unit) {
    HaloTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = modifier
            .fillMaxWidth()
            .testTag("NameDocumentContent_Input"),
        placeholder = { }
    )
}

/**
 * Places cancel and save side by side, each taking half the row through equal weights.
 */
@Composable
private fun ActionButtons(
    name: String,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        HaloSecondaryLargeButton(
            onClick = onCancelClick,
            modifier = Modifier.weight(1f)
                .testTag("NameDocumentContent_CancelButton")
        ) { }
        // Save is disabled while the name is empty, so SaveClick is never sent with an empty name,
        // for example after the user clears the field.
        HaloPrimaryLargeButton(
            onClick = onAcceptClick,
            modifier = Modifier.weight(1f)
                .testTag("NameDocumentContent_AcceptButton"),
            enabled = name.isNotEmpty(),
        ) { }
    }
}

@Preview
@Composable
private fun DocumentNameComponentContentPreview() {
    HaloTheme { }
}
