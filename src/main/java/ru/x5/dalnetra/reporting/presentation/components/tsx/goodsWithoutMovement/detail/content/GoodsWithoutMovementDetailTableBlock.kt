/*
 * Adds the table part of the detail screen to a lazy list, chosen by state: a grey placeholder
 * item while loading, a retry stub on error or on empty data, and for Content it hands off to the
 * caller's callback. Both stubs use the same onRefresh callback as their retry action, so a retry
 * from either one goes through the caller's reload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.EmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.GoodsWithoutMovementTableState

/**
 * This is an extension on LazyListScope so it can run inside a lazy list builder. It adds at most
 * one item itself, and it adds none for Content, where the content callback has to produce the
 * rows.
 */
fun LazyListScope.goodsWithoutMovementDetailTableBlock(
    tableState: GoodsWithoutMovementTableState,
    onRefresh: () -> Unit,
    content: (GoodsWithoutMovementTableState.Content) -> Unit,
) {
    // The branches cover every subtype of the sealed table state, one per case.
    when (tableState) {
        GoodsWithoutMovementTableState.Loading -> item {
            LoadingStubItem()
        }

        GoodsWithoutMovementTableState.Error -> item {
            ErrorStub(onRetryButtonClick = onRefresh)
        }

        // Empty reuses the refresh callback as its retry action, the same as Error.
        GoodsWithoutMovementTableState.Empty -> item {
            EmptyDataStub(onRetryButtonClick = onRefresh)
        }

        is GoodsWithoutMovementTableState.Content -> content(tableState)
    }
}

// Placeholder rows shown while the table is loading
@Composable
private fun LoadingStubItem() {
    Column {
        // This heading-like bar takes 30% of the width and is 20dp tall, so it is wider and taller
        // than the row bars below it.
        Row(Modifier.fillMaxWidth()) {
            Spacer(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    )
                    .fillMaxWidth(0.3f)
                    .height(20.dp)
                    .background(Color.LightGray)
            )
        }

        // There are five row bars at 80% width and 16dp height. Each has 12dp top and 8dp bottom
        // padding, so every row takes 36dp of height.
        repeat(5) {
            Row(Modifier.fillMaxWidth()) {
                Spacer(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        )
                        .fillMaxWidth(0.8f)
                        .height(16.dp)
                        .background(Color.LightGray)
                )
            }

        }
    }
}
