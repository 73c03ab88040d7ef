// Stand-in for the app's backends: the routes files of the parts, in the order they are tried.
package backend.standin

/** One function a part (its routes file), each adding that part's routes. */
val parts: List<Routes.() -> Unit> = listOf(
    // first: the backend's locks on the client (another device's session, an unsupported version)
    Routes::clientLocks,
    Routes::platformCore,
    Routes::auraCommonCore,
    Routes::auraCommonFeatures,
    Routes::legacyCore,
    Routes::mrmLogistics,
    Routes::mrmStoreTasks,
    Routes::mrmStatistics,
    Routes::unaFeatures,
    Routes::taskManagerCore,
    Routes::taskManagerUnaProcesses,
    Routes::taskManagerProcesses,
    Routes::taskManagerTasks,
    // before the reporting data routes': the reporting services' reports by folder, with the reporting data routes' reports where they are given
    reportingRoutes,
    Routes::reportingData,
    Routes::servicesPowers,
    Routes::healthFivePost,
    Routes::appFeatures,
    Routes::support,
    mgkRoutes,
)
