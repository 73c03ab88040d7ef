/*
 * Walks a context's chain of base contexts to find the enclosing activity or application,
 * returning null when the chain ends without one.
 */
package ru.x5.una.ui.utils.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context = this
    while (context !is Activity) {
        context = if (context is ContextWrapper) {
            context.baseContext
        } else {
            // A context that is not a wrapper has no base to follow, so the search stops here.
            return null
        }
    }
    return context
}

fun Context.findApplication(): Application? {
    var context = this
    while (context !is Application) {
        context = if (context is ContextWrapper) {
            context.baseContext
        } else {
            return null
        }
    }
    return context
}
