/*
 * Shows recorded log lines as colour-coded cards through ScreenLayout, with an export mode for
 * picking a range of lines and copying them. The view model holds the log list, the export-mode
 * flag, the chosen lines, the first and last export points, and a copying flag that opens a
 * cancellable loading dialog. Each row delegates to ExportAnimatedContent, which gets the raw
 * State objects so it reads their latest values itself. LogItemExportControls wraps its arguments
 * into LineVisibilityContent and draws that.
 */
package io.github.evvenex.internal.presentation.screens.logView

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import io.github.aakira.napier.LogLevel
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.logs
import io.github.evvenex.axer.generated.resources.logs_copied
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.presentation.components.AxerLogoDialog
import io.github.evvenex.internal.presentation.components.LoadingDialog
import io.github.evvenex.internal.presentation.components.ScreenLayout
import io.github.evvenex.internal.presentation.components.ServerRunStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The recorded log lines, newest first, with the export of a range of them to the clipboard.
 */
internal class LogViewScreen {
    @Composable
    fun Screen() {
        val provider = LocalAxerDataProvider.current
        val viewModel = koinViewModel<LogViewViewModel> { parametersOf(provider) }
        val state by viewModel.logs.collectAsState()
        // These four stay as State objects rather than delegated values because they are passed on
        // to ExportAnimatedContent unread.
        val isExporting = viewModel.isExporting.collectAsState()
        val selected = viewModel.selectedForExport.collectAsState()
        val first = viewModel.firstExportPointId.collectAsState()
        val last = viewModel.lastExportPointId.collectAsState()
        val isCopying by viewModel.isCopying.collectAsState()
        val clipboard = LocalClipboard.current
        // Resolved here during composition, since copySelected runs from a click handler outside
        // composition.
        val copiedMessage = stringResource(Res.string.logs_copied)
        // Remembered per view model and given to the loading dialog as its cancel action.
        val onCancel = remember(viewModel) { CancelCurrentJob(viewModel) }
        ScreenLayout(
            state = state,
            isEmpty = { it.isEmpty() },
            label = stringResource(Res.string.logs),
            leadingBarIcon = { AxerLogoDialog(); ServerRunStatus(provider) },
            trailingBarIcons = {
                if (isExporting.value) {
                    // Copying is disabled until at least one line is selected.
                    TextButton(onClick = { viewModel.copySelected(clipboard, copiedMessage) }, enabled = selected.value.isNotEmpty(), content = ComposableSingletons.fileButtonText)
                    IconButton(onClick = viewModel::clearExportPoints, content = ComposableSingletons.clearExportPointsIcon)
                } else {
                    IconButton(onClick = viewModel::clearLogs, content = ComposableSingletons.clearQueriesIcon)
                }
                IconButton(onClick = viewModel::toggleExporting) {
                    // Animates between the two toggle icons when export mode flips.
                    AnimatedContent(isExporting.value) { ComposableSingletons.exportToggleIcon(this, it) }
                }
            },
            emptyContent = { Box { ComposableSingletons.emptyLogsScreen(this) } },
        ) { lines ->
            LazyColumn {
                items(lines, key = { it.id }) { line ->
                    AnimatedVisibility(visible = true) {
                        ExportAnimatedContent(selected, line, first, last, isExporting, viewModel, this@LogViewScreen)
                    }
                }
            }
        }
        LoadingDialog(isShow = isCopying, onCancel = onCancel)
    }

    @Composable
    fun LogItemCard(line: LogLine) {
        // Remembered so the formatter is built once per card; the pattern adds milliseconds.
        val format = remember { SimpleDateFormat("dd.MM HH:mm:ss.SSS", Locale.getDefault()) }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            colors = CardDefaults.cardColors(containerColor = line.level.color().copy(alpha = 0.12f)),
        ) {
            Column(Modifier.padding(8.dp)) {
                Text(
                    "${format.format(Date(line.time))}  ${line.level.name.first()}/${line.tag.orEmpty()}",
                    style = MaterialTheme.typography.labelSmall,
                    color = line.level.color(),
                )
                Text(line.message, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * The when covers every LogLevel, so adding a level needs a branch here; ERROR and ASSERT
     * share one colour.
     */
    private fun LogLevel.color(): Color = when (this) {
        LogLevel.VERBOSE -> Color(0xFF8A8A8A)
        LogLevel.DEBUG -> Color(0xFF2E7D32)
        LogLevel.INFO -> Color(0xFF1565C0)
        LogLevel.WARNING -> Color(0xFFEF6C00)
        LogLevel.ERROR, LogLevel.ASSERT -> Color(0xFFC62828)
    }
}

/**
 * The export point controls beside a log line while exporting.
 */
@Composable
internal fun androidx.compose.animation.AnimatedVisibilityScope.LogItemExportControls(
    isNeedsToShowLine: Boolean,
    isNeedToShowButtons: Boolean,
    viewModel: LogViewViewModel,
    line: LogLine,
    isFirstSelected: Boolean,
    isLastSelected: Boolean,
    firstExportPointId: State<Long?>,
    lastExportPointId: State<Long?>,
) {
    // All arguments go into LineVisibilityContent in the same order.
    val content = LineVisibilityContent(
        isNeedsToShowLine, isNeedToShowButtons, viewModel, line, isFirstSelected, isLastSelected, firstExportPointId, lastExportPointId,
    )
    // Content is called with content as its receiver, inside this AnimatedVisibilityScope.
    with(content) { Content() }
}
