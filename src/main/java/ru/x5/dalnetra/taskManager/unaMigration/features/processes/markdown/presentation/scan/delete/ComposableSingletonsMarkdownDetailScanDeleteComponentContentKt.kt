/*
 * Holds two composable lambdas as singleton properties of an object, so each is built once and not
 * on every recomposition. One draws the 24-size cross icon and the other shows the localized
 * "complete" text. Both are typed as Composer-and-Int functions that the Compose runtime can call
 * directly.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__complete

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCross

/**
 * These suppressions allow the backtick property names and the unchecked casts below.
 */
@Suppress("ObjectPropertyName", "TopLevelPropertyNaming", "UNCHECKED_CAST")
internal object ComposableSingletonsMarkdownDetailScanDeleteComponentContentKt {

    /**
     * Each lambda is built with tracked set to false and a fixed integer key. It is then cast to
     * the two-argument function form.
     */
    val `lambda-173300788`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -173300788,
            tracked = false,
            block = @Composable {
                Icon(
                    icon = LegacyIcons.X24.cicCross,
                )
            },
        ) as (Composer, Int) -> Unit

    val `lambda-799152246`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 799152246,
            tracked = false,
            block = @Composable {
                // stringResource looks up the text in the generated resources while composing, so
                // it follows the current locale.
                Text(
                    text = stringResource(Res.string.markdown__complete),
                )
            },
        ) as (Composer, Int) -> Unit
}
