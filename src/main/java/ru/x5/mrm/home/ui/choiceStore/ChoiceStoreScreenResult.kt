/*
 * Parcelable result returned when a store is picked: its id, sapId and name.
 */
package ru.x5.mrm.home.ui.choiceStore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceStoreScreenResult(val id: Long, val sapId: String, val name: String) : Parcelable
