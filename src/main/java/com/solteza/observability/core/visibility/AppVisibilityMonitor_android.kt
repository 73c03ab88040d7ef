@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package com.solteza.observability.core.visibility

/**
 * Android-источник визибилити пока без реализации: здесь пусто.
 */
internal actual fun bindPlatformAppVisibilitySource(onAppHidden: () -> Unit) {
}
