package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Compose Resources API that provides access to resources stored in the ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation module.
 */
@ExperimentalResourceApi
object Res {

    /**
     * Function to get an object that represents any file by its relative path in the composeResources/ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources directory of your resources.
     * It is useful when you need to get some platform-specific representation of a file.
     * An example is File on JVM (https://docs.oracle.com/javase/8/docs/api/java/io/File.html) or NSURL on iOS.
     * But the better way is to get this representation automatically with preferred 'readBytes' function.
     *
     * @param path - the relative path to a resource.
     */
    @ExperimentalResourceApi
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources/" + path)

    /**
     * Function to get the URI representation of an object that represents any file by its relative path in the composeResources/ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources directory of your resources.
     * It is useful when you need to get some platform-specific representation of a file.
     * An example is File on JVM (https://docs.oracle.com/javase/8/docs/api/java/io/File.html) or NSURL on iOS.
     *
     * @param path - the relative path to a resource.
     */
    @ExperimentalResourceApi
    fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources/" + path)
  
  /**
   * Typed accessors are grouped by resource kind. This object and the four after it declare no
   * members, so files in this module are reached by path through readBytes or getUri.
   */
  @OptIn(InternalResourceApi::class)
  internal object drawable {
    
  }

  /**
   * Declares no accessors, even though allStringResources is filled by a collector function.
   * Strings can be looked up there by key.
   */
  @OptIn(InternalResourceApi::class)
  internal object string {
    
  }

  /**
   * Plural strings choose their text by quantity, so they are kept apart from plain strings.
   */
  @OptIn(InternalResourceApi::class)
  internal object plurals {
    
  }

  /**
   * Holds string arrays, which are lists of strings stored under one name.
   */
  @OptIn(InternalResourceApi::class)
  internal object array {
    
  }

  @OptIn(InternalResourceApi::class)
  internal object font {
    
  }
}
