/*
 * Base type for navigation nodes, requiring each node to be Parcelable.
 */
package ru.x5.mrm.navigation.core.node

import android.os.Parcelable

interface NavigationNode : Parcelable
