/*
 * Builds a Saver that copies only Parcelable messages into a HashMap for saved state and rebuilds
 * a manager from that map, so other messages, including nulls, are dropped on save.
 */
@file:JvmName("WidgetMessageManagerSaverKt")

package ru.x5.una.widget.messages

import android.os.Parcelable
import androidx.compose.runtime.saveable.Saver

/**
 * Creates a [Saver] implementation for [WidgetMessageManager].
 * saves only [Parcelable] messages.
 */
fun messageManagerSaver(): Saver<WidgetMessageManager, HashMap<String, Parcelable>> = Saver(
    save = { resultManager ->
        HashMap<String, Parcelable>().apply {
            resultManager.messages
                .filter { it.value is Parcelable }
                .forEach {
                    // The filter above guarantees this cast succeeds.
                    put(it.key, it.value as Parcelable)
                }
        }
    },
    restore = { savedResults ->
        WidgetMessageManager().apply {
            savedResults.forEach {
                messages[it.key] = it.value
            }
        }
    }
)
