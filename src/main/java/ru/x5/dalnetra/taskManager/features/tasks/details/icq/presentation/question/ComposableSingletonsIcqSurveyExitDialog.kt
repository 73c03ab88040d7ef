/*
 * Holds two composable lambdas as fields of one object, so each is created once and the same
 * instance can be passed wherever the ICQ survey exit dialog needs it. One renders the dialog body
 * with no arguments. The other runs inside a ColumnScope and lays out the dialog's title and
 * description in a horizontally centered column. It reads both strings from the generated
 * resources and the gap between them from HaloTheme spacing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_exit_dialog_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("FunctionNaming")
internal object ComposableSingletonsIcqSurveyExitDialogKt {

    /**
     * Parameterless slot that only delegates to IcqSurveyExitDialogBody, so callers reuse this
     * single stored lambda instead of building a new one at each call site.
     */
    val lambda1615660831: @Composable () -> Unit = {
        IcqSurveyExitDialogBody()
    }

    // Content of the HaloEmptyState shown in the exit dialog: centered title and description.
    val lambda269376939: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the title carries a test tag, the onSurface color and the titleLarge style, so
            // UI tests can find it by the IcqQuestionContent_ExitDialogTitle tag.
            Text(
                text = stringResource(Res.string.icq_exit_dialog_title),
                modifier = Modifier.testTag("IcqQuestionContent_ExitDialogTitle"),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleLarge,
            )
            // The description sets only centered alignment, so its color and style fall back to
            // the Text defaults from the surrounding composition.
            Text(
                text = stringResource(Res.string.icq_exit_dialog_description),
                textAlign = TextAlign.Center,
            )
        }
    }
}
