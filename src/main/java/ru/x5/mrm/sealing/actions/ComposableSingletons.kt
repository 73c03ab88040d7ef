/*
 * Holds two ready-made composable lambdas for the seal actions screen: a back arrow and a filter
 * icon from the x24 icon set. Both use the primary icon tint and have no content description.
 */
package ru.x5.mrm.sealing.actions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ClassName")
internal object ComposableSingletons {

    @Suppress("ClassName")
    object SealActionsScreenKt {

        val `lambda-782839277`: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary
            )
        }

        /**
         * Declared with a BoxScope receiver, so it can only be passed where Box-scoped content is
         * expected.
         */
        val `lambda-658217698`: @Composable BoxScope.() -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.filter,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary
            )
        }

    }

}
