package ru.x5.una.features.processes.home.presentation.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.processes.common.ui.ProcessListCellV2
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.home.presentation.v2.model.ProcessesV2UiState

/**
 * Row of a process that is not in favorites: in edit mode its button adds it to them; otherwise the
 * cell and its arrow open the process.
 */
@Composable
internal fun LazyItemScope.OtherProcessItem(
    item: UiProcess,
    state: ProcessesV2UiState.ProcessesState.Data,
    animateItemModifier: LazyItemScope.() -> Modifier,
    onProcessClick: () -> Unit,
    onAddProcessToFavoriteClick: (Int) -> Unit,
) {
    ProcessListCellV2(
        name = AnnotatedString(item.name),
        type = item.type,
        modifier = animateItemModifier().fillMaxWidth(),
        rightContent = {
            ProcessTrailingCell(
                state = state,
                onAddProcessToFavoriteClick = onAddProcessToFavoriteClick,
                process = item,
                onProcessClick = { onProcessClick() },
            )
        },
        onClick = { if (!state.isEditMode) onProcessClick() },
    )
}
