/*
 * Renders a Compose screen for browsing and editing one database table. A view model, resolved
 * through Koin with the data provider, database name and table name, exposes flows for the schema,
 * page contents, totals, sort column, selected cell, update state and messages, and the screen
 * collects and draws them. Tapping a cell builds an EditableRowItem that drives a text field above
 * the table, and that field saves through updateCell. Header taps go to onClickSortColumn, page
 * changes to setPage and row deletes to deleteRow, while view model messages appear as snackbars
 * and are then acknowledged.
 */
package io.github.evvenex.internal.presentation.screens.database

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import io.github.evvenex.internal.domain.database.EditableRowItem
import io.github.evvenex.internal.presentation.components.ContentCell
import io.github.evvenex.internal.presentation.components.DeleteButton
import io.github.evvenex.internal.presentation.components.HeaderCell
import io.github.evvenex.internal.presentation.components.PaginationUI
import io.github.evvenex.internal.presentation.components.ViewTable
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.LocalAxerDataProvider
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds no state of its own and only groups the Screen composable.
 */
internal class TableDetails {

    /**
     * Collects every view model flow into Compose state, so each emission recomposes the top bar,
     * cell editor, pagination bar and table from the latest values.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
        name: String,
        tableName: String,
        navController: NavHostController,
    ) {
        // Read from the composition local and handed to the view model, so the screen only works
        // under a provider of LocalAxerDataProvider.
        val provider = LocalAxerDataProvider.current
        // parametersOf is positional, so the view model's definition receives provider, name and
        // tableName in exactly this order.
        val viewModel = koinViewModel<TableDetailsViewModel> {
            parametersOf(provider, name, tableName)
        }
        val schema by viewModel.tableSchema.collectAsState()
        // Starts as false, so cells stay clickable and the editor stays enabled until the flow
        // first emits.
        val isUpdatingCell by viewModel.isUpdatingCell.collectAsState(false)
        val selectedItem by viewModel.editableRowItem.collectAsState()
        val message by viewModel.message.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Kept as a State object rather than delegated, so its value is read through .value below
        // and starts at page 0.
        val currentPage = viewModel.currentPage.collectAsState(0)
        // Starts empty, so the pagination bar first sees zero visible items and the table draws no
        // rows.
        val currentItems = viewModel.tableContent.collectAsState(emptyList())
        val sortColumn by viewModel.sortColumn.collectAsState()
        val totalItems = viewModel.totalItems.collectAsState()
        // Keyed on the message, so each new non-null text shows one snackbar, and onHandledError
        // runs only after that snackbar ends. If the message changes while a snackbar is showing,
        // the effect restarts with the new text.
        LaunchedEffect(message) {
            message?.let {
                snackbarHostState.showSnackbar(it)
                viewModel.onHandledError()
            }
        }
        // Drop the cell selection whenever the page changes
        LaunchedEffect(currentPage.value) {
            // This also runs on first composition, so the screen always opens with no cell
            // selected.
            viewModel.onSelectItem(null)
        }
        // Zero insets on both the top bar and the content, so the scaffold adds no system bar
        // padding of its own.
        val insets = WindowInsets(0,0,0,0)
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = "$name - $tableName",
                            style = MaterialTheme.typography.titleSmall
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            navController.popBackStack()
                        }) {}
                    },
                    actions = {
                        IconButton(onClick = {
                            navController.navigate(Routes.RAW_QUERY.route + "/$name")
                        }) {}
                        val colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        )
                        TextButton(onClick = {
                            viewModel.clearTable()
                        },colors = colors) {}
                    },
                    windowInsets = insets
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState)
            },
            contentWindowInsets = insets
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(horizontal = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The editor appears only while a cell is selected.
                AnimatedVisibility(selectedItem != null) {
                    // Editing is blocked while a cell update is in flight, which keeps a second
                    // write from starting mid-update.
                    val enabled = !isUpdatingCell
                    // Typing only replaces editedValue in a copy of the selected item and passes
                    // it to onEditableItemChanged, and nothing is written until the trailing
                    // button calls updateCell. When editedValue is null the field shows an empty
                    // string and keystrokes are dropped, because the copy chain yields null.
                    TextField(
                        value = selectedItem?.editedValue?.value ?: "",
                        onValueChange = {
                            selectedItem?.editedValue?.copy(it)?.let { newCell ->
                                viewModel.onEditableItemChanged(
                                    selectedItem?.copy(
                                        editedValue = newCell
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .heightIn(max = 400.dp)
                            .padding(vertical = 16.dp),
                        enabled = enabled,
                        leadingIcon = if (selectedItem?.schemaItem?.isNullable == true) {
                            {
                                // Offered only for nullable columns, this button writes NULL by
                                // sending the selected item with editedValue set to null,
                                // bypassing whatever text is in the field.
                                TextButton(onClick = {
                                    selectedItem?.let { editableItem ->
                                        viewModel.updateCell(editableItem.copy(editedValue = null))
                                    }
                                }, enabled = enabled) {

                                }
                            }
                        } else null,
                        trailingIcon = {
                            IconButton(onClick = {
                                selectedItem?.let { editableItem ->
                                    viewModel.updateCell(editableItem)
                                }
                            }, enabled = enabled) {

                            }
                        }
                    )
                }

                // The visible item count comes from the loaded page rather than the page size, so
                // a short last page reports its real row count.
                PaginationUI(
                    totalItems = totalItems.value,
                    currentPage = currentPage.value,
                    visibleItems = currentItems.value.size,
                    updatePage = {
                        viewModel.setPage(it)
                    }
                )

                // A header is highlighted when its schema item equals the sort column's. It shows
                // descending only when the sort index also equals this column index and
                // isDescending is set; with no sort column, isDescending is false.
                ViewTable(
                    schema = schema,
                    items = currentItems.value,
                    isSortable = true,
                    viewHeaderCell = { item, rowIndex, columnIndex ->
                        HeaderCell(
                            text = schema[columnIndex].name,
                            onClick = {
                                viewModel.onClickSortColumn(schema[columnIndex])
                            },
                            isSort = sortColumn?.schemaItem == schema[columnIndex],
                            isDescending = sortColumn?.let { columnNotNull ->
                                columnNotNull.index == columnIndex && columnNotNull.isDescending
                            } ?: false,
                        )
                    },
                    viewRowCell = { line, schema, rowIndex, columnIndex ->
                        val isPrimary = schema.isPrimary
                        val isSelected =
                            selectedItem?.item == line && selectedItem?.selectedColumnIndex == columnIndex
                        val cellData = line.cells[columnIndex]
                        val value = cellData?.value ?: "NULL"
                        ContentCell(
                            value = value,
                            isClickable = !isPrimary && !isUpdatingCell,
                            contentAlignment = Alignment.CenterStart,
                            containerColor = if (isSelected) {
                                // Selection takes precedence, so a selected cell uses the tertiary
                                // color even if its column is primary. Primary key cells are never
                                // clickable, though, so in practice the two cases do not overlap.
                                MaterialTheme.colorScheme.tertiaryContainer
                            } else if (isPrimary) {
                                // Primary key columns are tinted so users can see which cells are
                                // read-only.
                                MaterialTheme.colorScheme.primaryContainer
                            } else {
                                MaterialTheme.colorScheme.surface
                            },
                            contentColor = if (isSelected)
                                MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.outline
                        ) {

                            // Tapping the cell that is already selected yields null, which
                            // deselects it. A cell holding NULL also yields null, so tapping one
                            // clears the selection instead of opening the editor.
                            val item = if (!isSelected && cellData != null) {
                                EditableRowItem(
                                    schemaItem = schema,
                                    item = line,
                                    selectedColumnIndex = columnIndex,
                                    editedValue = cellData
                                )
                            } else null
                            // The selection is always replaced, so at most one cell is being
                            // edited at a time.
                            viewModel.onSelectItem(item)
                        }
                    },
                    deleteCell = { line, rowIndex ->
                        DeleteButton(
                            isShow = !isUpdatingCell,
                        ) {
                            // The whole row is passed to deleteRow, and the button is hidden while
                            // a cell update is running.
                            viewModel.deleteRow(line)
                        }
                    },
                    {}
                )
            }
        }
    }
}
