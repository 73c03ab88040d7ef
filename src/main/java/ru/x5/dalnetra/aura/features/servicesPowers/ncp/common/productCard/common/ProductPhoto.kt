/*
 * Shows a product photo in a centered box with a lowest-surface background, loading the image
 * asynchronously when running in the app. The caller's placeholder is shown while the image loads,
 * when loading fails, and in previews.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage

/**
 * The given modifier sizes the outer box, and the image fills that box with crop scaling. The
 * outer box carries the tag "ProductPhoto_Photo" and the inner image carries a separate tag.
 */
@Composable
internal fun ProductPhoto(
    model: WebImage,
    placeholder: @Composable BoxScope.() -> Unit = { Placeholder() },
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .background(
                MaterialTheme.colorScheme.surfaceContainerLowest
            )
            .testTag("ProductPhoto_Photo"),
        contentAlignment = Alignment.Center
    ) {
        val contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        // Content inside, including the placeholder, reads onSurfaceVariant from LocalContentColor
        // unless it sets its own color.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
        ) {
            // Previews show only the placeholder instead of loading the image
            if (LocalInspectionMode.current) {
                placeholder()
            } else {
                // The thumbnail is used when it is not null, otherwise the full-size path. The
                // same placeholder lambda serves both the loading and error states.
                HaloAsyncImage(
                    state = rememberHaloAsyncImageState(
                        imagePath = model.thumbnail ?: model.fullSize,
                        contentScale = ContentScale.Crop
                    ),
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("ConsumablesProductCard_Photo"),
                    loadingPlaceholder = placeholder,
                    errorPlaceholder = placeholder
                )
            }
        }
    }
}

/**
 * Inspection mode is active here, so only the placeholder renders and emptyImage is never loaded.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        ProductPhoto(
            emptyImage,
            placeholder = { Placeholder() }
        )
    }
}
