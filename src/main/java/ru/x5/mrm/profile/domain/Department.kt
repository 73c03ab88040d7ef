/*
 * Department for display: its id and name paired with an icon drawable.
 */
package ru.x5.mrm.profile.domain

import android.graphics.drawable.Drawable

data class Department(
    val id: Int,
    val name: String,
    val icon: Drawable
)
