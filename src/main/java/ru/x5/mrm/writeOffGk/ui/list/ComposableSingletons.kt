/*
 * Holds ready-made composable lambdas for the write-off document list screen, created once inside
 * a nested object so every use passes the same instance; they draw text and icons styled from
 * AppTheme.
 */
package ru.x5.mrm.writeOffGk.ui.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletons {
    object WriteOffDocumentListScreenKt {
        /**
         * Draws nothing, for slots that take content but should stay empty.
         */
        internal val emptyContent: @Composable () -> Unit = { }

        /**
         * Uppercases with Locale.ROOT so the label does not follow device locale rules, such as
         * the Turkish dotless i.
         */
        internal val createButtonText: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.create).uppercase(Locale.ROOT),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.button
            )
        }

        internal val arrowBackIcon: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                tint = AppTheme.colors.iconPrimary
            )
        }

        internal val addIcon: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.add,
                tint = AppTheme.colors.iconWhite
            )
        }
    }
}
