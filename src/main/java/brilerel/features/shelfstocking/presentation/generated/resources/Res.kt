/*
 * Provides resource access for one composeResources folder. It has empty namespace objects for
 * each resource kind, plus helpers that put the folder prefix in front of a relative path and pass
 * the result to the Compose resources library.
 */
package brilerel.features.shelfstocking.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
    public object drawable {
    }

    
    public object string {
    }

    
    public object array {
    }

    
    public object plurals {
    }

    
    public object font {
    }

    
    /**
     * Suspends while the bytes are read. For example, "a.bin" becomes
     * "composeResources/brilerel.features.shelfstocking.presentation.generated.resources/a.bin".
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/brilerel.features.shelfstocking.presentation.generated.resources/" + path)
    
    /**
     * Uses the same prefix as readBytes and no suspension, so one relative path gives the URI of
     * the file that readBytes would read.
     */
    public fun getUri(path: String): String =
        getResourceUri("composeResources/brilerel.features.shelfstocking.presentation.generated.resources/" + path)
}
