/*
 * Builds resource locations under one fixed composeResources folder named after this package.
 * readBytes loads a file's bytes from a coroutine, and getUri returns the file's URI. The five
 * nested objects are empty.
 */
package ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
    /**
     * The path is appended right after the trailing slash, so it must be relative; files/a.txt
     * becomes composeResources/<package folder>/files/a.txt.
     */
    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources/" + path)

    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources/" + path)

  /**
   * These holders declare no accessors.
   */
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

}
