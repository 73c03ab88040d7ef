/*
 * Provides the default photo content for the product bottom sheet: an icon drawn inside the
 * photo's Box when no picture is available.
 */
package ru.dalnetra.x5.taskManager.common.ui.bottomSheetScaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.alcohol

/**
 * The icon fills the whole Box and is centred, so it scales with whatever size the photo area has.
 */
internal val productPhotoPlaceholder: @Composable BoxScope.() -> Unit = {
    Icon(
        haloIcon = HaloIcons.X24.alcohol,
        modifier = Modifier.fillMaxSize().align(Alignment.Center)
    )
}
