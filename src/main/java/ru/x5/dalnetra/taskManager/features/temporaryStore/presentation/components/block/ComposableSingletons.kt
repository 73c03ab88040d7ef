/*
 * Keeps composable lambdas as fields of one object, so each is created once and reused wherever it
 * is referenced. Two of them draw fixed pieces of the temporary store block: a wind-down notice
 * row and a question-bubble icon that is hidden from accessibility. The other six are
 * FlowColumnScope content. Each calls TemporaryStorePreview with one mode (PENDING, ACTIVE or
 * WIND_DOWN) and a different set of optional fields, so every state of the block can be viewed
 * side by side.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import org.jetbrains.compose.resources.stringResource
import evmebex.features.temporarystore.presentation.generated.resources.Res
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__wind_down_message
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.messageBubbleQuestion
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model.UiRemainingTime

@Suppress("ClassOrdering")
internal object `ComposableSingletons$TemporaryStoreBlockComponentContentKt` {
    // Wind-down notice: attention icon followed by the message text
    internal val `lambda$-622673683`: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted from the theme's extension palette while the text below uses
            // onSurfaceVariant, so the icon and the message show in different colours.
            HaloIcons.X24.attentionFilled.Icon(
                tint = HaloTheme.colors.ext.color4Highest,
            )
            Text(
                text = stringResource(Res.string.temporary_store__wind_down_message),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * The empty clearAndSetSemantics block removes this icon and its children from the semantics
     * tree, so screen readers announce nothing for it.
     */
    internal val `lambda$1740827946`: @Composable () -> Unit = {
        HaloIcons.X16.messageBubbleQuestion.Icon(
            modifier = Modifier.clearAndSetSemantics { },
        )
    }

    /**
     * PENDING with only the mode set shows the block's bare pending layout; the FlowColumnScope
     * receiver is not used inside any of these previews.
     */
    internal val `lambda$-60892770`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.PENDING,
        )
    }
    /**
     * PENDING with an id and a period whose start and end fall on different days.
     */
    internal val `lambda$1599770113`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.PENDING,
            pendingId = "00504",
            period = UiTemporaryStoreState.Visible.Period.DifferentDays(from = "24 июля, 22:00", to = "25 июля, 10:00"),
        )
    }
    /**
     * ACTIVE with a minutes-and-seconds countdown of 39:19.
     */
    internal val `lambda$-1597128836`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.ACTIVE,
            remainingTime = UiRemainingTime.MinutesSeconds(minutes = 39, seconds = 19),
        )
    }
    /**
     * WIND_DOWN with no extra fields.
     */
    internal val `lambda$-1340972853`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.WIND_DOWN,
        )
    }
    /**
     * ACTIVE with an hours-only remaining time of 2, to compare against the minutes-seconds format
     * above.
     */
    internal val `lambda$-119012148`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.ACTIVE,
            remainingTime = UiRemainingTime.Hours(hours = 2),
        )
    }
    /**
     * ACTIVE with an address and a two-day period but no remaining time.
     */
    internal val `lambda$2064479166`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.ACTIVE,
            address = "г. Образцово, Вымышленный проезд, 1",
            period = UiTemporaryStoreState.Visible.Period.DifferentDays(from = "24 июля, 22:00", to = "25 июля, 10:00"),
        )
    }
    /**
     * WIND_DOWN with an address only.
     */
    internal val `lambda$1404773863`: @Composable FlowColumnScope.() -> Unit = {
        TemporaryStorePreview(
            storeState = UiTemporaryStoreState.Mode.WIND_DOWN,
            address = "г. Образцово, Вымышленный проезд, 1",
        )
    }
}
