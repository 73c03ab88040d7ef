/*
 * Supplies three fixed composable slot bodies for the product card variant with the image on the
 * right, each run in a BoxScope with the onSurfaceVariant color. They match the ProductCardKt
 * object's lambdas one for one but are separate instances, so a change to one set does not reach
 * the other. Each val is created once when the object is first used.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__no_photo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Placeholder and error slots of the product card image shown on the right
object `ComposableSingletons$ProductCardPhotoRightKt` {

    /**
     * Draws the plain 24-size image icon with no content description.
     */
    internal val `lambda$1570059912`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.image,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null
        )
    }

    /**
     * Draws the crossed-out image icon in the same tint.
     */
    internal val `lambda$1328362599`: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.imageCrossed,
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null
        )
    }

    /**
     * Shows the localized no-photo label, upper-cased with invariant rules and centered in the
     * labelMedium style.
     */
    internal val `lambda$1086665286`: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.features_products_common__no_photo).uppercase(),
            textAlign = TextAlign.Center,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium
        )
    }
}
