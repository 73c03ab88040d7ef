/*
 * Gives the default base directory for platform file paths.
 */
package ru.x5.dalnetra.platform.core.utils.io

import kotlinx.io.files.Path

interface PlatformPath {
    val defaultBasePath: Path
}
