/*
 * Builds a sample product card from reusable composable lambdas: three empty images, the "КДК"
 * subtext, placeholder info text and an add button whose click does nothing. Each lambda is a
 * top-level value, so every caller shares the same instance. The small pieces plug into the larger
 * ones: addButtonText goes into addToCartButton, which goes into productCardSample along with
 * productInfoContent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.zoomIn
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionButton

/**
 * A camera icon at a fixed 48dp; the BoxScope receiver lets the surrounding box position it.
 */
internal val productPhotoPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(
        HaloIcons.X24.camera,
        Modifier.size(48.dp),
    )
}

/**
 * The icon takes its padding from the theme's m2 spacing rather than a fixed dp value.
 */
internal val zoomInIcon: @Composable () -> Unit = {
    Icon(
        HaloIcons.X24.zoomIn,
        Modifier.padding(HaloTheme.spacings.m2),
    )
}

internal val productInfoContent: @Composable ColumnScope.() -> Unit = {
    Text(
        "Product info",
    )
}

/**
 * The RowScope receiver matches the content slot of ProductCardActionButton, which receives this
 * lambda in addToCartButton.
 */
internal val addButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "Добавить",
    )
}

/**
 * Remember keeps the empty click lambda stable across recompositions, so the button gets the same
 * onClick each time.
 */
internal val addToCartButton: @Composable () -> Unit = {
    ProductCardActionButton(
        onClick = remember { {} },
        content = addButtonText,
    )
}

// Arguments: images, subtext, content, image click by index, item click, add-to-cart button, modifier
internal val productCardSample: @Composable () -> Unit = {
    ProductCard(
        listOf(emptyImage, emptyImage, emptyImage),
        "КДК",
        productInfoContent,
        remember { { _: Int -> } },
        remember { {} },
        addToCartButton,
        Modifier.width(160.dp),
    )
}
