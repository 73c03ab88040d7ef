/*
 * Draws the capture screen's action panel and chooses its layout from the screen orientation.
 * Landscape gets a vertical side column and every other orientation gets a horizontal bottom bar.
 * Both layouts take the same shutter slot and callbacks and have two modes. When previewing a
 * single photo they show only decline and accept buttons. Otherwise they show flash, shutter and,
 * in multi-photo mode, an accept button.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.BackLensFlashMode
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button.AcceptButton
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button.DeclineButton
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button.FlashButton
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.component.button.TakePictureButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.Orientation
import ru.x5.dalnetra.platform.core.ui.utils.compose.orientation.ScreenConfiguration

/**
 * Thickness of the panel in both layouts: the bottom bar's height and the side column's width.
 */
private const val PANEL_HEIGHT = 112
/**
 * Fixed width of the horizontal button row, so the buttons keep the same spread on wide screens
 * instead of stretching.
 */
private const val PANEL_BUTTONS_MAX_WIDTH = 360
private const val PANEL_PADDING = 24
private const val PANEL_BIG_PADDING = 32

/**
 * Панель действий экрана съёмки фото.
 * - В портретном режиме отображается снизу.
 * - В ландшафтном действия расположены сбоку. В окне просмотра фото скрывается флеш и кнопка сделать фотографию.
 */
@Composable
fun TakePhotoActionPanel(
    onTakePhotoClick: () -> Unit,
    onComplete: () -> Unit,
    onClosePreview: () -> Unit,
    onFlashModeClick: () -> Unit,
    modifier: Modifier = Modifier,
    flashMode: BackLensFlashMode?,
    screenConfiguration: ScreenConfiguration,
    pictureTakingInProcess: Boolean = false,
    isMultiPhoto: Boolean = false,
    isPicturePreview: Boolean = false,
) {

     // The shutter slot is built once so both layouts show the same button with the same callback
     // and in-progress flag. It has a BoxScope receiver because each layout calls it inside a Box.
     val takePhotoButton: @Composable BoxScope.() -> Unit = {
                    TakePictureButton(onClick = { onTakePhotoClick() }, inProcess = pictureTakingInProcess)
                }

    // Only LANDSCAPE gets the side column; any other orientation value falls through to the bottom
    // bar.
    when (screenConfiguration.orientation) {
        Orientation.LANDSCAPE -> TakePhotoActionPanelVertical(
            screenInfo = screenConfiguration,
            modifier = modifier,
            pictureTakingInProcess = pictureTakingInProcess,
            isMultiPhoto = isMultiPhoto,
            isPicturePreview = isPicturePreview,
            takePhotoButton = takePhotoButton,
            onComplete = onComplete,
            onClosePreview = onClosePreview,
            onFlashModeClick = onFlashModeClick,
            flashMode = flashMode,
        )

        else -> TakePhotoActionPanelHorizontal(
            modifier = modifier,
            pictureTakingInProcess = pictureTakingInProcess,
            isMultiPhoto = isMultiPhoto,
            isPicturePreview = isPicturePreview,
            takePhotoButton = takePhotoButton,
            onComplete = onComplete,
            onClosePreview = onClosePreview,
            onFlashModeClick = onFlashModeClick,
            flashMode = flashMode,
        )
    }
}
/*
 en-US:
 In portrait mode, the panel is located at the bottom.
 */
