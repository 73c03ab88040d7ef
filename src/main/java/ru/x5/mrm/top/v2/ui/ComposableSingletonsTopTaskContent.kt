/*
 * Holds two composable lambdas that a lazy list can emit as fixed items. One is a products section
 * caption and the other is a vertical gap; neither keeps state.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

object `ComposableSingletons$TopTaskContentKt` {
    /**
     * The caption spans the full width with side padding. Kotlin's uppercase() maps letters the
     * same way whatever the device locale is.
     */
    internal val `lambda$1254505291` : @Composable LazyItemScope.() -> Unit = {
        Text(modifier = Modifier.fillMaxWidth().padding(all = AppTheme.dimens.offset.side), text = stringResource(R.string.products).uppercase(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.captionMedium)
    }

    /**
     * This item only adds height from the theme's dp8 offset and draws nothing.
     */
    internal val `lambda$1669832108` : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
    }
}
