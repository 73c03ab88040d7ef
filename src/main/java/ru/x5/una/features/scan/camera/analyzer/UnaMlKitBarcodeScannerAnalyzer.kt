package ru.x5.una.features.scan.camera.analyzer

import android.util.Size

/**
 * Width 1920 by height 1080, a 16:9 landscape target.
 */
internal val TARGET_SIZE = Size(1920, 1080)
