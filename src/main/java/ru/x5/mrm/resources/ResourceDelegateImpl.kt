/*
 * Resolves resources through the single Context given at construction. Each lazy method passes its
 * lookup as a block to mainLazy and returns the resulting Lazy, while the plain getters query the
 * Context on every call.
 */
package ru.x5.mrm.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class ResourceDelegateImpl (
    private val context: Context,
): ResourceDelegate {

    override fun lazyString(@StringRes resId: Int) = mainLazy {
        context.getString(resId)
    }

    @Suppress("DEPRECATION")
    override fun lazyDrawable(@DrawableRes resId: Int, @ColorRes tint: Int?): Lazy<Drawable> = mainLazy {
        // A null theme means theme attributes in the drawable are not resolved. mutate() before
        // setTint gives this drawable its own state, so tinting it does not recolor other
        // drawables from the same resource.
        context.resources.getDrawable(resId, null).also { drawable ->
            tint?.let { drawable.mutate().setTint(ContextCompat.getColor(context, it)) }
        }
    }

    override fun lazyDimension(@DimenRes resId: Int) = mainLazy {
        // Returns whole pixels after density scaling, so 1.5dp at density 2 gives 3; a nonzero
        // size that rounds down to 0 becomes 1.
        context.resources.getDimensionPixelSize(resId)
    }

    override fun lazyInteger(@IntegerRes resId: Int) = mainLazy {
        context.resources.getInteger(resId)
    }

    override fun lazyColor(@ColorRes resId: Int) = mainLazy {
        // Resolves to an ARGB color int, through the context theme on newer platform levels.
        ContextCompat.getColor(context, resId)
    }

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * Copies the resource array into a List.
     */
    override fun getStringList(@ArrayRes resId: Int): List<String> = context.resources.getStringArray(resId).toList()

    /**
     * The plural form follows the current locale's rules, so in Russian quantities 1, 3 and 5
     * select three different forms.
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

}
