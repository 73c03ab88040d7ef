/*
 * Res is the entry point for this package's resources. Its empty nested objects serve as receivers
 * for extension properties such as Res.string.select_n, and its two functions resolve paths under
 * the package's composeResources folder.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources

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
     * path is relative, so readBytes("values/strings.commonMain.cvr") reads the same file the
     * string items point at.
     */
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/" + path)

    public fun getUri(path: String): String = getResourceUri("composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources/" + path)
}
