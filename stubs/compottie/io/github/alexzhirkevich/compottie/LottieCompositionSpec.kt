// Stand-in for Compottie's LottieCompositionSpec (only its -desktop artifact is served): where a Lottie animation comes from.
package io.github.alexzhirkevich.compottie

sealed interface LottieCompositionSpec {
    data class JsonString(val jsonString: String) : LottieCompositionSpec
}
