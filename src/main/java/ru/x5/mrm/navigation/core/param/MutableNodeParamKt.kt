/*
 * Wraps Serializable or Parcelable values as MutableNodeParam, and offers an effect that runs a
 * block once per param, even across recomposition and saved-state restore.
 */
@file:JvmName("MutableNodeParamKt")

package ru.x5.mrm.navigation.core.param

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.io.Serializable

fun <T : Serializable> T.asMutable(): MutableNodeParam.Serial<T> {
    return MutableNodeParam.Serial(this)
}

fun <T : Parcelable> T.asMutable(): MutableNodeParam.Parcel<T> {
    return MutableNodeParam.Parcel(this)
}

@Composable
fun <T> ParamUpdateEffect(param: MutableNodeParam<T>, block: suspend (T) -> Unit) {
    // The flag is saved and keyed on param, so after restore the block is skipped for an equal
    // param.
    val needsLaunch = rememberSaveable(param) { mutableStateOf(true) }
    LaunchedEffect(param) {
        if (needsLaunch.value) {
            block(param.value)
        }
        needsLaunch.value = false
    }
}
