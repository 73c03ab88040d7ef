/*
 * Movement list screen state: an optional product header, the movement rows and a flag for a
 * failed movement load.
 */
package ru.x5.mrm.product.movements.ui.list.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.product.movements.ui.UiMovement

/**
 * copy() shares the same items list unless a new one is passed, and Compose observes changes made
 * to it in place.
 */
public data class MovementListUIState(
    val product: UiProduct? = null,
    val items: SnapshotStateList<UiMovement> = mutableStateListOf(),
    val isLoadMovementsError: Boolean = false,
)
