/*
 * Base class for Compose screens driven by an MVI view model. `ViewContent` fetches the view model
 * on each composition and stores it in `_viewModel`. It then provides the activity's `AppRouter`
 * through `LocalRouter`, renders `Content` with the collected UI state and runs `DialogUiEffect`.
 * `DialogUiEffect` turns dialog effects from the view model into navigator dialogs and sends the
 * dialog results back to view-model callbacks. `rememberUnaDefaultMessageHostState` does the same
 * for message effects. The `viewModel` getter throws until `ViewContent` has assigned
 * `_viewModel`, so `postError`, `DialogUiEffect` and `rememberUnaDefaultMessageHostState` need
 * `ViewContent` to run first.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.una.base.ui.screen

import org.koin.core.annotation.KoinInternalApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.android.ext.android.getKoinScope
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.navigation.core.getActivitySafe
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.base.ui.BaseViewMVI
import ru.x5.una.base.ui.components.UnaDefaultConfirmationDialog
import ru.x5.una.base.ui.components.UnaDefaultConfirmationDialogResult
import ru.x5.una.base.ui.components.UnaDefaultConfirmationDialogResultType
import ru.x5.una.base.ui.components.UnaDefaultMessageHostState
import ru.x5.una.base.ui.components.UnaDefaultMessageResult
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialog
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResult
import ru.x5.una.base.ui.components.UnaDefaultSimpleDialogResultType
import ru.x5.una.base.ui.components.UnaDeprecatedDialogConfirmationDialog
import ru.x5.una.base.ui.components.UnaUpdateAppConfirmationDialog
import ru.x5.una.base.ui.components.UnaUpdateAppDialogDialogResult
import ru.x5.una.base.ui.components.UnaUpdateAppDialogResultType

/**
 * Subclasses supply the view model through `getViewModel`, which must return a
 * `BaseScreenViewModel` for the dialog and message wiring below to work.
 */
