/*
 * Holds two composable lambdas that each draw CounterView with the same fixed label and the count
 * string 2/25.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.runtime.Composable

@Suppress("unused", "ObjectPropertyName", "ObjectPropertyNaming", "FunctionName")
internal object ComposableSingletonsCounterView {
    val lambda112675180: @Composable () -> Unit = {
        CounterView("ПОДСЧИТАНО ПОЗИЦИЙ:", "2/25")
    }

    val lambda1435121770: @Composable () -> Unit = {
        CounterView("ПОДСЧИТАНО ПОЗИЦИЙ:", "2/25")
    }
}
