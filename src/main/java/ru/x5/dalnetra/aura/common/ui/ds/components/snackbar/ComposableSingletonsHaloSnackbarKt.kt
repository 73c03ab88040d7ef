/*
 * Builds four sample HaloSnackbar calls inside the preview lambda from composable lambdas stored
 * once as object fields. Each icon or text field fills one snackbar slot. The actions and
 * retryActions fields call HaloSnackbarButton, which takes text fields as its content. No state is
 * shared between the fields, and they have no required call order.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.snackbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.haloTemplateIcon

/**
 * The opt-in is needed because preview uses FlowColumnScope as its receiver, and that type is
 * declared under ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletonsHaloSnackbarKt {

    /**
     * Fills the icon slot of the first preview snackbar, the only one that gets both a description
     * and two buttons.
     */
    internal val iconTemplate: @Composable () -> Unit = {
        HaloIcons.X24.haloTemplateIcon.Icon()
    }

    internal val title: @Composable () -> Unit = {
        Text("Заголовок")
    }

    internal val description: @Composable () -> Unit = {
        Text("Текстовое описание")
    }

    internal val buttonText: @Composable () -> Unit = {
        Text("Text")
    }

    /**
     * buttonText and detailsText are passed as content to the two buttons in actions, not to the
     * snackbar itself.
     */
    internal val detailsText: @Composable () -> Unit = {
        Text("Подробнее")
    }

    /**
     * The receiver has to be ColumnScope to match the type of the snackbar's buttons slot.
     */
    internal val actions: @Composable ColumnScope.() -> Unit = {
        HaloSnackbarButton(
            onClick = {},
            content = buttonText,
        )

        HaloSnackbarButton(
            onClick = {},
            content = detailsText,
        )
    }

    internal val checkIcon: @Composable () -> Unit = {
        HaloIcons.X24.checkWithCircle.Icon()
    }

    internal val requestSentText: @Composable () -> Unit = {
        Text("Заявка отправлена на согласование")
    }

    /**
     * The no-break space keeps the preposition on the same line as the next word when the text
     * wraps.
     */
    internal val statusText: @Composable () -> Unit = {
        Text("Статус заявки можно отслеживать в\u00A0разделе «Мои заявки».")
    }

    /**
     * errorIcon, partialDataError and retryActions feed the error snackbar, which is given no
     * description.
     */
    internal val errorIcon: @Composable () -> Unit = {
        HaloIcons.X24.errorX.Icon()
    }

    internal val partialDataError: @Composable () -> Unit = {
        Text("Не удалось загрузить часть данных")
    }

    internal val retryText: @Composable () -> Unit = {
        Text("Text")
    }

    /**
     * A single-button row for the error snackbar, with a ColumnScope receiver for the same reason
     * as actions.
     */
    internal val retryActions: @Composable ColumnScope.() -> Unit = {
        HaloSnackbarButton(
            onClick = {},
            content = retryText,
        )
    }

    internal val thanksText: @Composable () -> Unit = {
        Text("Спасибо за ваш отзыв!")
    }

    /**
     * Draws the same icon as checkIcon but is a separate field, used only by the fourth,
     * title-only success snackbar.
     */
    internal val checkIcon3: @Composable () -> Unit = {
        HaloIcons.X24.checkWithCircle.Icon()
    }

    // Preview content: default, success, error and compact success snackbars.
    internal val preview: @Composable FlowColumnScope.() -> Unit = {
        HaloSnackbar(
            icon = iconTemplate,
            title = title,
            description = description,
            buttons = actions,
        )

        HaloSnackbar(
            icon = checkIcon,
            title = requestSentText,
            description = statusText,
            colors = HaloSnackbarDefaults.successColors(),
        )

        HaloSnackbar(
            icon = errorIcon,
            title = partialDataError,
            buttons = retryActions,
            colors = HaloSnackbarDefaults.errorColors(),
        )

        HaloSnackbar(
            icon = checkIcon3,
            title = thanksText,
            colors = HaloSnackbarDefaults.successColors(),
        )
    }
}
