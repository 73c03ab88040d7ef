// Stand-in for Compottie's LottieCompositionSpec (only its -desktop artifact is served): where a Lottie animation comes from.
package io.github.alexzhirkevich.compottie

sealed interface LottieCompositionSpec {
    data class JsonString(val jsonString: String) : LottieCompositionSpec

    /** An animation fetched from [url] by [request], which gives the JSON's bytes. */
    class Remote internal constructor(val url: String, val request: suspend () -> ByteArray) : LottieCompositionSpec

    companion object
}

fun LottieCompositionSpec.Companion.Url(url: String, request: suspend () -> ByteArray): LottieCompositionSpec =
    LottieCompositionSpec.Remote(url, request)
