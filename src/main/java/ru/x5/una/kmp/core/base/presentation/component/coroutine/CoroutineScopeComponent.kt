/*
 * Defines a coroutine scope whose uncaught failures can be handled; by default they are ignored.
 */
package ru.x5.una.kmp.core.base.presentation.component.coroutine

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeComponent : CoroutineScope {
    fun onCoroutineException(throwable: Throwable) = Unit
}
