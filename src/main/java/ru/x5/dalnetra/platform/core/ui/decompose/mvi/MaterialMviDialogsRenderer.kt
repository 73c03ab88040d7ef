/*
 * Renders the MVI dialog and message components with Material 3 widgets. Each of the three dialog
 * kinds becomes a modal bottom sheet whose dismissal calls the component's onDismissed, with a
 * centered title and description from DialogTexts followed by full-width buttons wired to the
 * component's callbacks. Messages render as a dark gray rounded card whose buttons run their
 * action and then notify the message data. Click lambdas are wrapped in remember keyed on the
 * component, so the same instance survives recomposition until a different component is passed.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.ActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.AlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageData

/**
 * Material-baseline renderer. Shows the dialog components in modal bottom sheets and
 * messages as dark rounded cards.
 */
public object MaterialMviDialogsRenderer : MviDialogsRenderer {
    @Composable
    override fun AlertDialog(component: AlertDialogComponent, modifier: Modifier) {
        // The sheet reports a swipe-down or scrim tap through onDismissRequest, which forwards to
        // the component's onDismissed.
        ModalBottomSheet(onDismissRequest = remember(component) { { component.onDismissed() } }) {
            // The caller's modifier reaches only the text column, not the sheet or the buttons
            // below it.
            DialogTexts(modifier = modifier, title = component.title, description = component.message)
            DialogButton(text = component.buttonText, onClick = remember(component) { { component.onButtonClicked() } })
        }
    }

    @Composable
    override fun ConfirmationDialog(
        component: ConfirmationDialogComponent,
        modifier: Modifier,
        colors: CallToActionDialogColors?,
    ) {
        ModalBottomSheet(onDismissRequest = remember(component) { { component.onDismissed() } }) {
            DialogTexts(modifier = modifier, title = component.title, description = component.message)

            // The positive choice is drawn as an outlined button and the negative one as a filled
            // button, so the negative choice carries the stronger visual weight.
            OutlinedButton(
                onClick = remember(component) { { component.onPositiveButtonClicked() } },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(component.positiveButtonText)
            }

            Spacer(Modifier.height(8.dp))

            Button(
                onClick = remember(component) { { component.onNegativeButtonClicked() } },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(component.negativeButtonText)
            }

            // Bottom gap after the last button, matching the trailing space in ActionDialog.
            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    override fun ActionDialog(component: ActionDialogComponent, modifier: Modifier) {
        ModalBottomSheet(onDismissRequest = remember(component) { { component.onDismissed() } }) {
            DialogTexts(modifier = modifier, title = component.title, description = component.message)
            // DialogButton appends its own 8dp spacer, so no explicit spacer is needed before the
            // second button.
            DialogButton(text = component.firstButtonText, onClick = remember(component) { { component.onFirstButtonClicked() } })

            OutlinedButton(
                onClick = remember(component) { { component.onSecondButtonClicked() } },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(component.secondButtonText)
            }

            // Gives the same 8dp gap between the second and third buttons that DialogButton gives
            // after the first.
            Spacer(Modifier.height(8.dp))

            OutlinedButton(
                onClick = remember(component) { { component.onThirdButtonClicked() } },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(component.thirdButtonText)
            }

            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    override fun MessageContent(data: AuraMessageData, modifier: Modifier) {
        Surface(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(12.dp),
            color = Color.DarkGray,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Title and message are each optional; a null one emits no Text and leaves no gap.
                data.visuals.title?.let { Text(text = it, color = Color.White) }
                data.visuals.message?.let { Text(text = it, color = Color.White) }

                // Each entry is destructured into its label and callback, and buttons appear in
                // list order; an empty list renders the card with text only.
                data.visuals.actions.actions.forEach { (text, action) ->
                    Button(
                        onClick = remember(action, data) { { action(); data.performAction() } },
                    ) { Text(text) }
                }
            }
        }
    }

    @Composable
    private fun DialogTexts(
        modifier: Modifier,
        title: String?,
        description: String?,
    ) {
        Column(
            modifier = modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 12dp spacer belongs to the title, so a dialog without a title starts directly
            // with its description.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(12.dp))
            }

            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

            // This trailing 16dp gap is always added, even when both title and description are
            // null, so the buttons keep a fixed offset.
            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    private fun DialogButton(
        text: String,
        onClick: () -> Unit,
    ) {
        // Shared by the alert and action dialogs for their filled button. The trailing 8dp spacer
        // separates it from whatever follows in the sheet.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text)
        }

        Spacer(Modifier.height(8.dp))
    }
}
