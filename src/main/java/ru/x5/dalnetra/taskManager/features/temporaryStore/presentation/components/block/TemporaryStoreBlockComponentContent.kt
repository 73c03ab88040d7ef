/*
 * Composes an MVI component's state into the temporary store card and sends the help tap back as
 * an intent. The information sheet does not depend on the card: it shows whenever the component's
 * slot holds an Information child, and it uses that child's onDismiss and onConfirm callbacks. The
 * card shows only when the state's temporaryStore is Visible. Its mode picks the title and which
 * optional rows appear: the pending hint, the timer or the wind-down notice. The period row is
 * built from whichever period variant the state holds.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import evmebex.features.temporarystore.presentation.generated.resources.Res
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__active_title
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__help_content_description
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__pending_description
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__pending_title
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__pending_tomorrow
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__period
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__period_different_days
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__store
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__timer_hours
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__timer_label
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__wind_down_message
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.messageBubbleQuestion
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.locators.TemporaryStoreBlockContentLocators
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.information.TemporaryStoreInformationBottomSheet
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model.UiRemainingTime

/**
 * The main screen's card of the temporary store that the user is assigned to (nothing while there is none): its
 * title by mode, the help button that opens the information sheet, the store, its address and period, the time
 * left while it is active and the wind-down notice.
 */
@Composable
fun TemporaryStoreBlockComponent.Content(modifier: Modifier = Modifier) = MviComponentContent(this) {
    // The slot is subscribed as Compose state, so the sheet appears and disappears as the
    // component activates or dismisses its child.
    val sheet by slot.subscribeAsState()
    (sheet.child?.instance as? TemporaryStoreBlockComponent.Child.Information)?.let {
        // The sheet is composed before the early return below, so it can still show when the card
        // itself is hidden.
        TemporaryStoreInformationBottomSheet(onDismiss = it.onDismiss, onConfirm = it.onConfirm)
    }
    // When the store is not Visible, the lambda ends here and nothing of the card is drawn.
    val store = uiState.value.temporaryStore as? UiTemporaryStoreState.Visible ?: return@MviComponentContent
    // This is null when there is no remaining time to show. The timer row appears only when this
    // value is non-null and the mode is ACTIVE.
    val remainingTime = uiState.value.remainingTime.value
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8)
            .testTag(TemporaryStoreBlockContentLocators.CARD),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // The title takes weight 1f, so it fills the free width and pushes the help button to the
        // row's end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f).testTag(TemporaryStoreBlockContentLocators.TITLE),
                text = stringResource(
                    if (store.mode == UiTemporaryStoreState.Mode.PENDING) Res.string.temporary_store__pending_title else Res.string.temporary_store__active_title,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
            // The label is resolved here because stringResource is composable and cannot be called
            // inside the semantics block below.
            val help = stringResource(Res.string.temporary_store__help_content_description)
            HaloIconButton(
                modifier = Modifier.semantics { contentDescription = help }.testTag(TemporaryStoreBlockContentLocators.HELP),
                onClick = { postIntent(TemporaryStoreBlockComponent.Intent.HelpClicked) },
            ) {
                // The icon's own semantics are cleared, so accessibility services read only the
                // button's description and not the icon as well.
                HaloIcons.X16.messageBubbleQuestion.Icon(modifier = Modifier.clearAndSetSemantics { })
            }
        }
        if (store.mode == UiTemporaryStoreState.Mode.PENDING) {
            // The tomorrow text is used only for a SameDay period whose isTomorrow is true. A
            // DifferentDays period or a null period falls back to the general pending description.
            val tomorrow = (store.period as? UiTemporaryStoreState.Visible.Period.SameDay)?.isTomorrow == true
            Text(
                text = stringResource(if (tomorrow) Res.string.temporary_store__pending_tomorrow else Res.string.temporary_store__pending_description),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // temporaryStoreSapId is filled into the store string's placeholder.
        Text(
            modifier = Modifier.testTag(TemporaryStoreBlockContentLocators.STORE),
            text = stringResource(Res.string.temporary_store__store, store.temporaryStoreSapId),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
        // With a null address the line is left out and the spacing closes up.
        store.temporaryStoreAddress?.let {
            Text(
                modifier = Modifier.testTag(TemporaryStoreBlockContentLocators.STORE_ADDRESS),
                text = it,
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // The when produces the period text or null. SameDay fills date, startsAt and endsAt into
        // one string, DifferentDays fills only startsAt and endsAt, and a null period yields no
        // text, so no Text is composed.
        when (val period = store.period) {
            is UiTemporaryStoreState.Visible.Period.SameDay ->
                stringResource(Res.string.temporary_store__period, period.date, period.startsAt, period.endsAt)
            is UiTemporaryStoreState.Visible.Period.DifferentDays ->
                stringResource(Res.string.temporary_store__period_different_days, period.startsAt, period.endsAt)
            null -> null
        }?.let { Text(text = it, color = HaloTheme.colors.onSurfaceVariant, style = HaloTheme.typography.bodyMedium) }
        // Both conditions are needed. The remaining time can be non-null in other modes, and in
        // those modes the timer stays hidden.
        if (store.mode == UiTemporaryStoreState.Mode.ACTIVE && remainingTime != null) {
            Row(
                modifier = Modifier.testTag(TemporaryStoreBlockContentLocators.TIMER),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // The row's test tag covers both the label and the value, so tests read the timer
                // as one node.
                Text(text = stringResource(Res.string.temporary_store__timer_label), color = HaloTheme.colors.onSurfaceVariant, style = HaloTheme.typography.bodyMedium)
                // Hours puts the number into the hours string. MinutesSeconds is shown exactly as
                // its formatted text arrives, with no resource around it.
                Text(
                    text = when (remainingTime) {
                        is UiRemainingTime.Hours -> stringResource(Res.string.temporary_store__timer_hours, remainingTime.value)
                        is UiRemainingTime.MinutesSeconds -> remainingTime.formatted
                    },
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
        // The notice appears only in WIND_DOWN mode and sits below the other rows.
        if (store.mode == UiTemporaryStoreState.Mode.WIND_DOWN) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The attention icon has no description passed here, so the message text next to
                // it carries the meaning.
                HaloIcons.X24.attentionFilled.Icon(tint = HaloTheme.colors.ext.color4Highest)
                Text(
                    text = stringResource(Res.string.temporary_store__wind_down_message),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}
