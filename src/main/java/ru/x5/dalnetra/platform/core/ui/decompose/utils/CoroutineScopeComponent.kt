/*
 * Joins a Decompose ComponentContext with a CoroutineScope and adds an error hook that does
 * nothing by default.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeComponent: ComponentContext, CoroutineScope {
    fun onCoroutineException(throwable: Throwable) {}
}
