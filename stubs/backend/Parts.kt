// Stand-in for the app's backends: the routes files of the parts, in the order they are tried.
package backend.standin

/** One function a part (its routes file), each adding that part's routes. */
val parts: List<Routes.() -> Unit> = listOf(
    // first: the backend's locks on the client (another device's session, an unsupported version)
    Routes::clientLocks,
    Routes::p01,
    Routes::p03,
    Routes::p04,
    Routes::p06,
    Routes::p07,
    Routes::p08,
    Routes::p08Statistics,
    Routes::p09,
    Routes::p10,
    Routes::p11,
    Routes::p12,
    Routes::p13,
    // before P14's: the reporting services' reports by folder, with P14's reports where they are given
    p15Routes,
    Routes::p14,
    Routes::p17,
    Routes::p18,
    Routes::p19,
    Routes::p20,
    p16Routes,
)
