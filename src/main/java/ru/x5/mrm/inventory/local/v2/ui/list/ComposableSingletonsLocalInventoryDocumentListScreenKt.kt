/*
 * Holds composable lambdas as values of one object, so each lambda is built once and the same
 * instance is handed out wherever it is used instead of a new lambda per recomposition. They
 * supply a top-bar back icon, the create button's label and icon, an empty slot and a FAB-sized
 * list gap, all styled from AppTheme.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsLocalInventoryDocumentListScreenKt {

    val arrowBackIcon: @Composable (() -> Unit) = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
    /**
     * No-op content for slots that must receive a composable but should draw nothing.
     */
    val emptyContent: @Composable () -> Unit = {}
    /**
     * Kotlin's uppercase() ignores the device locale, so the label's casing does not change with
     * the locale.
     */
    val createButtonText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.create).uppercase(),
            style = AppTheme.typography.button,
            color = AppTheme.colors.textWhite
        )
    }
    val addIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.add,
            tint = AppTheme.colors.iconWhite
        )
    }
    /**
     * The LazyItemScope receiver lets this be passed straight as item content to a lazy list.
     */
    val fabSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(AppTheme.dimens.offset.fabSpace)
        )
    }

}
