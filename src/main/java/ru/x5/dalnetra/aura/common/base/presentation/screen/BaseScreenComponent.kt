/*
 * Declares the contract for screen components, joining MVI intent, state and effect handling with
 * routing and back handling, plus one dialog slot and a nullable snackbar stream. Callers describe
 * a dialog as a DialogConfig value and pass it to showDialog. The Decompose slot maps that config
 * to a DialogChild wrapping a DialogComponent, and hideDialog closes it. The error helpers are
 * extensions on ErrorData, so the error is their receiver.
 */
package ru.x5.dalnetra.aura.common.base.presentation.screen

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.dialog.DialogComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.BackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRouteComponent

interface BaseScreenComponent <
        Intent : UiIntent,
        State : UiState,
        Effect : UiEffect,
        Route : UiRoute
        >
    : BaseComponent<Intent, State, Effect>,
        UiRouteComponent<Route>,
        BackHandlerOwner,
        BackHandlerOwnerComponent {

    // A Decompose child slot holds at most one child, so only one dialog is active at a time,
    // keyed by its DialogConfig.
    val dialogSlot: Value<ChildSlot<DialogConfig, DialogChild>>
    // Nullable, so the stream can also carry the state of having no snackbar properties.
    val snackbarEffect: StateFlow<SnackbarProperties?>

    fun showDialog(dialogConfig: DialogConfig)
    fun hideDialog()

    // By default there are no buttons, and dismissing calls hideDialog, so the error dialog closes
    // itself.
    fun ErrorData.showErrorDialog(
        buttons: List<DialogConfig.Button> = listOf(),
        onDismissRequest: () -> Unit = { hideDialog() }
    )

    // Callers that give no duration get SnackbarDuration.Long.
    fun showSnackbar(
        snackbarProperties: SnackbarProperties,
        snackbarDuration: SnackbarDuration = SnackbarDuration.Long
    )

    fun hideSnackbar()

    // Unlike showErrorDialog, the default dismiss callback here does nothing.
    fun ErrorData.showErrorSnackbar(
        buttons: List<SnackbarProperties.Button> = listOf(),
        onDismiss: () -> Unit = {}
    )

    class DialogChild(val component: DialogComponent)

    sealed interface DialogConfig {
        // By default a button is primary, its click does nothing, its text is not scaled to fit
        // and it has no test tag.
        data class Button(
            val text: String,
            val onClick: () -> Unit = {},
            val isPrimary: Boolean = true,
            val scaleTextToFit: Boolean = false,
            val testTag: String? = null,
        )

        // Carries only an optional dismiss callback, with no text, icon or buttons.
        data class Loading(
            val onDismissRequest: (() -> Unit)? = null,
        ) : DialogConfig

        // Error, Success and Empty have the same fields and differ in their default icon.
        data class Error(
            val icon: Icons? = Icons.ERROR_CROSS_FILLED,
            val title: String? = null,
            val description: String? = null,
            val onDismissRequest: (() -> Unit)? = null,
            val buttons: List<Button> = listOf(),
            val titleTestTag: String? = null,
        ) : DialogConfig

        data class Success(
            val icon: Icons? = Icons.CHECK_CIRCLED,
            val title: String? = null,
            val description: String? = null,
            val onDismissRequest: (() -> Unit)? = null,
            val buttons: List<Button> = listOf(),
            val titleTestTag: String? = null,
        ) : DialogConfig

        // Adds a button layout, which defaults to Horizontal when not given.
        data class Empty(
            val icon: Icons? = Icons.DOCUMENT,
            val title: String? = null,
            val description: String? = null,
            val onDismissRequest: (() -> Unit)? = null,
            val buttons: List<Button> = listOf(),
            val titleTestTag: String? = null,
            val buttonLayout: HaloDialogState.ButtonLayout = HaloDialogState.ButtonLayout.Horizontal
        ) : DialogConfig
    }
}
