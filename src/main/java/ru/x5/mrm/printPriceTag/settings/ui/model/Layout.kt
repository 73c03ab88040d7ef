/*
 * Describes one printable layout by id, display name and type, passable in Android parcels and
 * kotlinx serialization.
 */
package ru.x5.mrm.printPriceTag.settings.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.layout.LayoutType

/**
 * Carried by SelectedLayout route events, the Init event's selectedLayout, and PrintSettingsData's
 * layouts and currentLayout.
 */
@Parcelize
@Serializable
data class Layout(
    val id: String,
    val name: String,
    val type: LayoutType
) : Parcelable
