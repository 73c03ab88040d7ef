// Stand-in for compose-icons' Tabler set (its Android artifact is not served): the holder object the
// icons hang on.
package compose.icons

object TablerIcons
