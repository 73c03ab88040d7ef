/*
 * Draws a small status marker for a nullable yes/no decision: a filled check when true, a filled
 * error cross when false, and a text placeholder from the unknown_value string resource when null.
 * Every branch is shifted 4 dp down in the same way.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.errorCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun DecisionIcon(
    isDecision: Boolean?,
    isScreenDetail: Boolean
) {
    when (isDecision) {
        // The 24 dp icon set is drawn at 16 dp so the check is the same size as the 16 dp cross in
        // the false branch.
        true -> HaloIcons.X24.checkFilled.Icon(
            tint = HaloTheme.colors.ext.color2Highest,
            modifier = Modifier.size(16.dp).offset(y = 4.dp)
        )

        false -> HaloIcons.X16.errorCrossFilled.Icon(
            tint = HaloTheme.colors.ext.color3Highest,
            modifier = Modifier.size(16.dp).offset(y = 4.dp)
        )

        null -> Text(
            text = stringResource(Res.string.unknown_value),
            color = HaloTheme.colors.onSurface,
            style = if (isScreenDetail) HaloTheme.typography.bodyMedium else HaloTheme.typography.bodySmall,
            modifier = Modifier.offset(y = 4.dp),
        )
    }
}
