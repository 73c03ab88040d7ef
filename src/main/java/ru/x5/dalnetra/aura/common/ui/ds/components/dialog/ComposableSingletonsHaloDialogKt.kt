/*
 * Stores fixed composable lambdas as object vals, so each is built once and the same instance is
 * reused. One lambda draws the 16-size close icon. The rest come in pairs for the loading, empty,
 * error and success dialog states: a content lambda draws placeholder text and then a HaloDialog,
 * and a wrapper hands that content lambda to a Surface that fills the whole screen. Each wrapper
 * reads its content val only when it runs, so the pairing does not depend on the order in which
 * the vals are initialized.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close

// Shared composable lambdas: a close icon and full-screen samples of each dialog state
internal object ComposableSingletonsHaloDialogKt {

    /**
     * The 8.dp padding goes through the icon's own modifier, so it adds space around the icon
     * itself.
     */
    internal val lambda674900073: @Composable () -> Unit = {
        HaloIcons.X16.close.Icon(Modifier.padding(8.dp))
    }

    /**
     * loading() is called with no arguments, so this sample passes no title, buttons or dismiss
     * callback.
     */
    internal val lambdaMinus148063201: @Composable () -> Unit = {
        Text("Some content")

        HaloDialog(
            state = HaloDialogState.loading()
        )
    }

    /**
     * The Surface fills all the space it is given and shows the loading sample content inside it.
     */
    internal val lambda581574490: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            content = lambdaMinus148063201,
        )
    }

    /**
     * This is the empty state with one button. Both onDismissRequest and onClick are empty
     * lambdas, so dismissing the dialog or clicking the button does nothing.
     */
    internal val lambda878756464: @Composable () -> Unit = {
        Text("Some content")

        HaloDialog(
            state = HaloDialogState.empty(
                onDismissRequest = {},
                title = "Разрешите доступ к файлам",
                description = "Чтобы скачать документ",
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "В настройки",
                        onClick = {}
                    )
                )
            )
        )
    }

    internal val lambdaMinus322717589: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            content = lambda878756464,
        )
    }

    /**
     * This has the same shape as the empty sample but is built with error(), and it has a single
     * retry button.
     */
    internal val lambda749447403: @Composable () -> Unit = {
        Text("Some content")

        HaloDialog(
            state = HaloDialogState.error(
                onDismissRequest = {},
                title = "Ошибка загрузки",
                description = "Попробуйте повторить попытку или выключить VPN",
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Повторить",
                        onClick = {}
                    )
                )
            )
        )
    }

    internal val lambdaMinus452026650: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            content = lambda749447403,
        )
    }

    /**
     * The success sample has two buttons.
     */
    internal val lambda69534630: @Composable () -> Unit = {
        Text("Some content")

        HaloDialog(
            state = HaloDialogState.success(
                onDismissRequest = {},
                title = "SUCCESS_ACTION",
                description = "Действие выполнено успешно",
                buttons = listOf(
                    HaloDialogState.Button(
                        text = "Отменить действие действия",
                        onClick = {}
                    ),
                    HaloDialogState.Button(
                        text = "Далее",
                        onClick = {}
                    )
                )
            )
        )
    }

    /**
     * This wraps the two-button success content in the same way as the other state wrappers.
     */
    internal val lambda799172321: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            content = lambda69534630,
        )
    }

}
