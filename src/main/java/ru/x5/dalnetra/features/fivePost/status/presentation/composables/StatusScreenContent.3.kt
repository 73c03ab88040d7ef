package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__error
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

// Handles a one-shot effect by showing a dialog or posting an intent, then reports it as consumed.
@Composable
private fun UnaMigrationStatusComponent.StatusEffect(
    effect: UnaMigrationStatusComponent.Effect?,
    onConsumed: () -> Unit,
) {
    // Inside LaunchedEffect the implicit receiver is the CoroutineScope, so the component is
    // aliased for use in the coroutine and the click lambdas.
    val component = this
    when (effect) {
        // With no pending effect there is nothing to show and nothing to consume.
        null -> Unit
        is UnaMigrationStatusComponent.Effect.ConfirmInStore -> {
            // stringResource is composable and cannot run inside the LaunchedEffect coroutine, so
            // every label is resolved here during composition and captured.
            val title = stringResource(effect.title)
            // The message is passed as is, not looked up as a resource.
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Keyed on the effect, so the dialog is shown once per distinct effect and is not
            // shown again on recomposition. A new effect that equals the previous one will not
            // relaunch this block.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.InStoreAnswered(true))
                            }),
                            DialogConfig.Button(no, isFilled = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.InStoreAnswered(false))
                            }),
                        ),
                    )
                )
                // Consumption is reported as soon as the dialog is requested, not when the user
                // answers. The answer arrives later as an intent from the button handlers.
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmRedirection -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Only the confirm button posts an intent. The "no" button and dismissal just close
            // the dialog, so nothing changes.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, isFilled = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.RedirectionConfirmed)
                            }),
                            DialogConfig.Button(no, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.CanPutInPostamat -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val confirm = stringResource(effect.confirm)
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(confirm, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.NoPrinters -> {
            val title = stringResource(effect.title)
            // Unlike most effects, the message here is a resource and is resolved like the title.
            val message = stringResource(effect.message)
            // This dialog sets no buttons and no onDismiss, unlike the others here.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmPacking -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.PackingConfirmed(true))
                            }),
                            DialogConfig.Button(no, isFilled = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.PackingConfirmed(false))
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ObtainRejected -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val ok = stringResource(effect.ok)
            // Both dismissal and the OK button post RejectDialogClosed, so the component sees the
            // same intent however the dialog is closed.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = {
                            component.hideDialog()
                            component.postIntent(UnaMigrationStatusComponent.Intent.RejectDialogClosed)
                        },
                        buttons = listOf(
                            DialogConfig.Button(ok, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.RejectDialogClosed)
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmPlacement -> {
            // This dialog stacks its two buttons vertically.
            val title = stringResource(effect.title)
            val message = effect.message
            val confirm = stringResource(effect.confirm)
            val noSpace = stringResource(effect.noSpace)
            // The effect is captured, so the Placed intent carries the isPacked value the effect
            // was created with.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttonLayout = HaloDialogState.ButtonLayout.Vertical,
                        buttons = listOf(
                            DialogConfig.Button(confirm, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.Placed(effect.isPacked))
                            }),
                            DialogConfig.Button(noSpace, isFilled = false, onClick = {
                                component.hideDialog()
                                component.postIntent(UnaMigrationStatusComponent.Intent.NoSpaceOnShelf)
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.ConfirmFreeSpace -> {
            val title = stringResource(effect.title)
            val message = effect.message
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Both answers echo the effect's barcode and isManualEnter back, so the intent refers
            // to the same scan the question was about.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(yes, onClick = {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationStatusComponent.Intent.FreeSpaceChecked(
                                        barcode = effect.barcode,
                                        isManualEnter = effect.isManualEnter,
                                        hasFreeSpace = true,
                                    )
                                )
                            }),
                            DialogConfig.Button(no, isFilled = false, onClick = {
                                component.hideDialog()
                                component.postIntent(
                                    UnaMigrationStatusComponent.Intent.FreeSpaceChecked(
                                        barcode = effect.barcode,
                                        isManualEnter = effect.isManualEnter,
                                        hasFreeSpace = false,
                                    )
                                )
                            }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.PrintFailure -> {
            // The component only holds a resource reference here, so the text is resolved in
            // composition and handed back to it.
            val displayMessage = stringResource(effect.displayMessage)
            // No dialog is shown for this effect. The resolved text goes back as an intent
            // together with the original cause.
            LaunchedEffect(effect) {
                component.postIntent(
                    UnaMigrationStatusComponent.Intent.PrintFailureMessageResolved(
                        cause = effect.cause,
                        displayMessage = displayMessage,
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.OmsError -> {
            // The title always comes from this screen's fixed error string, whatever the effect
            // holds.
            val title = stringResource(Res.string.status__error)
            val buttonLabel = stringResource(effect.button)
            // The description is built from the effect's dynamic message and its static message
            // resource.
            val description = fivePostBusinessErrorText(
                dynamicMessage = effect.dynamicMessage,
                staticMessageRes = effect.staticMessageRes,
            )
            // Shown with the error dialog style instead of the exclamation-icon dialog the other
            // effects use.
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Error(
                        title = title,
                        description = description,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(buttonLabel, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
        is UnaMigrationStatusComponent.Effect.BarcodeLinked -> {
            val title = stringResource(effect.title)
            // The barcode is passed as a format argument to the message resource.
            val message = stringResource(effect.message, effect.barcode)
            val back = stringResource(effect.back)
            LaunchedEffect(effect) {
                component.showDialog(
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismiss = { component.hideDialog() },
                        buttons = listOf(
                            DialogConfig.Button(back, onClick = { component.hideDialog() }),
                        ),
                    )
                )
                onConsumed()
            }
        }
    }
}
