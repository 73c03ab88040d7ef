/*
 * Pairs an optional photo URL with a required placeholder drawable.
 */
package ru.x5.mrm.core.model

import android.graphics.drawable.Drawable

data class PhotoWrapper(val photoUrl: String?, val placeholder: Drawable)
