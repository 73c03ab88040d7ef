/*
 * Appends a modifier built by a composable lambda only when a condition holds or a value is
 * non-null, otherwise returning the receiver unchanged.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The lambda runs on an empty Modifier, not on the receiver, and then() appends its result after
 * the existing chain.
 */
@Composable
fun Modifier.applyIf(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
) = if (condition) then(modifier(Modifier)) else this

@Composable
fun <T> Modifier.applyIfNotNull(
    nullable: T?,
    modifier: @Composable Modifier.(T) -> Modifier
) = if (nullable != null) then(modifier(Modifier, nullable)) else this