@Composable
private fun TakePhotoActionPanelHorizontal(
    onComplete: () -> Unit,
    onClosePreview: () -> Unit,
    onFlashModeClick: () -> Unit,
    takePhotoButton: @Composable BoxScope.() -> Unit,
    flashMode: BackLensFlashMode?,
    modifier: Modifier = Modifier,
    pictureTakingInProcess: Boolean = false,
    isMultiPhoto: Boolean = false,
    isPicturePreview: Boolean = false,
) {
    // The caller's modifier is chained after the panel's own test tag, size and background. Caller
    // padding therefore lands inside the tinted area, and the 112 dp height set earlier still
    // holds.
    Box(
        modifier = Modifier
            .testTag("TakePhoto_ActionPanel")
            .fillMaxWidth()
            .height(PANEL_HEIGHT.dp)
            .background(
                color = HaloTheme.colors.shadow.copy(alpha = 0.4f),
            )
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Decline/accept appears only for a single-photo preview. With isMultiPhoto true the
        // preview flag is ignored and the capture row stays, so the shutter remains available
        // between shots.
        if (isPicturePreview && isMultiPhoto.not()) Row(
            modifier = Modifier
                .width(PANEL_BUTTONS_MAX_WIDTH.dp)
                .padding(
                    horizontal = PANEL_PADDING.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two weighted boxes share the row's free width equally. 360 minus 2×24 padding
            // leaves 312, and minus the 32 dp spacer leaves 280, so each button gets a 140 dp
            // cell.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                DeclineButton(onClick = onClosePreview)
            }
            // Decline sits on the left and accept on the right in this bar; the side column stacks
            // them the other way round.
            Spacer(modifier = Modifier.width(PANEL_BIG_PADDING.dp))
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                AcceptButton(onClick = onComplete)
            }
        } else Row(
            modifier = Modifier
                .width(PANEL_BUTTONS_MAX_WIDTH.dp)
                .padding(
                    horizontal = PANEL_PADDING.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // First box has 1f weight and holds the flash button.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // With a null flash mode the box stays empty but keeps its weight, so the shutter
                // does not shift off centre.
                flashMode?.let { FlashButton(onClick = { onFlashModeClick() }, flashMode = it) }
            }
            Spacer(modifier = Modifier.width(PANEL_BIG_PADDING.dp))
            // Second is photoshoot button
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The shutter box wraps its content, and the two equal weighted side boxes split
                // what remains. With a 72 dp shutter, 312 − 64 − 72 = 176 leaves 88 dp per side,
                // which keeps the shutter centred.
                takePhotoButton()
            }
            Spacer(modifier = Modifier.width(PANEL_BIG_PADDING.dp))
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // Accept appears only in multi-photo mode and is disabled while a capture is
                // running, so completion can't fire mid-shot. In single-photo mode the empty cell
                // preserves the symmetric layout.
                if (isMultiPhoto) AcceptButton(enabled = !pictureTakingInProcess, onClick = { onComplete() })
            }
        }
    }
}

/*
 en-US:
 In landscape mode, the panel is located on the side.
 */
@Composable
private fun TakePhotoActionPanelVertical(
    onComplete: () -> Unit,
    onClosePreview: () -> Unit,
    onFlashModeClick: () -> Unit,
    takePhotoButton: @Composable BoxScope.() -> Unit,
    screenInfo: ScreenConfiguration,
    flashMode: BackLensFlashMode?,
    modifier: Modifier = Modifier,
    pictureTakingInProcess: Boolean = false,
    isMultiPhoto: Boolean = false,
    isPicturePreview: Boolean = false,
) {
    // Screens whose minScreenWidth is at least 600 get a fixed 312 dp column, keeping the buttons
    // grouped instead of spread over a tall side. Smaller screens fill the panel's height. Both
    // variants add m12 vertical padding inside that height.
    val columnHeightModifier: Modifier = if (screenInfo.minScreenWidth >= 600) {
        // Фиксированная высота для больших экранов
        Modifier.height(312.dp).padding(
            vertical = HaloTheme.spacings.m12,
        )
    } else {
        // Стандартный режим
        Modifier
            .fillMaxHeight()
            .padding(
                vertical = HaloTheme.spacings.m12,
            )
    }

    // Width reuses PANEL_HEIGHT so the side column is as thick as the bottom bar. The caller's
    // modifier is again chained last.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(PANEL_HEIGHT.dp)
            .background(
                color = HaloTheme.colors.shadow.copy(alpha = 0.4f),
            )
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Same rule as the bottom bar: only a single-photo preview replaces the capture controls.
        if (isPicturePreview && isMultiPhoto.not()) Column(
            modifier = columnHeightModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Accept goes in the upper weighted cell and decline in the lower, each taking half of
            // the column height left after the m16 spacer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                AcceptButton(onClick = onComplete)
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                DeclineButton(onClick = onClosePreview)
            }
        } else Column(
            modifier = columnHeightModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // First box has 1f weight and holds the accept button for multi-photo.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // Accept is disabled while a capture is in progress, and the empty cell keeps its
                // weight when not in multi-photo mode.
                if (isMultiPhoto) AcceptButton(enabled = !pictureTakingInProcess, onClick = { onComplete() })
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            // Second is photoshoot button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center,
            ) {
                takePhotoButton()
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // A null flash mode leaves this cell empty but still weighted, so the shutter
                // stays centred.
                flashMode?.let { FlashButton(onClick = { onFlashModeClick() }, flashMode = it) }
            }
        }
    }
}
