/*
 * Reads Parcelable extras from an Intent by reified type, using the typed getters from API 33
 * (TIRAMISU) and the deprecated untyped getters with casts below it.
 */
package ru.x5.una.utils.intent

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

/**
 * Below API 33 each element is cast with as, so one element of another type throws
 * ClassCastException, unlike parcelable, which yields null.
 */
inline fun <reified T : Parcelable> Intent.parcelableArray(key: String): Array<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayExtra(key)?.map { it as T }?.toTypedArray()
}
