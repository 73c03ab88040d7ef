/*
 * Holds prebuilt composable lambdas for the photo loader screen: icons, a gallery button label, a
 * back button and a send-photo top bar. The lambdas build on each other: sendPhotoTopBar embeds
 * backButton, which renders backButtonIcon. Since they are vals of an object, each lambda is
 * created once and reused by every caller.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.photoloader.presentation.generated.resources.Res
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__gallery_empty_button
import evmebex.features.photoloader.presentation.generated.resources.features_photo_loader__send_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Composable lambdas shared by the photo loader content
object ComposableSingletonsPhotoLoaderContentKt {

    /**
     * Tints the arrow with the theme's onSurface color, read during composition so it follows the
     * current theme.
     */
    internal val arrowLeftIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft, null, HaloTheme.colors.onSurface)
    }

    /**
     * Passes only the icon, so the remaining Icon parameters keep their defaults.
     */
    internal val trashBinIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.TrashBin)
    }

    internal val galleryEmptyButtonText: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_photo_loader__gallery_empty_button))
    }

    internal val backButtonIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.ArrowLeft, null, HaloTheme.colors.onSurface)
    }

    internal val backButton: @Composable () -> Unit = {
        IconButton(onClick = {}, content = backButtonIcon)
    }

    /**
     * The title comes from the send-photo string resource, and backButton fills the navigation
     * slot.
     */
    internal val sendPhotoTopBar: @Composable () -> Unit = {
        HaloTopBar(
            stringResource(Res.string.features_photo_loader__send_photo),
            navigationIcon = backButton,
        )
    }
}
