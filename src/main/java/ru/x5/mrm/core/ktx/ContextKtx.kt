/*
 * Context extensions for resources, content and the keyboard; most have a plain top-level twin
 * taking the context first, for Java callers.
 */
package ru.x5.mrm.core.ktx

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.x5.mrm.resources.R

/**
 * The dimension in whole pixels for this screen's density.
 */
fun Context.getDimension(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * The extension and this twin would both compile to a static method taking a Context and an int,
 * so the twin needs its own JVM name; each twin below follows the same pattern.
 */
@JvmName("getDimensionOf")
fun getDimension(context: Context, @DimenRes id: Int): Int = context.getDimension(id)

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

/**
 * ContextCompat may give null for a drawable; requireNotNull turns that into an
 * IllegalArgumentException here.
 */
fun Context.drawable(@DrawableRes id: Int): Drawable = requireNotNull(ContextCompat.getDrawable(this, id))

@JvmName("drawableOf")
fun drawable(context: Context, @DrawableRes id: Int): Drawable = context.drawable(id)

/**
 * dp to px on the system's display metrics.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Reads the whole content behind the Uri and gives it as Base64 without line breaks; throws when
 * the content cannot be opened.
 */
fun Context.getContentInBase64FromUri(uri: Uri): String =
    requireNotNull(contentResolver.openInputStream(uri)) { "Cannot open $uri" }.use { input ->
        Base64.encodeToString(input.readBytes(), Base64.NO_WRAP)
    }

@JvmName("getContentInBase64FromUriOf")
fun getContentInBase64FromUri(context: Context, uri: Uri): String = context.getContentInBase64FromUri(uri)

/**
 * Reads a boolean resource, so the answer follows whichever resource qualifiers match the current
 * configuration.
 */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.isTablet)

@JvmName("isTabletOf")
fun isTablet(context: Context): Boolean = context.isTablet()

fun Context.isSmallPhone(): Boolean = resources.getBoolean(R.bool.isSmallPhone)

@JvmName("isSmallPhoneOf")
fun isSmallPhone(context: Context): Boolean = context.isSmallPhone()

fun Activity.hideSoftKeyboard() {
    // Without a focused view there is no window token to use, so nothing happens.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
