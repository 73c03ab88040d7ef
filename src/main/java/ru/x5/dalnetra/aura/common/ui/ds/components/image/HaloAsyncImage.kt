package ru.x5.dalnetra.aura.common.ui.ds.components.image

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.isLight

/**
 * Асинхронное изображение
 * На вход принимает состояние HaloAsyncImageState
 *
 * @param state Состояние загрузки изображения
 * @param modifier Модификатор
 * @param loadingPlaceholder Плейсхолдер при загрузке, по умолчанию серый фон
 * @param errorPlaceholder Плейсхолдер при ошибке загрузки, по умолчанию серый фон
 * @param alignment Выравнивание изображения, по умолчанию Alignment.Center
 * @param imageBackground Фон изображения, по умолчанию Color.Transparent
 * @param noImagePlaceholder Плейсхолдер при отсутствии изображения, по умолчанию серый фон
 */
@Composable
fun HaloAsyncImage(
    state: HaloAsyncImageState,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = Color.Transparent,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = HaloTheme.colors.outline.copy(alpha = 0.05f))
        )
    },
    errorPlaceholder: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = HaloTheme.colors.outline.copy(alpha = 0.05f))
        )
    },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = HaloTheme.colors.surfaceContainerLow.takeIf {
                        // In dark theme the no-image placeholder is solid surfaceContainerLow; otherwise it
                        // uses outline at 5% alpha, the same tint as the loading and error
                        // placeholders.
                        !HaloTheme.colors.isLight()
                    } ?: HaloTheme.colors.outline.copy(alpha = 0.05f)
                )
        )
    },
) {
    // Each change of loadingState fades the old content out and the new content in, timed by a
    // spring rather than a fixed duration.
    Crossfade(
        modifier = modifier.wrapContentSize(),
        targetState = state.loadingState,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
    ) { isLoaded ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = when (state.loadingState) {
                        // Reads the current state, not this slot's target, so during a transition
                        // the outgoing content already has the new background.
                        ImageLoadingState.SUCCESS -> imageBackground
                        else -> Color.Transparent
                    },
                ),
            contentAlignment = Alignment.Center
        ) {
            // isLoaded is the ImageLoadingState this slot was composed for; any new enum value
            // must get a branch here.
            when (isLoaded) {
                ImageLoadingState.EMPTY -> {
                    noImagePlaceholder()
                }

                ImageLoadingState.LOADING -> {
                    loadingPlaceholder()
                }

                ImageLoadingState.ERROR -> {
                    errorPlaceholder()
                }

                ImageLoadingState.SUCCESS -> {
                    // With a null contentDescription, accessibility services treat the image as
                    // decorative.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = state.painter,
                        contentDescription = null,
                        alignment = alignment,
                        contentScale = state.contentScale,
                    )
                }
            }
        }
    }
}
