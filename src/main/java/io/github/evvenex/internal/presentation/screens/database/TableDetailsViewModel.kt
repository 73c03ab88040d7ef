/*
 * Loads a table page by page from the provider and republishes it as schema, row-count and row
 * flows, all derived from one shared state. The page index drives the load. A column choice
 * re-sorts the loaded rows in memory without reloading. Edits, row deletion and clearing all go
 * through one launcher, which raises a busy flag and turns any failure into a message that the
 * screen clears with onHandledError.
 */
package io.github.evvenex.internal.presentation.screens.database

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.domain.database.EditableRowItem
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.database.SchemaItem
import io.github.evvenex.internal.domain.database.SortColumn
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.extentions.sortBySortingItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One page of a table of an app database, sortable by a column, with single-cell edits, row
 * deletion and clearing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class TableDetailsViewModel(
    private val provider: AxerDataProvider,
    private val file: String,
    private val tableName: String,
) : ViewModel() {
    private val page = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = page.asStateFlow()

    /**
     * flatMapLatest drops the previous page's load when the page changes. Only Success states
     * pass, so loading and error states keep the last loaded page on screen, and the state stays
     * null until the first success.
     */
    private val data = page
        .flatMapLatest { provider.getDatabaseContent(file, tableName, it, PAGE_SIZE) }
        .filterIsInstance<DataState.Success<DatabaseData>>()
        .map { it.data }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val tableSchema: StateFlow<List<SchemaItem>> = data.map { it?.schema.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val totalItems: StateFlow<Int> = data.map { it?.totalItems ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _sortColumn = MutableStateFlow<SortColumn?>(null)
    val sortColumn: StateFlow<SortColumn?> = _sortColumn.asStateFlow()

    /**
     * With no data yet the row list is empty; content!! is only reached when the data list is
     * non-empty, which requires non-null content.
     */
    val tableContent: Flow<List<RowItem>> = combine(data, _sortColumn) { content, sort ->
        val rows = content?.data.orEmpty().map { RowItem(content!!.schema, it) }
        rows.sortBySortingItem(sort)
    }

    private val _editableRowItem = MutableStateFlow<EditableRowItem?>(null)
    val editableRowItem: StateFlow<EditableRowItem?> = _editableRowItem.asStateFlow()
    private val _isUpdatingCell = MutableStateFlow(false)
    val isUpdatingCell: Flow<Boolean> = _isUpdatingCell.asStateFlow()
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun setPage(value: Int) {
        // Negative pages become 0, so setPage(-1) loads the first page; no upper limit is applied
        // here.
        page.value = value.coerceAtLeast(0)
    }

    /**
     * A tap on the sorted column flips its direction; a tap on another column sorts by it.
     */
    fun onClickSortColumn(schemaItem: SchemaItem) {
        val index = tableSchema.value.indexOf(schemaItem)
        val current = _sortColumn.value
        // Example: when the table is sorted by "name" ascending, tapping "name" gives descending,
        // and tapping "age" gives SortColumn(index of age, age, ascending). indexOf yields -1 for
        // an item not in the current schema.
        _sortColumn.value = if (current?.schemaItem == schemaItem) current.copy(isDescending = !current.isDescending) else SortColumn(index, schemaItem, false)
    }

    fun onSelectItem(item: EditableRowItem?) {
        _editableRowItem.value = item
    }

    fun onEditableItemChanged(item: EditableRowItem?) {
        _editableRowItem.value = item
    }

    fun onHandledError() {
        _message.value = null
    }

    private fun change(block: suspend () -> Unit) {
        viewModelScope.launch {
            _isUpdatingCell.value = true
            // The failure's message goes to message, or the throwable's own text when it has no
            // message; the busy flag is reset afterwards either way.
            runCatching { block() }.onFailure { _message.value = it.message ?: it.toString() }
            _isUpdatingCell.value = false
        }
    }

    fun updateCell(item: EditableRowItem) = change {
        provider.updateCell(file, tableName, item)
        // Reached only after the update returns without throwing, so a failed edit keeps the row
        // open for another try.
        _editableRowItem.value = null
    }

    fun deleteRow(row: RowItem) = change { provider.deleteRow(file, tableName, row) }

    fun clearTable() = change { provider.clearTable(file, tableName) }

    companion object {
        const val PAGE_SIZE = 20
    }
}
