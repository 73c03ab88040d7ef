/*
 * Exposes the Android context's cache directory as the default kotlinx-io base Path, rebuilt on
 * each read.
 */
package ru.x5.dalnetra.platform.core.utils.io

import android.content.Context
import kotlinx.io.files.Path

class PlatformPathImpl(private val context: Context) : PlatformPath {
    override val defaultBasePath get() = Path(context.cacheDir.absolutePath)
}
