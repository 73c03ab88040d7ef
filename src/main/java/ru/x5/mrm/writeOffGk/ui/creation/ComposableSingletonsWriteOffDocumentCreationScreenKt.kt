/*
 * Keeps two composable lambdas for the creation screen as single shared instances, each created
 * once: a themed cross icon and a list-item spacer.
 */
package ru.x5.mrm.writeOffGk.ui.creation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletonsWriteOffDocumentCreationScreenKt {
    internal val crossIconLambda: @Composable () -> Unit = {
        Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
    }

    /**
     * The receiver is LazyItemScope, so this lambda can only be used as item content inside a lazy
     * list.
     */
    internal val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
    }
}
