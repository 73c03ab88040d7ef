/*
 * Parcelable product with a required plu; as a plain class, equals compares references.
 */
package ru.x5.mrm.markdown.ui.restore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UiRestoreAlcoholStampData(
    val plu: String,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?
) : Parcelable
