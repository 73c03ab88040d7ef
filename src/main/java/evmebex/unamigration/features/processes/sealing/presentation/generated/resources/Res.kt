/*
 * Entry point for the sealing package's resources. The empty nested objects act as receivers for
 * extension properties such as Res.plurals.features_processes_sealing__seal_actions_not_sent.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.sealing.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    public object drawable {
    }

    public object string {
    }

    public object plurals {
    }

    public object array {
    }

    public object font {
    }

    /**
     * Both functions prepend the package's composeResources prefix, so callers pass relative paths
     * such as values/plurals.commonMain.cvr.
     */
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evmebex.unamigration.features.processes.sealing.presentation.generated.resources/" + path)

    public fun getUri(path: String): String = getResourceUri("composeResources/evmebex.unamigration.features.processes.sealing.presentation.generated.resources/" + path)
}
