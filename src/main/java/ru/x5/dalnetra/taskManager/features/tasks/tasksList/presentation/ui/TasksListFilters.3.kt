package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of the filter chip: its label, an optional counter, and an optional
// icon that clears the filter when selected or opens it otherwise.
@Composable
private fun TaskListFilterChipContent(
    color: Color,
    text: String,
    counter: Int?,
    withIcon: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onSelectIconClick: () -> Unit
) {
    // The row aligns to Top, so the padded text sets the chip height. The counter and icon centre
    // themselves vertically.
    Row(
        modifier = Modifier.background(color),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            text = text,
            color = if (isSelected) HaloTheme.colors.onPrimaryContainer else HaloTheme.colors.onSurface
        )
        // A null or zero counter is hidden, and so is any counter while the chip is unselected.
        if (counter != null && counter != 0 && isSelected) {
            Counter(
                modifier = Modifier.align(Alignment.CenterVertically),
                count = counter
            )
        }
        if (withIcon) {
            // Clipping before clickable keeps the 8dp ripple inside a circle around the icon.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentSize()
                    .clip(CircleShape)
                    .clickable(
                        remember { MutableInteractionSource() },
                        indication = ripple(radius = 8.dp),
                        onClick = remember(isSelected, onSelectIconClick, onClick) {
                            {
                                // The lambda is remembered with isSelected and both callbacks as
                                // keys, so the icon never acts on a stale selection state. When
                                // selected, it calls onSelectIconClick; otherwise it does the same
                                // as onClick.
                                if (isSelected) {
                                    onSelectIconClick()
                                } else {
                                    onClick()
                                }
                            }
                        }
                    )
            ) {
                Icon(
                    imageVector = if (isSelected) {
                        HaloIcons.X16.close
                    } else {
                        HaloIcons.X16.chevron1Down
                    },
                    contentDescription = null,
                    tint = if (isSelected) {
                        HaloTheme.colors.onPrimaryContainer
                    } else {
                        HaloTheme.colors.outlineVariant
                    }
                )
            }
        }
        // This trailing gap is added whether or not the counter or icon is shown.
        Spacer(modifier = Modifier.width(6.dp))
    }
}
