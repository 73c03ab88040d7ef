/*
 * Holds composable lambdas as object-level values so the same content instances are reused: an
 * empty box content, two identical accent-tinted scan-barcode icons of size x24, and preview
 * content that stacks position footers. The preview builds a full-width column on the background5
 * colour, spaced by the dp8 offset, with a heading text before each group of footers. Every
 * callback passed to ActPositionFooter is an empty lambda, so tapping in the preview does nothing.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiPosition
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit

/**
 * Each member is a val holding a lambda, built once when the object initialises, so every read
 * returns the same instance and recomposition is not handed a new lambda.
 */
object `ComposableSingletons$ActPositionFooterKt` {
    /**
     * Empty BoxScope content: a box given this lambda draws nothing inside itself.
     */
    internal val `lambda$1398449335`: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Shows the scanBarcodeRay icon tinted with the accent colour; it applies no align modifier,
     * so its place follows the content alignment of the enclosing Box.
     */
    internal val `lambda$-1883489611`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent
        )
    }

    /**
     * Same content as the previous icon lambda but a separate instance, so editing one leaves the
     * other unchanged.
     */
    internal val `lambda$-72906346`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent
        )
    }

    // Preview content: marking and tobacco variants of the position footer
    internal val `lambda$-1175982797`: @Composable () -> Unit = {
        var modifier: Modifier = Modifier.background(color = AppTheme.colors.background5)
        Column(modifier = modifier.fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8), content = {
            Text(
                text = "Маркировка",
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side)
                .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
                style = AppTheme.typography.body1Medium
            )
            ActPositionFooter(UiPosition.Marking(UiProduct("23166", null, null, ProductUnit.ST), 1.0f, null, false, null, false), 1.0f, true, {}, {}, {}, {}, {})
            ActPositionFooter(UiPosition.Marking(UiProduct("23166", null, null, ProductUnit.ST), 1.0f, 2.0f, false, null, false), 1.0f, true, {}, {}, {}, {}, {})
            Text(
                text = "Табак",
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side)
                .padding(top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
                style = AppTheme.typography.body1Medium
            )
            ActPositionFooter(UiPosition.Tobacco(UiProduct("23166", null, null, ProductUnit.ST), 1.0f, 2.0f, false, true, true), 1.0f, true, {}, {}, {}, {}, {})
        })
    }
}
