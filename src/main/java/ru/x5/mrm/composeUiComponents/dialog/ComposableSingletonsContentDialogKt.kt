/*
 * Keeps composable lambdas in fields of one object, so each is created once and the same instance
 * is reused every time. Two of them build a ContentDialog and pass a Text body lambda from a
 * sibling field.
 */
package ru.x5.mrm.composeUiComponents.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

internal object ComposableSingletonsContentDialogKt {

    /**
     * Body for lambdaMinus881694517. It reads the side padding and the primary text color from
     * AppTheme at composition time.
     */
    @JvmField
    val lambda307664169: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Content",
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            color = AppTheme.colors.textPrimary,
        )
    }

    @JvmField
    val lambdaMinus881694517: @Composable () -> Unit = {
        ContentDialog(
            title = "Сортировка",
            okText = stringResource(id = R.string.ok),
            cancelText = stringResource(id = R.string.cancel),
            body = lambda307664169,
        )
    }

    @JvmField
    val lambda383331366: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Content",
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            color = AppTheme.colors.textPrimary,
        )
    }

    /**
     * The first four arguments are passed by position, with the ok and cancel labels last, so
     * their order must match ContentDialog's parameter order.
     */
    @JvmField
    val lambda21601257: @Composable () -> Unit = {
        ContentDialog(
            "Время",
            "09.01.22",
            stringResource(id = R.string.ok),
            stringResource(id = R.string.cancel),
            body = lambda383331366,
        )
    }
}
