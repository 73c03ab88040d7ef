package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun HeaderCell(text: String, onClick: () -> Unit, isSort: Boolean, isDescending: Boolean) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .border(0.5.dp, MaterialTheme.colorScheme.outlineVariant)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, fontWeight = FontWeight.Bold, maxLines = 1)
        if (isSort) Icon(if (isDescending) Icons.Default.ArrowDownward else Icons.Default.ArrowUpward, contentDescription = null)
    }
}

@Composable
internal fun ContentCell(
    value: String,
    isClickable: Boolean,
    contentAlignment: Alignment,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(containerColor)
            .border(0.5.dp, MaterialTheme.colorScheme.outlineVariant)
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(8.dp),
        contentAlignment = contentAlignment,
    ) {
        Text(value, color = contentColor, maxLines = 3)
    }
}

@Composable
internal fun DeleteButton(isShow: Boolean, onClick: () -> Unit) {
    if (isShow) IconButton(onClick = onClick, content = deleteRowIcon)
}

/**
 * First, previous, next and last page, with the range shown; pages start at 0.
 */
@Composable
internal fun PaginationUI(totalItems: Int, currentPage: Int, visibleItems: Int, updatePage: (Int) -> Unit, pageSize: Int = 20) {
    val lastPage = ((totalItems - 1) / pageSize).coerceAtLeast(0)
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { updatePage(0) }, enabled = currentPage > 0, content = firstPageIcon)
        IconButton(onClick = { updatePage(currentPage - 1) }, enabled = currentPage > 0, content = previousPageIcon)
        val first = if (visibleItems == 0) 0 else currentPage * pageSize + 1
        Text("$first-${currentPage * pageSize + visibleItems} / $totalItems")
        IconButton(onClick = { updatePage(currentPage + 1) }, enabled = currentPage < lastPage, content = nextPageIcon)
        IconButton(onClick = { updatePage(lastPage) }, enabled = currentPage < lastPage, content = lastPageIcon)
    }
}
