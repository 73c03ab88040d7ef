/*
 * Keeps three composable lambdas as fields of one object so each is built once and reused: a
 * check-in-circle icon, the one-line scan button label, and a sample rendering of
 * ReclamationMarkedPositionScanBottomSheetContent. The sample lambda builds a State by hand, so it
 * depends on both the State constructor and the argument order of ReclamationPalletPosition. Any
 * change to either must be mirrored here.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_btn_scan
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle

internal object `ComposableSingletons$ReclamationMarkedPositionScanBottomSheetComponentContentKt` {
    /**
     * The icon has a null contentDescription, so accessibility services treat it as decorative and
     * do not announce it.
     */
    internal val `lambda$-510156984`: @Composable () -> Unit = {
        Icon(
            imageVector = HaloIcons.X24.checkWithCircle,
            contentDescription = null,
        )
    }

    /**
     * The label is kept to one line. A longer translation of the resource text is cut off with an
     * ellipsis instead of wrapping.
     */
    internal val `lambda$-1272091900`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.reclamation_btn_scan),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * ReclamationPalletPosition is filled by position with no argument names, mostly nulls. Adding
     * or reordering its parameters shifts these values silently if the types still match.
     * isLoading and successMessage keep their defaults.
     */
    internal val `lambda$999680767`: @Composable () -> Unit = {
        val state =
            ReclamationMarkedPositionScanBottomSheetComponent.State(
                reclamationId = 1L,
                palletId = 1L,
                position =
                    ReclamationPalletPosition(
                        "1",
                        "1495",
                        "Сигареты 1495",
                        UomCode.ST,
                        null,
                        null,
                        null,
                        0.0,
                        null,
                        emptyList(),
                        LocalDateTime(2026, 1, 1, 0, 0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    ),
            )

        ReclamationMarkedPositionScanBottomSheetContent(
            state = state,
            {},
        )
    }
}