abstract class BaseScreenMVI<UiState : BaseUiState, UiEvent : BaseUiEvent, UiEffect : BaseScreenUiEffect> :
    BaseViewMVI<UiState, UiEvent, UiEffect>() {

    /**
     * Composable and called on every recomposition of `ViewContent`; whatever it returns replaces
     * the stored `_viewModel` each time.
     */
    @Composable
    abstract override fun getViewModel(): BaseScreenViewModel<UiState, UiEvent, UiEffect>

    /**
     * The `as?` cast yields null when `_viewModel` is unset or is not a `BaseScreenViewModel`, and
     * both cases end in the `IllegalStateException`.
     */
    override val viewModel: BaseScreenViewModel<UiState, UiEvent, UiEffect>
        get() = (_viewModel as? BaseScreenViewModel<UiState, UiEvent, UiEffect>)
            ?: throw IllegalStateException("ViewModel is not initialized yet")

    @Composable
    override fun ViewContent() {
        val context = LocalContext.current
        // With no activity behind the context, this is null and so is `appRouter` below.
        val activity = context.getActivitySafe()

        // The router comes from the activity's Koin scope; readers of `LocalRouter` get null when
        // no activity was found.
        val appRouter: AppRouter? = activity?.getKoinScope()?.get<AppRouter>()

        // Assigned before the provider block, so `Content`, `DialogUiEffect` and the `viewModel`
        // getter all see the current view model.
        _viewModel = getViewModel()

        CompositionLocalProvider(
            LocalRouter provides appRouter
        ) {
            // Uses plain `collectAsState`, which keeps collecting whatever the lifecycle state;
            // the dialog and message effects below use the lifecycle-aware variant instead.
            Content(state = viewModel.uiState.collectAsState())
            DialogUiEffect()
        }
    }


    /**
     * Goes through the `viewModel` getter, so it throws `IllegalStateException` if called before
     * `ViewContent` has run.
     */
    fun postError(error: Throwable) = viewModel.postError(error)

    @Composable
    private fun DialogUiEffect() {
        // Requires a stack navigator in the composition; `currentOrThrow` fails otherwise.
        val navigator = LocalStackNavigator.currentOrThrow
        // Starts at null, so no dialog opens until the view model emits an effect.
        val dialogUiEffect by viewModel.dialogUiEffect.collectAsStateWithLifecycle(null)

        // Dialog results are read by their class name and cleared once handled
        var simpleResult = navigator.getResult(
            UnaDefaultSimpleDialogResult::class.java.canonicalName!!
        ) as? UnaDefaultSimpleDialogResult
        // Keyed on the result object, so the block reruns only when `getResult` returns a
        // different value. A null result skips the callbacks but still clears.
        LaunchedEffect(simpleResult) {
            simpleResult?.let { result ->
                when (result.type) {
                    UnaDefaultSimpleDialogResultType.CONFIRMED -> {
                        viewModel.simpleDialogButtonAction()
                    }

                    UnaDefaultSimpleDialogResultType.DISMISSED -> {
                        viewModel.simpleDialogDismissed()
                    }
                }
            }

            // Clearing stops the same result from being handled again. On the next recomposition
            // `getResult` yields null, which re-keys the effect into a harmless clear.
            navigator.clearResult(UnaDefaultSimpleDialogResult::class.java.canonicalName!!)
        }

        var confirmationDialogResult = navigator.getResult(
            UnaDefaultConfirmationDialogResult::class.java.canonicalName!!
        ) as? UnaDefaultConfirmationDialogResult
        // Maps each of the three confirmation outcomes to its own view-model callback, then clears
        // the result in the same way as the simple dialog.
        LaunchedEffect(confirmationDialogResult) {
            confirmationDialogResult?.let { result ->
                when (result.type) {
                    UnaDefaultConfirmationDialogResultType.CONFIRMED -> {
                        viewModel.confirmationDialogConfirmButtonAction()
                    }

                    UnaDefaultConfirmationDialogResultType.CANCELED -> {
                        viewModel.confirmationDialogCancelButtonAction()
                    }

                    UnaDefaultConfirmationDialogResultType.DISMISSED -> {
                        viewModel.confirmationDialogDismissed()
                    }
                }
            }

            navigator.clearResult(UnaDefaultConfirmationDialogResult::class.java.canonicalName!!)
        }

        var updateAppConfirmationDialogResult = navigator.getResult(
            UnaUpdateAppDialogDialogResult::class.java.canonicalName!!
        ) as? UnaUpdateAppDialogDialogResult
        // Update-app dialog results reuse the confirmation-dialog callbacks: `CONFIRMED`,
        // `CANCELED` and `DISMISSED` call the same three methods as the default confirmation
        // dialog.
        LaunchedEffect(updateAppConfirmationDialogResult) {
            updateAppConfirmationDialogResult?.let { result ->
                when (result.type) {
                    UnaUpdateAppDialogResultType.CONFIRMED -> {
                        viewModel.confirmationDialogConfirmButtonAction()
                    }

                    UnaUpdateAppDialogResultType.CANCELED -> {
                        viewModel.confirmationDialogCancelButtonAction()
                    }

                    UnaUpdateAppDialogResultType.DISMISSED -> {
                        viewModel.confirmationDialogDismissed()
                    }
                }
            }

            navigator.clearResult(UnaUpdateAppDialogDialogResult::class.java.canonicalName!!)
        }

        // `LaunchedEffect` compares keys by equality, so a new effect equal to the one before does
        // not open the dialog a second time. A null effect opens nothing.
        LaunchedEffect(dialogUiEffect) {
            dialogUiEffect?.let { uiEffect ->
                when (uiEffect) {
                    is SimpleDialogUiEffect -> {
                        navigator.showDialog(
                            UnaDefaultSimpleDialog(
                                title = uiEffect.title,
                                description = uiEffect.description,
                                buttonText = uiEffect.buttonText,
                                additionalText = uiEffect.additionalText,
                                options = uiEffect.options
                            )
                        )
                    }

                    is ConfirmationDialogUiEffect -> {
                        navigator.showDialog(
                            UnaDefaultConfirmationDialog(
                                title = uiEffect.title,
                                description = uiEffect.description,
                                confirmButtonText = uiEffect.confirmButtonText,
                                confirmButtonIsDestructive = uiEffect.confirmButtonIsDestructive,
                                cancelButtonText = uiEffect.cancelButtonText,
                                additionalText = uiEffect.additionalText,
                                options = uiEffect.options
                            )
                        )
                    }

                    is UpdateAppConfirmationDialogUiEffect -> {
                        // A missing confirmButtonAction leaves the dialog without its update
                        // button. For example, a null action gives updateButtonAvailable = false.
                        navigator.showDialog(
                            UnaUpdateAppConfirmationDialog(
                                description = uiEffect.description,
                                updateButtonAvailable = uiEffect.confirmButtonAction != null,
                                options = uiEffect.options
                            )
                        )
                    }

                    is DeprecatedClientDialogUiEffect -> {
                        // Built like the update-app dialog: the update button is shown only when
                        // `confirmButtonAction` is non-null.
                        navigator.showDialog(
                            UnaDeprecatedDialogConfirmationDialog(
                                description = uiEffect.description,
                                updateButtonAvailable = uiEffect.confirmButtonAction != null,
                                options = uiEffect.options
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun rememberUnaDefaultMessageHostState(): UnaDefaultMessageHostState {
        // Starts at null; collection pauses while the lifecycle is below the started state.
        val messageUiEffect = viewModel.messageUiEffect.collectAsStateWithLifecycle(null)
        // `remember` keeps one host state across recompositions, so a message shown earlier can
        // still be dismissed here.
        val unaDefaultMessageHostState =
            remember { UnaDefaultMessageHostState() }

        // Each new message effect cancels the coroutine still waiting on the previous message
        // before this block starts again.
        LaunchedEffect(messageUiEffect.value) {
            messageUiEffect.value?.let { messageUiEffect ->
                unaDefaultMessageHostState.dismissMessage()
                // `showMessage` suspends until the user dismisses the message or taps its action,
                // and the outcome picks which view-model callback runs.
                when (unaDefaultMessageHostState.showMessage(
                    message = messageUiEffect.text,
                    actionLabel = messageUiEffect.actionLabel,
                    withDismissAction = messageUiEffect.withDismissAction
                )) {
                    UnaDefaultMessageResult.Dismissed -> {
                        viewModel.messageDismissed()
                    }

                    UnaDefaultMessageResult.ActionPerformed -> {
                        viewModel.messageActionPerformed()
                    }
                }
            } ?: unaDefaultMessageHostState.dismissMessage()
        }

        // The caller hands this state to the message host so the messages shown above become
        // visible.
        return unaDefaultMessageHostState
    }
}
