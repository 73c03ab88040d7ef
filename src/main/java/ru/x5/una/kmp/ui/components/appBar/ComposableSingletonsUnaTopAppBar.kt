/*
 * Holds seven internal composable lambdas that draw nothing, typed for plain, RowScope or BoxScope
 * slots, so one stored value can be passed instead of a new empty lambda.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty composable lambdas shared by UnaTopAppBar.

internal val lambda998044852: @Composable (() -> Unit) =
    { }

/**
 * The RowScope receiver fits slots whose content is laid out in a row.
 */
internal val lambdaMinus63647082: @Composable (RowScope.() -> Unit) =
    { }

/**
 * The BoxScope receiver fits slots placed inside a box.
 */
internal val lambdaMinus604802396: @Composable (BoxScope.() -> Unit) =
    { }

internal val lambda1602765968: @Composable (() -> Unit) =
    { }

internal val lambda1662814687: @Composable (BoxScope.() -> Unit) =
    { }

internal val lambda1084857327: @Composable (() -> Unit) =
    { }

internal val lambdaMinus667513903: @Composable (RowScope.() -> Unit) =
    { }
