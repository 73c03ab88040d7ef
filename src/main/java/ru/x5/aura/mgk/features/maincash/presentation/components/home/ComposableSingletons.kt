/*
 * Holds two composable lambdas as object-level values, so each one is built once and can be passed
 * as slot content: one draws the 24-size left-arrow icon from HaloIcons, and the other shows a
 * Text whose string comes from the txt_continue string resource.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import brilerel.features.maincash.presentation.generated.resources.Res
import brilerel.features.maincash.presentation.generated.resources.txt_continue

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object ComposableSingletons {
    // Back navigation icon
    internal val `lambda-923163731`: @Composable () -> Unit = {
        HaloIcons.X24.ArrowLeft.Icon()
    }

    // "Continue" button label
    internal val `lambda-1762880919`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.txt_continue),
        )
    }
}
