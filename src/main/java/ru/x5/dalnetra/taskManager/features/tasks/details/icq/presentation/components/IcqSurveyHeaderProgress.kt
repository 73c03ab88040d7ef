/*
 * Decides from the survey status whether a header shows progress, and if it does, emits a spacer
 * followed by the progress bar carrying the given test tag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus

/**
 * There is no else branch, so any new status must be listed here before this compiles.
 */
fun UiSurveyStatus.showsProgressBar(): Boolean = when (this) {
    UiSurveyStatus.PROGRESS, UiSurveyStatus.OVERDUE, UiSurveyStatus.COMPLETED -> true
    UiSurveyStatus.NEW, UiSurveyStatus.CANCELED, UiSurveyStatus.IMPOSSIBLE, UiSurveyStatus.UNKNOWN -> false
}

@Composable
fun IcqSurveyHeaderProgress(
    status: UiSurveyStatus,
    progressPercentage: Int,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // For other statuses nothing is emitted, spacer included, so no empty gap is left; the
    // caller's modifier is applied only to the bar.
    if (status.showsProgressBar()) {
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        IcqProgressBar(
            progressPercentage,
            modifier = modifier
                .fillMaxWidth()
                .testTag(testTag)
        )
    }
}
