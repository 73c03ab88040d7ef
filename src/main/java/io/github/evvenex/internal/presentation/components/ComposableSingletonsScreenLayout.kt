/*
 * Defines no-op composable lambdas once at top level, so each use passes the same instance instead
 * of allocating a new empty lambda.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty slot contents shared by the screen layout bars.
internal val emptyFirstSlot: @Composable () -> Unit = {}

/**
 * The RowScope receiver lets this fit row-shaped slots.
 */
internal val emptyFirstRowSlot: @Composable RowScope.() -> Unit = {}

internal val emptySecondSlot: @Composable () -> Unit = {}

internal val emptyThirdSlot: @Composable () -> Unit = {}

internal val emptySecondRowSlot: @Composable RowScope.() -> Unit = {}

internal val emptyFourthSlot: @Composable () -> Unit = {}
