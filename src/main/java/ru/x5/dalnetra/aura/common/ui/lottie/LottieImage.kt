/*
 * Plays a Lottie animation from a URL by downloading its bytes through an HTTP client that Koin
 * injects, then drawing the resulting painter as an Image.
 */
package ru.x5.dalnetra.aura.common.ui.lottie

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.Url
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsBytes
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import kotlin.ranges.coerceAtLeast

@Composable
fun LottieImage(
    animationUrl: String,
    modifier: Modifier = Modifier,
    iterations: Int = Int.MAX_VALUE,
    contentDescription: String? = null
) {
    val httpClient: HttpClient = koinInject(named("UnaHttpPrivateApiClient"))

    // Keyed on animationUrl, so a new URL builds a new composition; the spec's loader fetches the
    // raw bytes with the injected client.
    val composition by rememberLottieComposition(animationUrl) {
        LottieCompositionSpec.Url(
            animationUrl,
            { httpClient.request(animationUrl).bodyAsBytes() }
        )
    }

    Image(
        painter = rememberLottiePainter(
            composition = composition,
            iterations = iterations.coerceAtLeast(1)
        ),
        contentDescription = contentDescription,
        modifier = modifier
    )
}
