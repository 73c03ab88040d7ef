package ru.x5.mrm.markdown.ui.main.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

// Сами данные в ЗК под разное состояние данных
sealed class MarkdownsInGKData {
    /**
     * copy() shares this SnapshotStateList, so in-place edits show in every copy.
     */
    data class Success(val markdowns: SnapshotStateList<UiMarkdownInGK> = mutableStateListOf()) : MarkdownsInGKData()
    object Loading : MarkdownsInGKData()
    object Init : MarkdownsInGKData() // Начальное состояние
    object Error : MarkdownsInGKData()
}
