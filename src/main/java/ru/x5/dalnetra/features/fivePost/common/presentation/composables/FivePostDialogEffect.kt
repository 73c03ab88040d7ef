/*
 * Maps a FivePost dialog model to a dialog configuration for the base screen component. It shows
 * that configuration once for each distinct dialog value and sends button presses to the caller's
 * callbacks. The error title and the simple-message text are resolved during composition, because
 * the effect block is a suspend lambda, not a composable, and cannot call stringResource. Each
 * variant becomes a DialogConfig whose action buttons call hideDialog before the callback, and
 * onDialogShown follows showDialog. The incident variant takes its text, button labels, primary
 * flags and confirm action from the FivePostIncidentDialogConfig; the dialog itself supplies only
 * the cargo.
 */
package ru.x5.dalnetra.features.fivePost.common.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import aura.features.fivepost.common.presentation.generated.resources.Res
import aura.features.fivepost.common.presentation.generated.resources.fivePost__error
import aura.features.fivepost.common.presentation.generated.resources.fivePost__internal_error

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog

/**
 * Возвращает текст бизнес-ошибки для показа в диалоге FivePost:
 * - сообщение сервера (если пришло, непустое);
 * - статичный перевод [staticMessageRes], если сервер промолчал;
 * - общий дефолт [Res.string.fivePost__internal_error] в крайнем случае.
 */
@Composable
fun fivePostBusinessErrorText(
    message: String?,
    staticMessageRes: StringResource? = null
): String =
    message?.takeIf { it.isNotBlank() }
        ?: staticMessageRes?.let { stringResource(it) }
        ?: stringResource(Res.string.fivePost__internal_error)

/**
 * При смене [dialog] показывает соответствующий диалог FivePost и передаёт
 * пользовательские действия наружу через колбэки. Перед вызовом колбэка сам скрывает
 * диалог, чтобы вызывающий мог сразу выставлять новое состояние.
 *
 * Для простого сообщения с ролью ERROR заголовком служит [Res.string.fivePost__error].
 * Текст простого сообщения берётся из dynamicMessage, затем из staticMessageRes,
 * а в крайнем случае — общий [Res.string.fivePost__internal_error].
 */
