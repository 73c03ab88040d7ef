/*
 * True only when the position has a fact editor and its sync state is PENDING; a position without
 * an editor counts as not pending.
 */
@file:JvmName("UiBakeryPositionItemKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

fun UiBakeryPositionItem.isFactPending(): Boolean {
    return factEditor?.syncState == UiBakeryPositionFactSyncState.PENDING
}
