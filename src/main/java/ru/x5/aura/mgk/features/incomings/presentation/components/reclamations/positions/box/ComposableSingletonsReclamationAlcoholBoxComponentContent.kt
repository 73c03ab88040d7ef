/*
 * Holds fixed composable lambdas as object properties, so each is created once and reused rather
 * than rebuilt on every recomposition. Two take an AnimatedVisibilityScope and draw
 * FakeHardwareButton as enabled or disabled. One draws a left-arrow icon. Four draw the finish or
 * scan string as single-line text.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_finish
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

// Shared composable lambdas used by ReclamationAlcoholBoxComponentContent.
internal object `ComposableSingletons$ReclamationAlcoholBoxComponentContentKt` {

    /**
     * The scope parameter is ignored; it exists only so the lambda fits a slot that passes an
     * AnimatedVisibilityScope.
     */
    internal val `lambda$56333065`: @Composable (AnimatedVisibilityScope) -> Unit =
        { _: AnimatedVisibilityScope ->
            FakeHardwareButton(enabled = true)
        }

    /**
     * Same shape as the lambda above but disabled, so a caller can swap between the two states.
     */
    internal val `lambda$1220430706`: @Composable (AnimatedVisibilityScope) -> Unit =
        { _: AnimatedVisibilityScope ->
            FakeHardwareButton(enabled = false)
        }

    /**
     * A null contentDescription marks the arrow as decorative, so accessibility services do not
     * announce it.
     */
    internal val `lambda$-1799878234`: @Composable () -> Unit =
        {
            Icon(
                icon = HaloIcons.X24.arrowLeft,
                contentDescription = null
            )
        }

    /**
     * With maxLines 1 and Ellipsis, a long translation is cut off with "…" instead of wrapping
     * onto a second line.
     */
    internal val `lambda$1776275457`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_btn_finish),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    /**
     * Same single-line truncation as the finish label, applied to the scan text.
     */
    internal val `lambda$925588216`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_btn_scan),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    /**
     * Renders the same finish label as the earlier lambda, but as a separate instance.
     */
    internal val `lambda$-1712936269`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_btn_finish),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    /**
     * Renders the same scan label as the earlier lambda, but as a separate instance.
     */
    internal val `lambda$-331376890`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.reclamation_pallet_box_btn_scan),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
}
