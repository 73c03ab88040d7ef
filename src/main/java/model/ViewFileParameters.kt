/*
 * Pairs a file path with its MIME type; the class is marked deprecated.
 */
package model

@Deprecated(message = "")
data class ViewFileParameters(
  val path: String,
  val mimeType: String,
)
