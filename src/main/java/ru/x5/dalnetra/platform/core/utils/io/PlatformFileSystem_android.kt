/*
 * Builds a PlatformPath from the Koin scope's Android Context.
 */
package ru.x5.dalnetra.platform.core.utils.io

import android.content.Context
import org.koin.core.scope.Scope

fun Scope.createPlatformPath(): PlatformPath {
    return PlatformPathImpl(context = get<Context>())
}