@Composable
fun <C> BaseScreenComponent<*, *, *, *>.FivePostDialogEffect(
    dialog: UnaMigrationFivePostDialog<C>,
    strings: FivePostDialogStrings,
    incident: FivePostIncidentDialogConfig<C>,
    onRedirectionConfirmed: (barcode: String) -> Unit,
    onPlaced: (barcode: String) -> Unit,
    onNoSpaceOnShelf: (barcode: String) -> Unit,
    onFreeSpaceChecked: (barcode: String, hasSpace: Boolean) -> Unit,
    onDialogShown: () -> Unit
) {
    // Resolved on every composition, even for non-error dialogs. This gives the ERROR branch
    // inside the effect a plain string it can use.
    val errorTitle = stringResource(Res.string.fivePost__error)
    // Null unless the dialog is a SimpleMessage. Example: a dynamicMessage of "  " is blank, so
    // the static resource is used. If that resource is also null, fivePostBusinessErrorText(null)
    // skips its own checks and returns the generic internal-error string.
    val simpleMessageText = (dialog as? UnaMigrationFivePostDialog.SimpleMessage)?.let { messageDialog ->
        messageDialog.dynamicMessage?.takeIf { it.isNotBlank() }
            ?: messageDialog.staticMessageRes?.let { stringResource(it) }
            ?: fivePostBusinessErrorText(message = null)
    }
    // Keyed on dialog, so the effect restarts only when the new value is not equal to the previous
    // one; passing an equal value again shows nothing new. Values read from composition, such as
    // simpleMessageText and strings, are captured when the effect starts and are not refreshed
    // while the key stays the same.
    LaunchedEffect(dialog) {
        showDialog(
            when (dialog) {
                is UnaMigrationFivePostDialog.ConfirmRedirection ->
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = strings.redirectionTitle,
                        description = dialog.message,
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(strings.yes, {
                                // The barcode comes from the ConfirmRedirection instance that
                                // built this config, not from whatever dialog is current when the
                                // button is pressed.
                                hideDialog(); onRedirectionConfirmed(dialog.barcode)
                            }, isPrimary = true),
                            DialogConfig.Button(strings.no, ::hideDialog, isPrimary = false)
                        )
                    )
                is UnaMigrationFivePostDialog.ConfirmCreateIncident ->
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = strings.warningTitle,
                        description = incident.message,
                        onDismissRequest = ::hideDialog,
                        buttons = listOfNotNull(
                            DialogConfig.Button(
                                text = incident.confirmButtonText,
                                onClick = {
                                    hideDialog()
                                    incident.onConfirm(dialog.cargo)
                                },
                                isPrimary = incident.confirmIsPrimary
                            ),
                            incident.cancelButtonText?.let { cancelText ->
                                DialogConfig.Button(cancelText, ::hideDialog, isPrimary = true)
                            }
                        )
                    )
                is UnaMigrationFivePostDialog.ConfirmObtainDynamicCapacity ->
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = strings.warningTitle,
                        description = dialog.message,
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(strings.confirm, {
                                // Confirm reports onPlaced and the no-space button reports
                                // onNoSpaceOnShelf, both with this dialog's barcode. Dismissing
                                // outside the buttons only hides the dialog and calls neither
                                // callback.
                                hideDialog(); onPlaced(dialog.barcode)
                            }, isPrimary = true),
                            DialogConfig.Button(strings.noSpaceOnShelf, {
                                // Non-primary so it ranks below the confirm button in the vertical
                                // layout set below.
                                hideDialog(); onNoSpaceOnShelf(dialog.barcode)
                            }, isPrimary = false)
                        ),
                        buttonLayout = HaloDialogState.ButtonLayout.Vertical
                    )
                is UnaMigrationFivePostDialog.AskFreeSpace ->
                    DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = strings.warningTitle,
                        description = dialog.message,
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(strings.yes, {
                                // Yes reports hasSpace = true for this dialog's barcode.
                                hideDialog(); onFreeSpaceChecked(dialog.barcode, true)
                            }, isPrimary = true),
                            DialogConfig.Button(strings.no, {
                                // No reports hasSpace = false. A dismiss outside the buttons
                                // reports nothing, so the caller gets no answer in that case.
                                hideDialog(); onFreeSpaceChecked(dialog.barcode, false)
                            }, isPrimary = false)
                        )
                    )
                is UnaMigrationFivePostDialog.SimpleMessage -> {
                    // One list shared by every role. Its only button hides the dialog, so a simple
                    // message never triggers any of the callbacks.
                    val okButtons = listOf(
                        DialogConfig.Button(text = strings.ok, onClick = ::hideDialog)
                    )
                    // The role picks both the config type and the title. Each role gets the same
                    // description and the same OK button.
                    when (dialog.role) {
                        // Success config with the caller's successTitle and no explicit icon.
                        UnaMigrationFivePostDialog.SimpleMessage.Role.SUCCESS -> DialogConfig.Success(
                            title = strings.successTitle,
                            description = simpleMessageText,
                            onDismissRequest = ::hideDialog,
                            buttons = okButtons
                        )
                        // Same exclamation icon and warningTitle as the confirmation variants, but
                        // with only the OK button.
                        UnaMigrationFivePostDialog.SimpleMessage.Role.WARNING ->
                            DialogConfig.Empty(
                                icon = Icons.EXCLAMATION,
                                title = strings.warningTitle,
                                description = simpleMessageText,
                                onDismissRequest = ::hideDialog,
                                buttons = okButtons
                            )
                        // No icon and a null title, so only the resolved message text is shown.
                        UnaMigrationFivePostDialog.SimpleMessage.Role.NONE -> DialogConfig.Empty(
                            title = null,
                            description = simpleMessageText,
                            onDismissRequest = ::hideDialog,
                            buttons = okButtons
                        )
                        // Uses errorTitle from composition, since stringResource is not callable
                        // in this coroutine.
                        UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR -> DialogConfig.Error(
                            title = errorTitle,
                            description = simpleMessageText,
                            onDismissRequest = ::hideDialog,
                            buttons = okButtons
                        )
                    }
                }
            }
        )
        // Runs after showDialog returns, once per effect run. If showDialog suspends and a new
        // dialog value cancels the effect first, this call is skipped for the old value.
        onDialogShown()
    }
}
