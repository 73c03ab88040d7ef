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
        isInteractionEnabled = false,
        listState = rememberLazyListState(),
        cardState = previewCardState(itemStoragesState = DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING),
        onRetry = remember { {} },
    )
}

/**
 * Overrides only itemStorages with previewItems().
 */
private val previewItemsItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(itemStorages = previewItems()),
        onRetry = remember { {} },
    )
}

/**
 * Baseline with no cardState overrides. Each other variant changes its cardState, and the loading
 * one also changes isControlled.
 */
private val defaultItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(),
        onRetry = remember { {} },
    )
}

/**
 * Overrides only requestStorageIdError; all other card fields keep the previewCardState defaults.
 */
private val stringIdItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(targetItemStoragePlace = "C.1.1"),
        onRetry = remember { {} },
    )
}

/**
 * Overrides only the load state, set to ERROR.
 */
private val errorItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(itemStoragesState = DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR),
        onRetry = remember { {} },
    )
}
