/*
 * Walks a Context's chain of ContextWrapper base contexts to reach the underlying Activity or
 * Application, in nullable and throwing variants.
 */
package ru.x5.una.kmp.ui.utils.context.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

// === findActivity ===

tailrec fun Context.findActivity(): Activity? {
    // The Activity check must come before ContextWrapper, since Activity is itself a
    // ContextWrapper. A Context that is not a wrapper ends the search with null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Context.requireActivity(): Activity {
    // Throws IllegalArgumentException when the chain holds no Activity.
    return findActivity() ?: throw IllegalArgumentException("Required value was null.")
}

// === findApplication ===

tailrec fun Context.findApplication(): Application? {
    // Same ordering rule here, since Application also extends ContextWrapper.
    return when (this) {
        is Application -> this
        is ContextWrapper -> baseContext.findApplication()
        else -> null
    }
}

fun Context.requireApplication(): Application {
    return findApplication() ?: throw IllegalArgumentException("Required value was null.")
}
