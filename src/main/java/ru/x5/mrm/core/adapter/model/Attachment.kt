/*
 * Pairs an integer id with a drawable icon and a display name.
 */
package ru.x5.mrm.core.adapter.model

import android.graphics.drawable.Drawable

data class Attachment(
    val id: Int,
    val icon: Drawable,
    val name: String
)
