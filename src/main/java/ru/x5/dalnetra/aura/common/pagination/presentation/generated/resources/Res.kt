/*
 * Locates this module's bundled resource files by prefixing a relative path with the module's
 * composeResources directory, then either reads the bytes in a suspend call or returns a URI
 * string.
 */
package ru.x5.dalnetra.aura.common.pagination.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object Res {
    @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
    suspend fun readBytes(path: String): kotlin.ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.pagination.presentation.generated.resources/$path")

    fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.pagination.presentation.generated.resources/$path")

    /**
     * The per-kind holders declare no entries, matching the empty lookup tables.
     */
    object drawable {
    }

    object string {
    }

    object plurals {
    }

    object array {
    }

    object font {
    }

}
