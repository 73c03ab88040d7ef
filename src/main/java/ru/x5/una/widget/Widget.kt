package ru.x5.una.widget

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Parcelable so that widget instances can be stored in a Bundle or passed as Intent extras.
 */
interface Widget : Parcelable {

    @Composable
    fun Content(modifier: Modifier)
}
