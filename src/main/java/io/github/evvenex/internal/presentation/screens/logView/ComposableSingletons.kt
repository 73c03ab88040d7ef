/*
 * Supplies composable lambdas used by the log view: an icon that switches between export and
 * cancel, a label for the file button, two delete icons and an empty-logs view. Each is a val on a
 * singleton object, so it is allocated once. Passing these lambdas as content parameters gives the
 * same instance on every composition.
 */
package io.github.evvenex.internal.presentation.screens.logView

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.CopyAll
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.SubtitlesOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.file
import io.github.evvenex.axer.generated.resources.ic_export_logs
import io.github.evvenex.axer.generated.resources.no_logs_desc
import io.github.evvenex.internal.presentation.screens.requests.EmptyScreen
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    // Shows a close icon while an export is in progress, the export icon otherwise
    val exportToggleIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isExporting ->
        if (isExporting) {
            // The Boolean matches AnimatedContent's target state, so flipping it animates between
            // these two icons.
            Icon(Icons.Outlined.Close, "Cancel Export")
        } else {
            Icon(painterResource(Res.drawable.ic_export_logs), "Export")
        }
    }

    /**
     * The RowScope receiver fits a Button's content slot, and the label text is a localized string
     * resource.
     */
    val fileButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.file))
    }

    val clearExportPointsIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, "Clear Export Points")
    }

    /**
     * This is the same delete icon as above; the two differ only in the description read by
     * accessibility services.
     */
    val clearQueriesIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, "Clear Queries")
    }

    /**
     * Same EmptyScreen layout as the exceptions list, differing only in icon and description
     * resource.
     */
    val emptyLogsScreen: @Composable BoxScope.() -> Unit = {
        EmptyScreen().Screen(
            icon = rememberVectorPainter(Icons.Outlined.SubtitlesOff),
            description = stringResource(Res.string.no_logs_desc)
        )
    }
}
