/*
 * Shows whichever UiMessage the given UiMessageHostState currently holds. Snackbars and toasts are
 * fired as one-off side effects from a LaunchedEffect keyed on currentValue, while the dialog
 * variants are composed directly for as long as currentValue holds them. Every outcome a user can
 * trigger follows the same order: dismiss on the host state first, then the message's own
 * callback. A default swipeable snackbar host is drawn only when no snackbarHost lambda is passed.
 */
package ru.x5.mrm.composeUiComponents.message

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.dialog.ActionDialog
import ru.x5.mrm.composeUiComponents.dialog.ConfirmationDialog
import ru.x5.mrm.composeUiComponents.dialog.PermissionsDialog
import ru.x5.mrm.composeUiComponents.dialog.SimpleDialog
import ru.x5.mrm.composeUiComponents.snackbar.SnackbarMessageData
import ru.x5.mrm.composeUiComponents.snackbar.SwipeableAppSnackbarHost
import ru.x5.mrm.core.exception.handler.UiMessage

/**
 * Creates the host state once per call site. The remember call has no keys, so arguments passed on
 * later recompositions, including a different initialValue or onDismiss, are ignored.
 */
@Composable
fun rememberUiMessageHostState(
    initialValue: UiMessage? = null,
    onDismiss: (UiMessage) -> Unit = {},
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): UiMessageHostState =
    remember {
        UiMessageHostState(
            onDismiss,
            initialValue,
            snackbarHostState
        )
    }

