/*
 * Exposes any Decompose Value as a StateFlow for coroutine code.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.utils

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow

fun <T : Any> Value<T>.toStateFlow(): StateFlow<T> = ValueStateFlow(this)
