package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState

/**
 * The only variant with isControlled = false, paired with the LOADING load state. remember { {} }
 * keeps one no-op callback across recompositions.
 */
private val loadingItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isControlled = false,
        lazyListState = rememberLazyListState(),
        cardState = previewCardState(itemStoragesState = DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING),
        onItemStorageSelected = remember { {} },
    )
}

/**
 * Overrides only itemStorages with previewItems().
 */
private val previewItemsItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isControlled = true,
        lazyListState = rememberLazyListState(),
        cardState = previewCardState(itemStorages = previewItems()),
        onItemStorageSelected = remember { {} },
    )
}

/**
 * Baseline with no cardState overrides. Each other variant changes its cardState, and the loading
 * one also changes isControlled.
 */
private val defaultItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isControlled = true,
        lazyListState = rememberLazyListState(),
        cardState = previewCardState(),
        onItemStorageSelected = remember { {} },
    )
}

/**
 * Overrides only requestStorageIdError; all other card fields keep the previewCardState defaults.
 */
private val stringIdItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isControlled = true,
        lazyListState = rememberLazyListState(),
        cardState = previewCardState(requestStorageIdError = "C.1.1"),
        onItemStorageSelected = remember { {} },
    )
}

/**
 * Overrides only the load state, set to ERROR.
 */
private val errorItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isControlled = true,
        lazyListState = rememberLazyListState(),
        cardState = previewCardState(itemStoragesState = DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR),
        onItemStorageSelected = remember { {} },
    )
}
