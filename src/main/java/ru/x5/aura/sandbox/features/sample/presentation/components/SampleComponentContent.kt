/*
 * Renders a sample screen with the component's user info text above a tinted cyclone icon, which
 * spins one full turn if the component reports loading. The text and the spin target both come
 * from component.state.value, and an Animatable started once in a LaunchedEffect drives the spin.
 */
package ru.x5.aura.sandbox.features.sample.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.vectorResource
import ru.x5.aura.sandbox.sample.presentation.generated.resources.Res
import ru.x5.aura.sandbox.sample.presentation.generated.resources.ic_cyclone

@Composable
fun SampleComponentContent(
    component: SampleComponent,
    modifier: Modifier = Modifier,
) {
    // The outer Box takes the caller's modifier, while the inner Column starts from a fresh
    // Modifier and does not inherit it.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // safeDrawingPadding keeps content clear of system bars and cutouts, and verticalScroll
        // lets the text and the 250 dp icon scroll when they are taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Shows a loading placeholder while userInfo is null.
            val userInfo = component.state.value.userInfo ?: "User Info Is Loading"
            Text(userInfo, overflow = TextOverflow.Visible)

            // remember keeps the same Animatable across recompositions, so the angle is not reset
            // to 0 each time.
            val rotate = remember { Animatable(0f) }
            val test = 360f
            // Keyed on Unit, the effect runs once when the content enters composition, so
            // isLoading is checked only at that moment.
            LaunchedEffect(Unit) {
                // Duration scales with the part of the full turn still left
                val coefficient = (test - rotate.value) / test
                // From 0 the coefficient is 1, so loading spins to 360 over 3000 ms, and from 180
                // it would take 1500 ms. When not loading, the target is 0, which the value
                // already holds at start.
                rotate.animateTo(
                    if (component.state.value.isLoading) test else 0f,
                    animationSpec = tween(
                        durationMillis = (3000f * coefficient).toInt(),
                        easing = LinearEasing
                    )
                )
                // 360 and 0 are the same angle, so snapping back is invisible and leaves the value
                // at 0.
                rotate.snapTo(0f)
            }
            // Reading rotate.value in the modifier recomposes the image on each animation frame,
            // and the tint follows the theme's onSurface color.
            Image(
                imageVector = vectorResource(Res.drawable.ic_cyclone),
                modifier = Modifier
                    .size(250.dp)
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .rotate(rotate.value),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}
