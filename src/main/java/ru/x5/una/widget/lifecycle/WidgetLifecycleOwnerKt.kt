/*
 * Scopes the content's saveable state to this owner's id within the shared holder.
 */
@file:JvmName("WidgetLifecycleOwnerKt")

package ru.x5.una.widget.lifecycle

import androidx.compose.runtime.Composable

@Composable
fun WidgetLifecycleOwner.SaveableStateProvider(content: @Composable () -> Unit) =
    saveableStateHolder.SaveableStateProvider(id, content)
