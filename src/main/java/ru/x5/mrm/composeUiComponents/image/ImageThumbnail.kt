package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

/**
 * Стандартный компонент для отображения миниатюры
 *
 * @param path путь к изображению; null — изображения нет
 * @param modifier модификатор контейнера, содержащего изображение и обводку
 * @param onClick обработчик нажатия; если не задан, миниатюра не кликабельна
 * @param contentScale тип масштабирования изображения
 * @param imageSize размер изображения
 * @param imageBackgroundColor фоновый цвет, который закрашивается изображением в случае наличия минимальной прозрачности
 * @param overflowText текст на фоновой подложке (используется в случае, если есть трудности с размещением множества изображений на одном участке экрана)
 * @param border обводка изображения
 * @param shape [Shape] определяет форму
 * @param backgroundColor цвет фоновой подложки, лежащей под изображением
 * @param elevation высота поднятия контейнера
 * @param loadingPlaceholder нижний слой, отображающийся поверх фона во время загрузки изображения
 * @param errorPlaceholder нижний слой, отображающийся поверх фона в случае возникновения ошибки при загрузке изображения
 * @param noImagePlaceholder нижний слой, отображающийся поверх фона в случае отсутствия у входных данных изображения для загрузки
 */
@Composable
public fun ImageThumbnail(
    path: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    imageSize: Dp = AppTheme.dimens.size.imageL,
    imageBackgroundColor: Color = AppTheme.colors.transparent,
    overflowText: String? = null,
    border: BorderStroke? = null,
    shape: Shape = AppTheme.shapes.small,
    backgroundColor: Color = AppTheme.colors.background20,
    elevation: Dp = AppTheme.elevations.none,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { AppLoadingProgress() },
    errorPlaceholder: @Composable BoxScope.() -> Unit = { },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = { }
) {
    // Without a handler an empty Modifier is used, so the thumbnail has no click semantics or
    // ripple.
    val clickModifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier

    // The size is appended after the caller's modifier, so any size constraint the caller sets
    // earlier in the chain limits imageSize.
    Surface(
        shape = shape,
        color = backgroundColor,
        border = border,
        elevation = elevation,
        modifier = modifier
            .size(imageSize)
    ) {
        // The box is clipped before the click modifier is added, so the press indication stays
        // inside the shape and never spills into the corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .then(clickModifier),
            contentAlignment = Alignment.Center
        ) {

            // In inspection mode an empty box takes the image's place, so no async load starts in
            // previews. The surface, border and overlay still render.
            if (LocalInspectionMode.current) {
                Box(modifier = Modifier.fillMaxSize())
            } else {
                AppAsyncImage(
                    imagePath = path,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = contentScale,
                    imageBackground = imageBackgroundColor,
                    loadingPlaceholder = loadingPlaceholder,
                    errorPlaceholder = errorPlaceholder,
                    noImagePlaceholder = noImagePlaceholder,
                )
            }

            // The overlay is declared after the image, so it is drawn on top and dims the whole
            // thumbnail. Only null hides it; an empty string still shows the dimmed layer.
            if (overflowText != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.overlay64),
                    contentAlignment = Alignment.Center
                ) {
                    // Long text is cut to four lines with an ellipsis. The text fills the width
                    // minus 8dp padding, so it wraps and centres inside the thumbnail.
                    Text(
                        text = overflowText,
                        color = AppTheme.colors.textWhite,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.button,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.dp8)
                    )
                }
            }
        }
    }
}
