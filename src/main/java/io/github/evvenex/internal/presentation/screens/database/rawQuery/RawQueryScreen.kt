/*
 * Lets the user type SQL for one database file, run it through RawQueryViewModel and browse the
 * result. The query text lives in the view model's flow, and the field writes to it directly. The
 * button and an Enter key handler both call executeQuery and both respect the loading state. A
 * failure shows its message; a success shows a read-only table where tapping a cell puts its full
 * value above the table.
 */
package io.github.evvenex.internal.presentation.screens.database.rawQuery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.github.evvenex.LocalAxerDataProvider
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.execute_query
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.presentation.components.ContentCell
import io.github.evvenex.internal.presentation.components.HeaderCell
import io.github.evvenex.internal.presentation.components.ViewTable
import io.github.evvenex.internal.presentation.screens.database.allQueries.ComposableSingletons
import io.github.evvenex.internal.presentation.screens.requests.details.ComposableSingletonsRequestDetailsScreen
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * SQL typed by the user, run on one database (Enter runs it); the result as a table.
 */
internal class RawQueryScreen {
    @Composable
    fun Screen(file: String, navController: NavHostController) {
        val provider = LocalAxerDataProvider.current
        // Keyed by file, so each database keeps its own query and result; file "app.db" uses the
        // key "queryapp.db".
        val viewModel = koinViewModel<RawQueryViewModel>(key = "query$file") { parametersOf(provider, file) }
        val query by viewModel.query.collectAsState()
        val result by viewModel.result.collectAsState()
        // Kept as a State instead of a delegate so the key handler can read the current value when
        // a key arrives.
        val isLoading = viewModel.isLoading.collectAsState()
        val selectedCell = remember { mutableStateOf<String?>(null) }
        // Restarts whenever result changes, passing the selected-cell state to
        // SelectedCellPreviewDisposer for the effect's disposal.
        DisposableEffect(result) { SelectedCellPreviewDisposer(selectedCell) }
        // Recreated only when the view model changes, so key events always reach the current view
        // model.
        val onKey = remember(viewModel) { EnterToExecuteKeyHandler(viewModel, isLoading) }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.AllQueriesScreenKt.`lambda$1853146601`)
                Text(file, style = MaterialTheme.typography.titleSmall)
            }
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                modifier = Modifier.fillMaxWidth().onPreviewKeyEvent(onKey),
            )
            // Disabled while a query runs, so a click cannot start a second one until loading
            // ends.
            Button(onClick = viewModel::executeQuery, enabled = !isLoading.value) { Text(stringResource(Res.string.execute_query)) }
            if (isLoading.value) ComposableSingletonsRequestDetailsScreen.circularProgress()
            // The message falls back to the throwable's own text when null.
            result?.onFailure { Text(it.message ?: it.toString(), color = MaterialTheme.colorScheme.error) }
            result?.onSuccess { response ->
                selectedCell.value?.let { Text(it, modifier = Modifier.padding(vertical = 4.dp)) }
                ViewTable(
                    schema = response.schema,
                    items = response.rows,
                    isSortable = false,
                    viewHeaderCell = { item, _, _ -> HeaderCell(text = item.name, onClick = {}, isSort = false, isDescending = false) },
                    viewRowCell = { line: RowItem, _, _, column ->
                        val value = line.cells[column]?.value ?: "NULL"
                        ContentCell(
                            value = value,
                            isClickable = true,
                            contentAlignment = Alignment.CenterStart,
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ) { selectedCell.value = value }
                    },
                    deleteCell = { _, _ -> },
                    footer = {},
                )
            }
        }
    }
}
