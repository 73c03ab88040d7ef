/*
 * Draws the splash screen: a full-screen box centres a fixed-width column that holds a row of four
 * icons above a row with the logo and name, followed by an invisible spacer. The public Content
 * entry point builds a config with animation on and hands it to the private renderer. The renderer
 * keeps the animation state, passes it with the config to rememberSplashTransition, and reads the
 * returned alpha and offset values in graphics layers. A launched effect switches the state once
 * after the first composition, and the measured height of the icon row sizes the bottom spacer. A
 * preview renders an animated copy and a static copy one after the other.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.imageResource
import aura.features.splash.presentation.generated.resources.Res
import aura.features.splash.presentation.generated.resources.ic_splash_aura_logo
import aura.features.splash.presentation.generated.resources.ic_splash_aura_name
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.splash.presentation.icons.SplashIcons
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIf

/**
 * Entry point on SplashComponent. The config is remembered, so the same instance survives
 * recomposition and the renderer always gets a stable argument.
 */
@Composable
public fun SplashComponent.Content(modifier: Modifier = Modifier) {
    val animationConfig = remember {
        SplashAnimationConfig(isAnimationEnabled = true)
    }

    SplashComponentContent(
        animationConfig = animationConfig,
        modifier = modifier,
    )
}

/**
 * Renders the layout for a given config. The isAnimationEnabled flag is passed to every applyIf
 * call, which ties each image's graphics layer to that flag.
 */
@Composable
private fun SplashComponentContent(
    animationConfig: SplashAnimationConfig,
    modifier: Modifier = Modifier,
) {
    // Состояние анимации
    var animationState by remember { mutableStateOf(SplashAnimationState.INITIAL) }

    // Используем анимации с учётом состояния и конфигурации
    val transition = rememberSplashTransition(
        state = animationState,
        config = animationConfig,
    )

    // Состояние для отслеживания высоты Row с иконками
    var iconsRowHeightPx by remember { mutableIntStateOf(0) }

    // Выполняем анимацию только если она включена
    val isAnimationEnabled = animationConfig.isAnimationEnabled
    // The effect is keyed on Unit, so it runs once when this composable enters composition. The
    // first frame is therefore composed in INITIAL, which gives the transition a starting point
    // from which to move to FINAL. When animation is off, the state stays INITIAL.
    LaunchedEffect(Unit) {
        if (isAnimationEnabled) {
            animationState = SplashAnimationState.FINAL
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(HaloTheme.colors.onPrimaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // The bottom spacer matches the icon row's height. The column is then h plus the logo row
        // plus h tall, and because it is centred in the box, the logo row sits at the box's
        // vertical centre. For example, a 30 px icon row at density 2 gives a 15 dp spacer. Until
        // the first layout the height is 0, so the logo row is off centre until the measured value
        // triggers recomposition.
        Column(
            modifier = Modifier.width(226.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Ряд с 4 иконками - первым
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .onGloballyPositioned { coordinates ->
                        iconsRowHeightPx = coordinates.size.height
                    },
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each icon takes its alpha from its own transition value, so the transition can
                // fade the four icons independently.
                Image(
                    SplashIcons.x5,
                    contentDescription = null,
                    modifier = Modifier
                        .applyIf(isAnimationEnabled) {
                            // The alpha is read inside the layer block and applied to the drawn
                            // layer, so changing it never alters the row's measured layout.
                            graphicsLayer {
                                alpha = transition.x5Alpha
                            }
                        },
                )

                Image(
                    SplashIcons.perekryostok,
                    contentDescription = null,
                    modifier = Modifier
                        .applyIf(isAnimationEnabled) {
                            graphicsLayer {
                                alpha = transition.perekryostokAlpha
                            }
                        },
                )

                Image(
                    SplashIcons.pyatorochka,
                    contentDescription = null,
                    modifier = Modifier
                        .applyIf(isAnimationEnabled) {
                            graphicsLayer {
                                alpha = transition.pyaterochkaAlpha
                            }
                        },
                )

                // rotate only tilts the drawing 10 degrees counter-clockwise. The icon keeps its
                // unrotated slot and size in the row.
                Image(
                    SplashIcons.chizhik,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(-10f) // заданный угол наклона
                        .applyIf(isAnimationEnabled) {
                            graphicsLayer {
                                alpha = transition.chizhikAlpha
                            }
                        },
                )
            }

            // Ряд с логотипом и текстом - вторым
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Логотип AURA with animation
                Image(
                    bitmap = imageResource(Res.drawable.ic_splash_aura_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(51.dp)
                        .zIndex(1f)
                        .applyIf(isAnimationEnabled) {
                            // zIndex 1 keeps the logo drawn above the name, so when the offsets
                            // make the two overlap, the name passes underneath.
                            graphicsLayer {
                                // translationX moves only the drawing. The row positions and the
                                // spacer between logo and name keep their measured places.
                                translationX = transition.logoOffsetX
                                alpha = transition.logoAlpha
                            }
                        },
                )

                // Add spacing between logo and text
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                // Текст AURA with animation
                Image(
                    bitmap = imageResource(Res.drawable.ic_splash_aura_name),
                    contentDescription = null,
                    modifier = Modifier
                        .size(126.dp, 40.dp)
                        .zIndex(0f)
                        .applyIf(isAnimationEnabled) {
                            // This follows the same pattern as the logo, with its own offset and
                            // alpha, but the image draws beneath the logo because of its zIndex of
                            // 0.
                            graphicsLayer {
                                translationX = transition.nameOffsetX
                                alpha = transition.nameAlpha
                            }
                        },
                )
            }

            // Spacer для сдвига под высоту иконок - третьим (в самом низу)
            Spacer(
                modifier = Modifier
                    .height(with(LocalDensity.current) { iconsRowHeightPx.toDp() }),
            )
        }
    }
}

@Composable
private fun SplashComponentContentPreview() {
    // Both copies get the same fixed height, so the animated and static layouts can be compared
    // directly.
    val height = 400.dp

    HaloThemeFlowColumnPreview {
        SplashComponentContent(
            animationConfig = SplashAnimationConfig(
                isAnimationEnabled = true,
            ),
            modifier = Modifier.height(height),
        )
        // With animation off, applyIf receives false for every image, so this copy shows the
        // layout as it stands without the transition's alpha and offset values.
        SplashComponentContent(
            animationConfig = SplashAnimationConfig(
                isAnimationEnabled = false,
            ),
            modifier = Modifier.height(height),
        )
    }
}
