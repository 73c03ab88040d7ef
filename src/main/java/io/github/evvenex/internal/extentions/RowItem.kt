/*
 * Orders table rows for display, optionally by one column, and splits them into pages of pageSize
 * rows (default 20).
 */
package io.github.evvenex.internal.extentions

import io.github.evvenex.internal.domain.database.RoomCell
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.database.SQLiteColumnType
import io.github.evvenex.internal.domain.database.SortColumn

fun List<RowItem>.sortBySortingItemAndChunck(
    sortColumn: SortColumn?, pageSize: Int = 20
): List<List<RowItem>> = sortBySortingItem(sortColumn).chunked(pageSize)

fun List<RowItem>.sortBySortingItem(sortColumn: SortColumn?): List<RowItem> {
    // Rows are reversed first; with no sort column that is the whole result, and since sortedWith
    // is stable, rows with equal keys keep this reversed order.
    return reversed().run {
        if (sortColumn == null) this
        else {
            // Descending swaps a and b in the comparator; missing or non-numeric INTEGER cells
            // become Long.MAX_VALUE, so they come first, e.g. values 5, null, 9 give null, 9, 5.
            if (sortColumn.isDescending) {
                if (sortColumn.schemaItem.type == SQLiteColumnType.INTEGER)
                    sortedWith { a, b ->
                        val valA = b.cells[sortColumn.index]?.value?.toLongOrNull() ?: Long.MAX_VALUE
                        val valB = a.cells[sortColumn.index]?.value?.toLongOrNull() ?: Long.MAX_VALUE
                        compareValues(valA, valB)
                    }
                else sortedWith { a, b ->
                    val valA = b.cells[sortColumn.index]?.value ?: ""
                    val valB = a.cells[sortColumn.index]?.value ?: ""
                    compareValues(valA, valB)
                }
            } else {
                // Ascending maps missing INTEGER cells to Long.MIN_VALUE so they also come first;
                // text columns compare strings lexicographically with missing cells as "", which
                // puts them first ascending and last descending.
                if (sortColumn.schemaItem.type == SQLiteColumnType.INTEGER)
                    sortedWith { a, b ->
                        val valA = a.cells[sortColumn.index]?.value?.toLongOrNull() ?: Long.MIN_VALUE
                        val valB = b.cells[sortColumn.index]?.value?.toLongOrNull() ?: Long.MIN_VALUE
                        compareValues(valA, valB)
                    }
                else sortedWith { a, b ->
                    val valA = a.cells[sortColumn.index]?.value ?: ""
                    val valB = b.cells[sortColumn.index]?.value ?: ""
                    compareValues(valA, valB)
                }
            }
        }
    }
}
