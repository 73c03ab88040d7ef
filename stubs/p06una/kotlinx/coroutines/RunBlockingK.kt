// Replacement for the multiplatform runBlocking helper that the code imports from kotlinx.coroutines (no registry serves it).
package kotlinx.coroutines

/**
 * Runs [block] and blocks the calling thread until it completes (JVM/Android: [runBlocking]).
 */
fun <T> runBlockingK(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
