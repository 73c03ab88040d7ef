package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.ActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.AlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageData

/**
 * Components only describe dialogs. The look comes from the renderer provided through
 * LocalMviDialogsRenderer, so a screen subtree can swap in its own design without changing any
 * component code. Every method receives a modifier from the caller, which the renderer should
 * apply to its root.
 */
interface MviDialogsRenderer {

    /**
     * Рендерит данные сообщения из Message Aura.
     */
    @Composable
    fun MessageContent(
        message: AuraMessageData,
        modifier: Modifier,
    )

    /**
     * Рендерит алерт диалог, переданный вместе с [component].
     */
    @Composable
    fun AlertDialog(
        component: AlertDialogComponent,
        modifier: Modifier
    )

    /**
     * Рендерит экшен диалог, переданный вместе с [component].
     */
    @Composable
    fun ActionDialog(
        component: ActionDialogComponent,
        modifier: Modifier
    )

    /**
     * Рендерит confirmation диалог, переданный вместе с [component].
     */
    @Composable
    fun ConfirmationDialog(
        component: ConfirmationDialogComponent,
        modifier: Modifier,
        colors: CallToActionDialogColors?
    )
}
