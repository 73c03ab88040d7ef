/*
 * Holds fixed composable lambdas that capture no variables, so each one is a single shared
 * instance. Two place FakeHardwareButton on the left or right side inside an
 * AnimatedVisibilityScope. Others draw a back-arrow icon, a one-line scan label and a return
 * label. The last four render TopBar, BottomBar and MainContent with empty callbacks, with
 * MainContent filled either from mockReceipts or from an empty list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_evsd_return_label
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Capture-free composable lambdas used by the reclamation incomings list screen and its previews.
 */
object `ComposableSingletons$ReclamationIncomingsListComponentContentKt` {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed where animated-visibility
     * content is expected; isLeft = true selects the left side.
     */
    internal val `lambda$145514497`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(isLeft = true)
    }

    internal val `lambda$_304715478`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(isLeft = false)
    }

    internal val `lambda$1248436607`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * With maxLines = 1 and Ellipsis, a long localized label is cut off with an ellipsis instead
     * of wrapping to a second line.
     */
    internal val `lambda$1391821975`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.receipt_positions_btn_scan),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The RowScope receiver means this can only be placed inside a Row; the horizontal padding
     * comes from the theme spacing m2.
     */
    internal val `lambda$1373575308`: @Composable RowScope.() -> Unit = {
        Text(
            style = HaloTheme.typography.labelMedium,
            text = stringResource(Res.string.incomings_list_item_evsd_return_label),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
        )
    }

    /**
     * The empty trailing lambda makes any TopBar action do nothing.
     */
    internal val `lambda$564722572`: @Composable () -> Unit = {
        TopBar {}
    }

    /**
     * remember keeps the same state across recompositions, and because the callback is empty the
     * state value is never replaced.
     */
    internal val `lambda$1751537220`: @Composable () -> Unit = {
        val state = remember { mutableStateOf(ReclamationIncomingsListComponent.State(mockReceipts, false)) }
        MainContent(state.value, {})
    }

    /**
     * An empty receipt list shows how MainContent renders with no items.
     */
    internal val `lambda$_1001666439`: @Composable () -> Unit = {
        val state = remember { mutableStateOf(ReclamationIncomingsListComponent.State(emptyList(), false)) }
        MainContent(state.value, {})
    }

    /**
     * BottomBar gets an empty handler, so pressing it has no effect.
     */
    internal val `lambda$1317628700`: @Composable () -> Unit = {
        BottomBar {}
    }
}
