package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckboxDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Checkbox row for an assignee filter: a start icon, else the employee photo, else a placeholder avatar,
// followed by a title, a subtitle and the checkbox itself.
@Composable
private fun AssigneeFilterCheckBox(
  photoUrl: String? = null,
  startIcon: ImageVector? = null,
  label: String = "",
  subtitle: String? = null,
  modifier: Modifier = Modifier,
  isChecked: Boolean = true,
  onClick: (Boolean) -> Unit
) {
  val interactionSource = remember { MutableInteractionSource() }
  val indication = ripple()
    // The row's click lambda is keyed on both onClick and isChecked, so it is rebuilt when the
    // checked state changes and never reports a stale value.
    Row(
      modifier = modifier
          .fillMaxWidth()
          .clip(HaloTheme.shapes.large)
          .background(HaloTheme.colors.surfaceContainerLow)
          .clickable(
              interactionSource = interactionSource,
              indication = indication,
              onClick = remember(onClick, isChecked) { { onClick(isChecked) } }
          ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
    // The start icon takes priority over the photo when both are given; the placeholder avatar
    // appears only when neither is set.
    if (startIcon != null) {
        IconBox(startIcon, modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp))
    } else if (photoUrl != null) {
        EmployeePhoto(
            "",
            null,
            null,
            photoUrl = photoUrl,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
            size = EmployeePhotoSize.SMALL
        )
    } else {
        AvatarWithoutPhoto(Modifier.padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 12.dp))
    }
    // Weight 1f gives the text column the remaining width, which keeps the checkbox at the end of
    // the row whatever the label length.
    Column(
      modifier = Modifier.weight(1f)
    ) {
      Text(
        text = label,
        style = HaloTheme.typography.titleMedium,
        modifier = Modifier.padding(top = 12.dp)
      )
      // A null subtitle still emits a Text, with an empty string, so the 12.dp bottom padding
      // stays in place.
      Text(
        text = subtitle.orEmpty(),
        style = HaloTheme.typography.bodyMedium,
        color = HaloTheme.colors.outlineVariant,
        modifier = Modifier.padding(bottom = 12.dp)
      )
    }
    Spacer(modifier = Modifier.width(12.dp))
    // onCheckedChange passes the checkbox's value straight through, so this lambda is keyed on
    // onClick alone.
    HaloCheckbox(
        onCheckedChange = remember(onClick) { { onClick(it) } },
        enabled = true,
        colors = HaloCheckboxDefaults.colors(),
        checked = isChecked,
        modifier = Modifier.padding(end = 16.dp)
    )
  }
}
