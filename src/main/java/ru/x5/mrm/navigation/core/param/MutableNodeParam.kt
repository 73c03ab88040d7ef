/*
 * Wraps a navigation parameter as a Compose State, with Serializable and Parcelable variants so it
 * can be stored with nodes. State reads come from an internal mutable state seeded with the param.
 * Equality and hashing follow the wrapped param, not the wrapper.
 */
package ru.x5.mrm.navigation.core.param

import android.os.Parcelable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

abstract class MutableNodeParam<T> private constructor(param: T) : State<T> {
    private val delegate = mutableStateOf(param)

    open val param: T = param

    class Serial<T : Serializable>(override val param: T) : MutableNodeParam<T>(param), Serializable
    class Parcel<T : Parcelable>(override val param: T) : MutableNodeParam<T>(param), Parcelable {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeParcelable(param, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Parcel<*>> {
            override fun createFromParcel(parcel: android.os.Parcel): Parcel<*> {
                // Reads back the single Parcelable written by writeToParcel, using this class's
                // loader; a null read throws.
                return Parcel(parcel.readParcelable<Parcelable>(Parcel::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Parcel<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val value: T
        get() = delegate.value

    // Equal both to the wrapped value itself and to another param wrapping an equal value
    override fun equals(other: Any?): Boolean {
        return other == param || (other as? MutableNodeParam<*>)?.param == param
    }

    override fun hashCode(): Int {
        // A null param hashes to 0, consistent with equals treating two null-wrapping params as
        // equal.
        return param?.hashCode() ?: 0
    }
}
