/*
 * Adds keyboard padding inside a scaffold, consuming the scaffold's insets first so that space
 * already padded is not counted twice.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

fun Modifier.imeAwarePadding(scaffoldPadding: PaddingValues) = consumeWindowInsets(scaffoldPadding).imePadding()
