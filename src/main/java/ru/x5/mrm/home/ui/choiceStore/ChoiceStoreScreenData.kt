/*
 * Carries the list of UI stores into the store-choice screen as a parcelable argument.
 */
package ru.x5.mrm.home.ui.choiceStore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.home.ui.choiceStore.model.UiStore

@Parcelize
data class ChoiceStoreScreenData(val store: List<UiStore>) : Parcelable
