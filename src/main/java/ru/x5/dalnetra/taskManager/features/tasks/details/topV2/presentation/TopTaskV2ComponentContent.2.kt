package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask

// Shows the department label for a task when the commercial network is TSX, preceded by a spacer.
@Composable
private fun TaskInfoInternalSuccessContent(
    uiTopTask: UiTopTask,
    commercialNetwork: CommercialNetwork?,
    modifier: Modifier = Modifier
) {
    // Nothing renders, not even the spacer, when department is null or the network is anything but
    // TSX, including null; the null check also lets department pass below as non-null text.
    if (uiTopTask.department != null && commercialNetwork == CommercialNetwork.TSX) {
        // The gap lives inside the condition, so no empty space is left when the label is hidden.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        // The caller's modifier applies only to the label, never to the spacer.
        Text(
            text = uiTopTask.department,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMediumCompact,
            modifier = modifier
        )
    }
}
