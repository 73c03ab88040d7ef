/*
 * Three ways to supply a row image: a Drawable, a photo URL or a resource id.
 */
package ru.x5.mrm.delegates.v1.choice

import android.graphics.drawable.Drawable

sealed class ChoiceItemImage {
    data class Icon(val drawable: Drawable) : ChoiceItemImage()
    data class Photo(val photoUrl: String) : ChoiceItemImage()
    data class Res(val res: Int) : ChoiceItemImage()
}
