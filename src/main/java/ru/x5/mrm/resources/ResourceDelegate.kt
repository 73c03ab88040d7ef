/*
 * Declares resource access in two forms: lazy handles that put off the lookup until the value is
 * read, so they can be declared as properties while the owner is being constructed, and direct
 * getters that resolve at once.
 */
package ru.x5.mrm.resources

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

//ресурсы к которым можно обращаться через лочки в конструкторе
interface ResourceDelegate {
    fun lazyString(@StringRes resId: Int): Lazy<String>
    /**
     * tint is a color resource id applied to the drawable; null leaves it as loaded.
     */
    fun lazyDrawable(@DrawableRes resId: Int, @ColorRes tint: Int? = null): Lazy<Drawable>
    fun lazyDimension(@DimenRes resId: Int): Lazy<Int>
    fun lazyInteger(@IntegerRes resId: Int): Lazy<Int>
    fun lazyColor(@ColorRes resId: Int): Lazy<Int>

    fun getString(@StringRes resId: Int): String
    /**
     * formatArgs fill the format placeholders of the string resource in order.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
    fun getStringList(@ArrayRes resId: Int): List<String>
    /**
     * quantity only picks the plural form; it appears in the text only if it is also passed in
     * formatArgs.
     */
    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String
}
