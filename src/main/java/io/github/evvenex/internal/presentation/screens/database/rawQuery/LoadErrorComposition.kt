/*
 * Suspends to read the bundled error animation JSON from resources, decodes it as UTF-8, and wraps
 * it as a Lottie spec.
 */
package io.github.evvenex.internal.presentation.screens.database.rawQuery

import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.evvenex.axer.generated.resources.Res

suspend fun loadErrorComposition(): LottieCompositionSpec {
    val data = Res.readBytes("files/error.json").decodeToString()
    return LottieCompositionSpec.JsonString(data)
}
