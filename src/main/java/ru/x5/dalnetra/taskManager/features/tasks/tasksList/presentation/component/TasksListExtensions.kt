/*
 * Small Compose helpers: copying a list into an observable snapshot set, and wrapping a string as
 * annotated text, optionally with one color span over the whole string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun <T> List<T>.toMutableStateSet() = mutableStateSetOf<T>().apply { addAll(this@toMutableStateSet) }

fun String.toAnnotated(color: Color? = null) =
    color?.let { color ->
        AnnotatedString.Builder()
            .apply {
                pushStyle(SpanStyle(color = color))
                append(this@toAnnotated)
            }
            .toAnnotatedString()
    } ?: AnnotatedString(this)
