package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * The position screen's body: the position's stacks (production and expiration dates with the
 * quantities added with and without a DataMatrix), one card under another.
 */
@Composable
internal fun WriteOffDocumentPositionInfo(
    positionData: UiWriteOffDocumentTypedPosition,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(positionData.stacks) { stack ->
            WriteOffDocumentPositionStack(data = stack)
        }
    }
}
