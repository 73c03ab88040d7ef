package ru.x5.dalnetra.platform.core.ui.utils.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Мапит testTag в resource-id для корневого composable
 *
 * ### Как применить: ###
 * ```kotlin
 * Box(
 *   Modifier.modifier()
 *          .withTestTagsAsResourceId()
 * ) { ... }
 * ```
 */
fun Modifier.withTestTagsAsResourceId(): Modifier = semantics {
    // The flag covers this node and its descendants, so apply it at the root of the tree under
    // test.
    testTagsAsResourceId = true
}
