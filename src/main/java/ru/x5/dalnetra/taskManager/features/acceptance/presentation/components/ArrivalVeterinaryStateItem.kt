/*
 * Renders a compact, tappable badge for a veterinary status: a certificate icon, the status label
 * in uppercase and an info icon. Tapping the badge opens a rich tooltip with a longer description
 * of the same status. The badge contents and the tooltip text come from two separate `when` blocks
 * over the status, so a status change has to be made in both places to keep them in step. UNKNOWN
 * and EMPTY statuses render nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_accident
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_accident_description
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_error
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_error_description
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_exist
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_exist_description
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_manual_selection
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_manual_selection_description
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_not_exist
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_not_exist_description
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_request
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vsd_request_description
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CertificateFail
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CertificateOk
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CertificateRequested
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import kotlinx.coroutines.launch

/**
 * The caller's modifier goes to the TooltipBox wrapper, not to the inner Row, so its size and
 * padding apply around the whole anchor.
 */
@Composable
internal fun ArrivalVeterinaryStateItem(
    veterinaryStatusType: VeterinaryStatusType,
    modifier: Modifier = Modifier
) {
    // Nothing is shown for an unknown or empty status
    if (
        veterinaryStatusType == VeterinaryStatusType.UNKNOWN ||
        veterinaryStatusType == VeterinaryStatusType.EMPTY
    ) {
        // The early return comes before the remember calls, so hidden statuses create no tooltip
        // state or scope. A later switch to a visible status creates them fresh.
        return
    }

    // `tooltipState.show()` is a suspend function, so the click handler needs a scope. This one is
    // cancelled when the item leaves composition.
    val scope = rememberCoroutineScope()
    // This state is shared by TooltipBox, which reads it to decide whether the tooltip is visible,
    // and by the click handler, which writes to it by calling show.
    val tooltipState = rememberTooltipState()

    // The rich position provider places the tooltip relative to the anchor content, which is the
    // Row below.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                shape = HaloTheme.shapes.xSmall,
                colors = TooltipDefaults.richTooltipColors(
                    containerColor = HaloTheme.colors.surfaceContainerHigh,
                ),
            ) {
                // The description fills the tooltip width and uses onPrimary as its colour,
                // whatever the status.
                Text(
                    text = stringResource(
                        when (veterinaryStatusType) {
                            // Each named status maps to its own description. Any status without a
                            // branch falls to the not-exist description, which is the same
                            // fallback the badge uses below.
                            VeterinaryStatusType.ERROR -> {
                                Res.string.features_acceptance__vsd_error_description
                            }

                            VeterinaryStatusType.ACCIDENT -> Res.string.features_acceptance__vsd_accident_description
                            VeterinaryStatusType.MANUAL_SELECTION -> Res.string.features_acceptance__vsd_manual_selection_description
                            VeterinaryStatusType.REQUEST -> Res.string.features_acceptance__vsd_request_description
                            VeterinaryStatusType.EXIST -> Res.string.features_acceptance__vsd_exist_description
                            else -> Res.string.features_acceptance__vsd_not_exist_description
                        }
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.onPrimary,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
    ) {
        // The Row has a fixed height of m16. Clip comes before clickable so the click ripple stays
        // inside the rounded shape. Padding comes after clickable so the padded edges can also be
        // tapped. The onClick lambda is remembered against scope and tooltipState, so it stays the
        // same instance across recompositions until one of those changes.
        Row(
            modifier = Modifier
                .height(HaloTheme.spacings.m16)
                .clip(HaloTheme.shapes.xSmall)
                .clickable(
                    onClick = remember(scope, tooltipState) {
                        { scope.launch { tooltipState.show() } }
                    }
                )
                .padding(horizontal = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The branch yields three values: icon, tint and label. The same tint colours both the
            // icon and the text. For example, EXIST gives CertificateOk, ext.color2 and the exist
            // label.
            val (icon, color, text) =
                when (veterinaryStatusType) {
                    VeterinaryStatusType.ERROR -> Triple(
                        HaloIcons.X16.CertificateFail,
                        HaloTheme.colors.error,
                        stringResource(Res.string.features_acceptance__vsd_error)
                    )

                    // ACCIDENT, MANUAL_SELECTION and REQUEST share the CertificateRequested icon
                    // and the ext.color3 tint. Only their labels differ.
                    VeterinaryStatusType.ACCIDENT -> Triple(
                        HaloIcons.X16.CertificateRequested,
                        HaloTheme.colors.ext.color3,
                        stringResource(Res.string.features_acceptance__vsd_accident)
                    )

                    VeterinaryStatusType.MANUAL_SELECTION -> Triple(
                        HaloIcons.X16.CertificateRequested,
                        HaloTheme.colors.ext.color3,
                        stringResource(Res.string.features_acceptance__vsd_manual_selection)
                    )

                    VeterinaryStatusType.REQUEST -> Triple(
                        HaloIcons.X16.CertificateRequested,
                        HaloTheme.colors.ext.color3,
                        stringResource(Res.string.features_acceptance__vsd_request)
                    )

                    VeterinaryStatusType.EXIST -> Triple(
                        HaloIcons.X16.CertificateOk,
                        HaloTheme.colors.ext.color2,
                        stringResource(Res.string.features_acceptance__vsd_exist)
                    )

                    else -> Triple(
                        HaloIcons.X16.CertificateFail,
                        HaloTheme.colors.error,
                        stringResource(Res.string.features_acceptance__vsd_not_exist)
                    )
                }

            // The icon takes the status tint, so ERROR and the fallback case both show in the
            // error colour.
            Icon(
                imageVector = icon,
                tint = color,
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))
            // Kotlin's `uppercase()` is locale-invariant, so the label's case does not depend on
            // the device locale.
            Text(
                text = text.uppercase(),
                color = color,
                style = HaloTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))
            // The trailing info icon uses a neutral tint that does not change with the status.
            Icon(
                imageVector = HaloIcons.X16.Info,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}
