/*
 * Keeps one shared composable lambda that draws the AI helper icon, so callers reuse it. It is
 * created once with a fixed key and cast to a plain function that takes a Composer and an Int.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon.aiHelper

object ComposableSingletonsReMainScreenComponentContentKt {
    // Shared composable lambda that draws the AI helper icon
    @Suppress("UNCHECKED_CAST")
    internal val lambdaAiHelperIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1925745052,
        tracked = false,
        block = @Composable {
            // The tint is unspecified, so this code sets no colour.
            Icon(
                icon = aiHelper,
                tint = Color.Unspecified,
            )
        },
    ) as Function2<Composer, Int, Unit>
}
