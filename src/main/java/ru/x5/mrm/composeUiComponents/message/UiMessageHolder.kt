/*
 * Shows the UiMessage held in a shared MutableState as a dialog, snackbar or toast, and writes
 * null back to that state once the message is acted on or dismissed. A single composable reads the
 * state, picks a branch by message type, and wraps every button or dismiss callback so it first
 * runs the message's own callback and then clears the state. Snackbars go through a
 * SnackbarHostState that is either passed in or created and drawn here. Callers show a message by
 * assigning uiMessage.value, and the holder removes it afterwards.
 */
package ru.x5.mrm.composeUiComponents.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.dialog.ActionDialog
import ru.x5.mrm.composeUiComponents.dialog.ConfirmationDialog
import ru.x5.mrm.composeUiComponents.dialog.PermissionsDialog
import ru.x5.mrm.composeUiComponents.dialog.SimpleDialog
import ru.x5.mrm.composeUiComponents.snackbar.SnackbarMessageData
import ru.x5.mrm.composeUiComponents.snackbar.SwipeableAppSnackbarHost
import ru.x5.mrm.composeUiComponents.toast.AppToast
import ru.x5.mrm.core.exception.handler.UiMessage

@Deprecated(
    message = "use UiMessageHostV2"
)
@Composable
fun UiMessageHolder(
    modifier: Modifier = Modifier,
    uiMessage: MutableState<UiMessage?>,
    snackbarHostState: SnackbarHostState? = null,
) {
    // This scope is tied to the composition, so snackbar coroutines launched from it are cancelled
    // when this composable leaves the screen.
    val scope = rememberCoroutineScope()
    // The remember call has no keys, so the host state picked on first composition is kept for the
    // life of this composable, even if the snackbarHostState argument changes later.
    val snackbarHostStateInner = remember {
        snackbarHostState ?: SnackbarHostState()
    }

    // Without an external host state the snackbar host is drawn here
    if (snackbarHostState == null) {
        // The caller's modifier is applied after wrapContentSize, and BottomCenter alignment
        // places the snackbar at the bottom edge of this box.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .then(modifier),
            contentAlignment = Alignment.BottomCenter,
        ) {
            SwipeableAppSnackbarHost(snackbarHostStateInner)
        }
    }

    // Reading value subscribes to the state, so assigning a new message recomposes into the
    // matching branch, and null falls through to the empty else branch.
    when (val message = uiMessage.value) {

        is UiMessage.SimpleDialog -> {
            SimpleDialog(
                title = message.title,
                message = message.message,
                additionalMessage = message.additionalMessage,
                buttonText = message.buttonText,
                onAction = remember(message, uiMessage) {
                    {
                        message.action?.invoke()
                        // The null is written after the callback, so a callback that assigns a new
                        // message to uiMessage has it overwritten at once.
                        uiMessage.value = null
                    }
                },
                onDismiss = remember(message, uiMessage) {
                    {
                        message.dismissListener?.invoke()
                        uiMessage.value = null
                    }
                }
            )
        }

        is UiMessage.ConfirmationDialog -> {
            // The pair is ordered (negative, positive). For example,
            // NEGATIVE_SUCCESS_POSITIVE_ERROR gives the negative button the accent color and the
            // positive button the negative color. REGULAR passes null for both.
            val (negativeButtonColor, positiveButtonColor) = when (message.buttonsColor) {
                UiMessage.ButtonsColor.REGULAR -> Pair(null, null)
                UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR -> Pair(
                    AppTheme.colors.accent,
                    AppTheme.colors.negative
                )

                UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS -> Pair(
                    AppTheme.colors.negative,
                    AppTheme.colors.accent
                )
            }
            // Each handler below is remembered with message and uiMessage as keys, so the lambdas
            // are rebuilt only when a different message object arrives.
            ConfirmationDialog(
                title = message.title,
                message = message.message,
                additionalMessage = message.additionalMessage,
                positiveButtonText = message.positiveButtonText,
                negativeButtonText = message.negativeButtonText,
                positiveButtonColor = positiveButtonColor,
                negativeButtonColor = negativeButtonColor,
                onPositiveAction = remember(message, uiMessage) {
                    {
                        message.positiveButtonCallback?.invoke()
                        uiMessage.value = null
                    }
                },
                onNegativeAction = remember(message, uiMessage) {
                    {
                        message.negativeButtonCallback?.invoke()
                        uiMessage.value = null
                    }
                },
                onDismiss = remember(message, uiMessage) {
                    {
                        message.dismissListener?.invoke()
                        uiMessage.value = null
                    }
                }
            )
        }

        is UiMessage.ActionDialog -> {
            // This uses the same mapping as the confirmation dialog, but here only the negative
            // button gets its own color. The positive color is applied to every action button.
            val (negativeButtonColor, positiveButtonColor) = when (message.buttonsColor) {
                UiMessage.ButtonsColor.REGULAR -> Pair(null, null)
                UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR -> Pair(
                    AppTheme.colors.accent,
                    AppTheme.colors.negative
                )

                UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS -> Pair(
                    AppTheme.colors.negative,
                    AppTheme.colors.accent
                )
            }
            ActionDialog(
                title = message.title,
                message = message.message,
                additionalMessage = message.additionalMessage,
                negativeButtonText = message.negativeButtonText,
                negativeButtonColor = negativeButtonColor,
                actionButtons = message.actionButtons.map {
                    // Each button is copied with a wrapped callback and the positive color. Here
                    // remember runs inside map, once per button in list order, keyed on that
                    // button.
                    it.copy(
                        callback = remember(it, uiMessage) {
                            {
                                // Here it is the original button captured by map, so this calls
                                // the callback it came with, not the wrapped one from the copy.
                                it.callback?.invoke()
                                uiMessage.value = null
                            }
                        }, color = positiveButtonColor
                    )
                },
                onNegativeAction = remember(message, uiMessage) {
                    {
                        message.negativeButtonCallback?.invoke()
                        uiMessage.value = null
                    }
                },
                onDismiss = remember(message, uiMessage) {
                    {
                        message.dismissListener?.invoke()
                        uiMessage.value = null
                    }
                })
        }

        is UiMessage.PermissionDialog -> {
            // The settings, cancel and dismiss handlers each run their optional callback and then
            // clear the state, in the same way as the other dialogs.
            PermissionsDialog(
                permissions = message.permissions,
                onSettingsAction = remember(message, uiMessage) {
                    {
                        message.settingsCallback?.invoke()
                        uiMessage.value = null
                    }
                },
                onCancelAction = remember(message, uiMessage) {
                    {
                        message.cancelCallback?.invoke()
                        uiMessage.value = null
                    }
                },
                onDismiss = remember(message, uiMessage) {
                    {
                        message.dismissListener?.invoke()
                        uiMessage.value = null
                    }
                }
            )
        }

        is UiMessage.SnackBar -> {
            // When the message changes, the effect below closes whatever snackbar is on screen
            // before a new one is shown.

            val showSnackbar: () -> Unit = remember(scope, message, uiMessage) {
                {
                    // The coroutine suspends in showSnackbar until the snackbar leaves the screen,
                    // and only then handles the result.
                    scope.launch {
                        // The Json instance is looked up in the global Koin container on every
                        // show, so Koin must be started with a Json definition before a snackbar
                        // appears.
                        val json: Json = GlobalContext.get().get()
                        // Both texts are encoded into one JSON string, because showSnackbar takes
                        // only a single String message.
                        val msg = json.encodeToString(
                            SnackbarMessageData.serializer(), SnackbarMessageData(
                                message = message.message,
                                additionalMessage = message.additionalMessage,
                            )
                        )

                        val result = snackbarHostStateInner.showSnackbar(
                            message = msg,
                            actionLabel = message.actionLabel,
                            withDismissAction = false,
                            duration = if (message.actionLabel == null) {
                                SnackbarDuration.Long
                            } else {
                                SnackbarDuration.Indefinite
                            }
                        )
                        // Dismissed is returned both on timeout and when the snackbar is closed
                        // through currentSnackbarData.dismiss(). Either way the state is cleared
                        // without running the action.
                        when (result) {
                            SnackbarResult.Dismissed -> {
                                uiMessage.value = null
                            }

                            SnackbarResult.ActionPerformed -> {
                                // The action runs only when the user presses the action label.
                                message.action?.invoke()
                                uiMessage.value = null
                            }
                        }
                    }
                }
            }

            // The effect is keyed on the message, so showSnackbar is launched once per message,
            // not on every recomposition of this branch.
            LaunchedEffect(message, uiMessage) {
                snackbarHostStateInner.currentSnackbarData?.dismiss()
                showSnackbar()
            }
        }

        is UiMessage.Toast -> {
            // The toast gets only the message text. The Toast message's other fields are not used
            // here.
            AppToast(
                message = message.message,
            )
            // The state is cleared in the same composition that shows the toast, so the next
            // recomposition no longer enters this branch.
            uiMessage.value = null
        }

        else -> {

        }
    }
}
