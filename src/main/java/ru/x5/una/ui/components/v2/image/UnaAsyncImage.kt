package ru.x5.una.ui.components.v2.image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent

/**
 * Отображает изображение
 *
 * @param state State для отображения изображения
 * @param modifier Modifier для Box-обертки
 * @param alignment выравнивание изображения внутри Box, по умолчанию aligment.Center
 * @param imageBackground фон изображения, по умолчанию - прозрачный
 * @param loadingPlaceholder отображемый placeholder во время загрузки, по умолчанию отсутствует
 * @param errorPlaceholder placeholder при ошибке загрузки, по умолчанию контент отсутствует
 * @param noImagePlaceholder содержание состояния пустого изображения (например, URL был пустым/нулевым)
 * при необходимости разместите какое-то предупреждение, по умолчанию пусто
 */
@Composable
fun UnaAsyncImage(
    state: UnaAsyncImageState,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = UnaThemeV2.colors.transparent,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { },
    errorPlaceholder: @Composable BoxScope.() -> Unit = { },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = { },
) {
    // The image background applies only on success, so in other states the placeholders sit on
    // whatever lies behind the Box.
    val themedBackgroundImage = when (state.loadingState) {
        ImageLoadingState.SUCCESS -> {
            imageBackground
        }
        else -> {
            UnaThemeV2.colors.transparent
        }
    }

    Box(
        modifier = modifier.then(
            Modifier.background(
                color = themedBackgroundImage
            )
        ),
        contentAlignment = Alignment.Center
    ) {
        // At most one placeholder is visible at a time, because loadingState holds a single value.
        // During a state change one fades out while the next fades in.
        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.LOADING,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            loadingPlaceholder()
        }

        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.ERROR,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            errorPlaceholder()
        }

        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.EMPTY,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            noImagePlaceholder()
        }

        // The Image is the last child of the Box, so it draws on top of any placeholder. It stays
        // in the tree in every state, so the painter remains in use.
        Image(
            painter = state.painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = alignment,
            contentScale = state.contentScale
        )
    }
}
