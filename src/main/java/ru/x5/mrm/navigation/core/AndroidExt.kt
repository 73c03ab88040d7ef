/*
 * Finds the Activity or Application behind a Context by unwrapping ContextWrapper base contexts;
 * the Safe variants return null when the chain ends without one, the others throw
 * IllegalStateException.
 */
package ru.x5.mrm.navigation.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

public fun Context.getActivity(): Activity =
    checkNotNull(getActivitySafe()) {
        "Activity is not bound to the context"
    }

public fun Context.getActivitySafe(): Activity? {
    var context = this

    // An Application is a ContextWrapper too, so it is unwrapped past and yields null if its base
    // is no wrapper.
    while (context !is Activity) {
        if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            return null
        }
    }

    return context
}

public fun Context.getApplication(): Application =
    checkNotNull(getApplicationSafe()) {
        "Application is not bound to the context"
    }

public fun Context.getApplicationSafe(): Application? {
    var context = this

    while (context !is Application) {
        if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            return null
        }
    }

    return context
}
