/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one by one.
 */
package ru.x5.dalnetra.platform.core.utils.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

public fun Context.findActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * requireNotNull throws IllegalArgumentException when no Activity is found in the wrapper chain.
 */
public fun Context.requireActivity(): Activity = requireNotNull(findActivity())
