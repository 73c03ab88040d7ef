/*
 * Draws one entry of the AI dialog history list as a rounded, clickable card with a title, a
 * creation time with an optional activity dot, and a trailing chevron. The title and the active
 * flag come from dialog, but the time and the click target come from currentDialog.
 * openDialogAction builds the click lambda once for each pair of component and currentDialog. That
 * lambda goes to clickable, so a tap anywhere on the padded card triggers it.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun DialogSwipeItemContent(
    component: AiDialogsHistoryComponent,
    currentDialog: Dialog,
    dialog: Dialog
) {

    // Keying remember on both component and currentDialog rebuilds the lambda only when one of
    // them changes, so recomposing with the same inputs hands clickable the same instance.
    val onClick = remember(component, currentDialog) {
        openDialogAction(component, currentDialog)
    }

    // The modifier order matters: background paints the rounded fill, clip then keeps the click
    // ripple inside the same corners, and padding comes after clickable so the inner spacing is
    // still part of the touch area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceContainer, RoundedCornerShape(HaloTheme.spacings.m6))
            .clip(RoundedCornerShape(HaloTheme.spacings.m6))
            .clickable(onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null title is shown as empty text rather than leaving the Text out, so the
                // column keeps the same children.
                val title = dialog.title ?: ""
                Text(
                    modifier = Modifier.testTag(
                        "SwipeItem",
                        "Text",
                        comment1 = "DialogItemHeader"
                    ),
                    text = title,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )

                // createdAt is turned into wall-clock time in the device's current default time
                // zone, so one dialog can show different times on devices set to different zones.
                // A null createdAt gives null here.
                val currentTime = currentDialog.createdAt?.toLocalDateTime(timeZone = TimeZone.currentSystemDefault())?.time
                // Each part is padded to two digits and falls back to dashes, so 9:05 shows as
                // 09:05 and a missing time shows as --:--.
                val hour = currentTime?.hour?.toString()?.padStart(length = 2, padChar = '0') ?: "--"
                val mins = currentTime?.minute?.toString()?.padStart(length = 2, padChar = '0') ?: "--"
                val representableTime = hour + ":" + mins

                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top
                ) {
                    // Active dialogs get an 8 dp dot before the time, centred vertically against
                    // it.
                    if (dialog.isActive) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(HaloTheme.colors.ext.color2Highest, HaloTheme.shapes.xxLarge)
                                .align(Alignment.CenterVertically)
                                .testTag(
                                    "SwipeItem",
                                    "Box",
                                    comment1 = "DialogItemTime"
                                )
                        )
                    }
                    Text(
                        modifier = Modifier.testTag(
                            "SwipeItem",
                            "Text",
                            comment1 = "DialogItemTime"
                        ),
                        text = representableTime,
                        style = HaloTheme.typography.labelTiny,
                        color = HaloTheme.colors.outline
                    )
                }
            }
            // The weighted spacer takes all the width left after the text column, which pushes the
            // chevron to the end of the row.
            Spacer(Modifier.weight(1f))
            // The chevron is decorative, so it has no content description for accessibility
            // services.
            Icon(
                modifier = Modifier
                    .size(HaloTheme.spacings.m12)
                    .testTag(
                        "SwipeItem",
                        "Icon",
                        comment1 = "DialogItemIcon"
                    ),
                imageVector = HaloIcons.X24.chevron1Right,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant
            )
        }
    }
}

// Opening a dialog from its row posts the click on that dialog.
private fun openDialogAction(component: AiDialogsHistoryComponent, dialog: Dialog): () -> Unit =
    ChatHistoryClickAction(component, dialog)
