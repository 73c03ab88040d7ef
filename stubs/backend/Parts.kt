// Stand-in for the app's backends: the routes files of the parts, in the order they are tried.
package backend.standin

/** One function a part (its routes file), each adding that part's routes. */
val parts: List<Routes.() -> Unit> = listOf(
    p16Routes,
)
