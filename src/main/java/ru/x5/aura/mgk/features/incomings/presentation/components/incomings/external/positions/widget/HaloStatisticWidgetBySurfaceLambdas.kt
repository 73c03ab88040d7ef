/*
 * Defines two composable lambdas that emit nothing: one takes no receiver, the other runs inside a
 * BoxScope.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val haloStatisticBoxLambda: @Composable () -> Unit = { }

internal val haloStatisticContentLambda: @Composable BoxScope.() -> Unit = { }
