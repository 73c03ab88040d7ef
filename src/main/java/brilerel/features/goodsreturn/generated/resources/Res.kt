package brilerel.features.goodsreturn.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Loads resources for use in commonMain
 */
@InternalResourceApi
public object Res {
    /**
     * The path is appended to a fixed per-package prefix, so "files/data.txt" reads
     * "composeResources/brilerel.features.goodsreturn.generated.resources/files/data.txt". Pass it
     * without a leading slash, or the joined path gets "//".
     */
    @InternalResourceApi
    /**
     * Reads a resource and returns the corresponding bytes
     *
     * Example usage:
     * ```
     * val myFileBytes = runBlocking { Res.readBytes("files/data.txt") }
     * ```
     *
     * @param path the path of the file to read
     * @return a [ByteArray] holding the content of the file
     */
    public suspend fun readBytes(path: String): ByteArray =
        org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.goodsreturn.generated.resources/$path")

    /**
     * Uses the same prefix as readBytes, so both resolve a given path to the same file.
     */
    @InternalResourceApi
    /**
     * Gets the URI string representing a given resource.
     *
     * @param path the path of the resource to locate
     * @return the URI string representing the given resource
     */
    public fun getUri(path: String): String =
        org.jetbrains.compose.resources.getResourceUri("composeResources/brilerel.features.goodsreturn.generated.resources/$path")

    public object drawable

    public object string

    public object font

    public object plurals

    public object array
}