@Composable
fun UiMessageHost(
    uiMessageHostState: UiMessageHostState,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable ((SnackbarHostState) -> Unit)? = null
) {
    // This scope is tied to this composable's place in the composition. Every dialog callback
    // below runs its dismiss-then-callback sequence in it, so that work is cancelled if the host
    // leaves the composition.
    val scope = rememberCoroutineScope()

    if (snackbarHost == null) {
        // wrapContentSize comes before the caller's modifier, and BottomCenter pins the default
        // snackbar to the bottom of whatever space the caller gives it.
        Box(
            modifier = Modifier.wrapContentSize().then(modifier),
            contentAlignment = Alignment.BottomCenter
        ) {
            SwipeableAppSnackbarHost(uiMessageHostState.snackbarHostState)
        }
    }

    val context = LocalContext.current
    // The effect restarts whenever currentValue changes, and the previous run is cancelled. A
    // snackbar still waiting inside showSnackbar is therefore abandoned when a new message
    // replaces it. Values that match no branch, including null and the dialog types, do nothing
    // here.
    LaunchedEffect(uiMessageHostState.currentValue) {
        when (val currentMessage = uiMessageHostState.currentValue) {
            is UiMessage.SnackBar -> {
                // SnackbarHostState shows one snackbar at a time and queues the rest. Dismissing
                // the visible one first lets the new message appear at once instead of waiting
                // behind it.
                uiMessageHostState.snackbarHostState.currentSnackbarData?.dismiss()
                // The snackbar host expects the message as JSON-encoded SnackbarMessageData
                val json = GlobalContext.get().get<Json>()
                // The main message and the additional message travel together as one JSON string
                // in the snackbar's message field.
                val messageJson = json.encodeToString(
                    SnackbarMessageData(
                        currentMessage.message,
                        currentMessage.additionalMessage
                    )
                )
                // The duration depends on the action label. Without a label the snackbar uses Long
                // and times out on its own; with a label it stays up (Indefinite) until the action
                // is pressed or it is dismissed.
                val result = uiMessageHostState.snackbarHostState.showSnackbar(
                    message = messageJson,
                    actionLabel = currentMessage.actionLabel,
                    duration = if (currentMessage.actionLabel == null) SnackbarDuration.Long else SnackbarDuration.Indefinite
                )
                // showSnackbar suspends until the snackbar ends, so exactly one branch runs for
                // each shown message. Both branches call dismiss before the user callback, which
                // keeps any callback that posts a new message from having it replaced.
                when (result) {
                    SnackbarResult.ActionPerformed -> {
                        uiMessageHostState.dismiss()
                        currentMessage.action?.invoke()
                    }

                    SnackbarResult.Dismissed -> {
                        uiMessageHostState.dismiss()
                        currentMessage.dismissListener?.invoke()
                    }
                }
            }

            is UiMessage.Toast -> {
                // A toast needs no further state, so the message is dismissed straight after the
                // toast is shown rather than after it disappears.
                Toast.makeText(context, currentMessage.message, Toast.LENGTH_SHORT).show()
                uiMessageHostState.dismiss()
            }

            else -> { }
        }
    }
    // The dialogs are ordinary composables and are not keyed by the effect above. Each one stays
    // in the composition for as long as currentValue is that dialog instance.
    when (val currentMessage = uiMessageHostState.currentValue) {
        is UiMessage.SimpleDialog -> {
            SimpleDialog(
                title = currentMessage.title,
                message = currentMessage.message,
                additionalMessage = currentMessage.additionalMessage,
                buttonText = currentMessage.buttonText,
                onAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.action?.invoke()
                    }
                },
                onDismiss = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.dismissListener?.invoke()
                    }
                }
            )
        }

        is UiMessage.ConfirmationDialog -> {
            // The colors come back as a (negative, positive) pair. For example,
            // NEGATIVE_SUCCESS_POSITIVE_ERROR makes the negative button accent and the positive
            // button negative-colored. REGULAR passes null for both colors.
            val (negativeButtonColor, positiveButtonColor) = when (currentMessage.buttonsColor) {
                UiMessage.ButtonsColor.REGULAR -> null to null
                UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR -> AppTheme.colors.accent to AppTheme.colors.negative
                UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS -> AppTheme.colors.negative to AppTheme.colors.accent
            }
            ConfirmationDialog(
                title = currentMessage.title,
                message = currentMessage.message,
                additionalMessage = currentMessage.additionalMessage,
                positiveButtonText = currentMessage.positiveButtonText,
                negativeButtonText = currentMessage.negativeButtonText,
                positiveButtonColor = positiveButtonColor,
                negativeButtonColor = negativeButtonColor,
                onPositiveAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.positiveButtonCallback?.invoke()
                    }
                },
                onNegativeAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.negativeButtonCallback?.invoke()
                    }
                },
                onDismiss = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.dismissListener?.invoke()
                    }
                }
            )
        }

        is UiMessage.ActionDialog -> {
            val (negativeButtonColor, positiveButtonColor) = when (currentMessage.buttonsColor) {
                UiMessage.ButtonsColor.REGULAR -> null to null
                UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR -> AppTheme.colors.accent to AppTheme.colors.negative
                UiMessage.ButtonsColor.NEGATIVE_ERROR_POSITIVE_SUCCESS -> AppTheme.colors.negative to AppTheme.colors.accent
            }
            // Each action button is copied with two changes: the shared positive color, and a
            // wrapper callback that dismisses before it calls that button's original callback. All
            // other fields of the item are kept as they are.
            ActionDialog(
                title = currentMessage.title,
                message = currentMessage.message,
                additionalMessage = currentMessage.additionalMessage,
                negativeButtonText = currentMessage.negativeButtonText,
                negativeButtonColor = negativeButtonColor,
                actionButtons = currentMessage.actionButtons.map { actionItem ->
                    actionItem.copy(
                        color = positiveButtonColor,
                        callback = {
                            scope.launch {
                                uiMessageHostState.dismiss()
                                actionItem.callback?.invoke()
                            }
                        }
                    )
                },
                onNegativeAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.negativeButtonCallback?.invoke()
                    }
                },
                onDismiss = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.dismissListener?.invoke()
                    }
                }
            )
        }

        is UiMessage.PermissionDialog -> {
            // The permissions dialog has two explicit actions, settings and cancel, plus a plain
            // dismiss. Each one dismisses the message before it calls its own callback.
            PermissionsDialog(
                permissions = currentMessage.permissions,
                onSettingsAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.settingsCallback?.invoke()
                    }
                },
                onCancelAction = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.cancelCallback?.invoke()
                    }
                },
                onDismiss = {
                    scope.launch {
                        uiMessageHostState.dismiss()
                        currentMessage.dismissListener?.invoke()
                    }
                }
            )
        }

        else -> {}
    }
}
