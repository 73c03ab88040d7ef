/*
 * Draws a settings block with a toggle beside a title and description. Below it sits either the
 * chosen employee's avatar, name and position or a button that asks for an employee to be picked.
 * The composable keeps no state of its own. The caller passes the toggle value and the employee
 * fields, and gets toggle changes and pick requests back through the two callbacks. The
 * `isReadOnly` flag disables the toggle and the button, and makes avatar taps do nothing.
 */
package ru.x5.dalnetra.features.settings.presentation.main.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle.LegacyToggle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
/**
 * Module-visible composable lambda that draws the 24-size person icon from HaloIcons, the same
 * glyph this item uses for its placeholder avatar and its pick button.
 */
internal val delegationToEmployeeIcon: @Composable () -> Unit = { Icon(HaloIcons.X24.person) }

/**
 * Side of the square avatar box in dp. The photo or placeholder fills the whole box, and the
 * pencil badge sits in its bottom-end corner.
 */
private const val AVATAR_SIZE = 72

/**
 * Stateless item whose look is driven entirely by its arguments. `choiceTitle` labels the chosen
 * employee, and `selectEmployeeText` is the button label shown when no employee is set.
 */
@Composable
fun DelegationToEmployeeItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    selectEmployeeText: String,
    choiceTitle: String,
    isReadOnly: Boolean = false,
    isSwitchEnabled: Boolean,
    onSwitchChange: (Boolean) -> Unit,
    onSelectEmployeeClick: () -> Unit,
    employeeName: String? = null,
    employeePosition: String? = null,
    employeePhotoUrl: String? = null,
) {
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        // The text column takes weight 1f, so a long title or description wraps within the
        // remaining width while the toggle keeps its own width at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m12),
                    text = title,
                    style = HaloTheme.typography.titleMedium,
                )

                Text(
                    modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                    text = description,
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // The toggle shows `isSwitchEnabled` as given and reports the requested value through
            // `onSwitchChange`, so it only flips once the caller passes the new value back in.
            LegacyToggle(
                checked = isSwitchEnabled,
                modifier = Modifier.padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m12),
                enabled = !isReadOnly,
                onCheckedChange = onSwitchChange,
            )
        }

        // Shows the chosen employee when known, otherwise a button to pick one
        if (employeeName != null && employeePosition != null) {
            // Both name and position must be non-null to show this row. For example, a name with a
            // null position falls through to the pick button. The photo URL is optional here.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m8, top = HaloTheme.spacings.m4),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                    text = choiceTitle,
                    style = HaloTheme.typography.titleSmall,
                )

                // Tapping the avatar asks for a new employee. In read-only mode the click modifier
                // stays attached but the tap is ignored. This tap checks only `isReadOnly`, not
                // `isSwitchEnabled`.
                Box(
                    modifier = Modifier
                        .size(AVATAR_SIZE.dp)
                        .clickable { if (!isReadOnly) onSelectEmployeeClick() },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // With no URL, the person icon fills the box, tinted onSurfaceVariant.
                    // Otherwise the image is loaded from the URL, cropped to fill, and clipped to
                    // a circle over a surfaceContainer background.
                    if (employeePhotoUrl == null) {
                        Icon(
                            imageVector = HaloIcons.X24.person,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = HaloTheme.colors.onSurfaceVariant,
                        )
                    } else {
                        HaloAsyncImage(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize()
                                .clip(CircleShape)
                                .background(HaloTheme.colors.surfaceContainer),
                            state = rememberHaloAsyncImageState(
                                imagePath = employeePhotoUrl,
                                contentScale = ContentScale.Crop,
                            )
                        )
                    }

                    // Declared after the image so it is drawn on top, as a primary-colored
                    // circular badge holding the pencil icon in the bottom-end corner.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(HaloTheme.colors.primary)
                            .align(Alignment.BottomEnd)
                    ) {
                        HaloIcons.X24.pencil.Icon()
                    }
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                // Takes the width left after the label, avatar and spacer. The name is cut to one
                // line and the position to two, both ending in an ellipsis.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = employeeName,
                        style = HaloTheme.typography.bodyLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        text = employeePosition,
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        } else {
            // Enabled only when the toggle is on and the item is editable. For example,
            // `isSwitchEnabled = false` with `isReadOnly = false` still leaves the button
            // disabled.
            HaloGhostLargeButton(
                modifier = Modifier.padding(bottom = HaloTheme.spacings.m8, top = HaloTheme.spacings.m4),
                onClick = onSelectEmployeeClick,
                enabled = isSwitchEnabled && !isReadOnly,
                leadingContent = { HaloIcons.X24.person.Icon() },
            ) {
                Text(
                    text = selectEmployeeText,
                )
            }
        }
    }
}
