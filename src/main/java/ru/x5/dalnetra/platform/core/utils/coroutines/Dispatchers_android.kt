/*
 * The Android IO dispatcher property returns kotlinx.coroutines' own Dispatchers.IO.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public actual val Dispatchers.IO: CoroutineDispatcher
    get() = Dispatchers.IO
