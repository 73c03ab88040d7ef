/*
 * Draws the camera's controls only from the values the caller passes in. The panel keeps no state,
 * so each change to isLoading, isPreviewImage or flashMode redraws it.
 */
package ru.x5.mrm.takePhoto.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.takePhotoOverlay40
import ru.x5.mrm.takePhoto.ui.button.AcceptButton
import ru.x5.mrm.takePhoto.ui.button.DeclineButton
import ru.x5.mrm.takePhoto.ui.button.FlashButton
import ru.x5.mrm.takePhoto.ui.button.TakePictureButton

/**
 * The camera's buttons: flash mode (when the camera has a flash, [flashMode] is not null), the
 * shutter, and accept. A single taken photo is previewed: the shutter gives way to decline (back
 * to the camera) and accept. In landscape the buttons stand in a column at the screen's edge.
 */
@Composable
internal fun TakePhotoActionPanel(
    takePhoto: () -> Unit,
    complete: () -> Unit,
    closePreview: () -> Unit,
    flashModeClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isMultiPhoto: Boolean,
    isPreviewImage: Boolean,
    flashMode: Int?,
) {
    // Multi-photo mode never counts as a single preview, so it never shows decline and always
    // keeps the shutter.
    val isSinglePreview = isPreviewImage && !isMultiPhoto
    // Accept is enabled only when a preview image exists and nothing is loading. For example, a
    // multi-photo screen with a preview and isLoading false enables it.
    val buttons: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // In a single preview, decline replaces flash even if flashMode is set. With no flash
            // and no single preview, the box stays empty but still takes a slot when the buttons
            // are spaced evenly.
            if (flashMode != null && !isSinglePreview) {
                FlashButton(onClick = flashModeClick, flashMode = flashMode)
            } else if (isSinglePreview) {
                DeclineButton(onClick = closePreview)
            }
        }
        if (!isSinglePreview) {
            TakePictureButton(onClick = takePhoto, inProcess = isLoading)
        }
        AcceptButton(onClick = complete, enabled = isPreviewImage && !isLoading)
    }
    // The caller's modifier comes first, then the translucent background and the side padding.
    val panelModifier = modifier
        .background(AppTheme.colors.takePhotoOverlay40)
        .padding(AppTheme.dimens.offset.side)
    // Landscape stacks the buttons in a column that fills the height. Every other orientation lays
    // them out in a row that fills the width.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Column(
            modifier = panelModifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { buttons() }
    } else {
        Row(
            modifier = panelModifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) { buttons() }
    }
}
