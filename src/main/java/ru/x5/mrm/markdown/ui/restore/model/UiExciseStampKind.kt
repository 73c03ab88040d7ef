/*
 * Parcelable stamp kind; it is not a data class, so equals compares identity.
 */
package ru.x5.mrm.markdown.ui.restore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UiExciseStampKind(val id: Int, val name: String?, val photoUrl: String?, val selected: Boolean) : Parcelable
