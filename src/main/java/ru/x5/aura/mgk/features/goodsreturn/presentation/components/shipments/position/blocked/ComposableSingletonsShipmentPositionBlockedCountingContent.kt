/*
 * Holds composable lambdas as top-level values: an error-tinted close icon, a localized close
 * label and two preview renderings of BlockedCountingContent. Each lambda is created once when the
 * file initializes, so every caller shares the same instance instead of building a new one on each
 * recomposition.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.blocked

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_blocked_counting_close

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal val closeCircledErrorIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.CloseCircled, tint = HaloTheme.colors.error) }

internal val blockedCountingCloseText: @Composable () -> Unit =
    @Composable {
        // stringResource looks up the text during composition, so the label follows the current
        // locale.
        Text(text = stringResource(Res.string.shipment_position_blocked_counting_close))
    }

internal val previewBlockedCountingContentNotAccepted: @Composable () -> Unit =
    @Composable {
        // Uses previewBlockedPosition(false) and an empty callback, so any interaction in the
        // preview does nothing.
        BlockedCountingContent(
            previewBlockedPosition(
                false
            ),
            {}
        )
    }

internal val previewBlockedCountingContentAccepted: @Composable () -> Unit =
    @Composable {
        // Same as the previous preview, except that previewBlockedPosition receives true.
        BlockedCountingContent(
            previewBlockedPosition(
                true
            ),
            {}
        )
    }
