package io.github.evvenex.internal.presentation.navigation

/**
 * The inspector's screens; a route with arguments is followed by them, each after a slash.
 */
enum class Routes(val route: String) {
    REQUESTS_LIST("requests_list"),
    REQUEST_DETAIL("request_detail"),
    EXCEPTIONS_LIST("exceptions_list"),
    EXCEPTION_DETAIL("exception_detail"),
    DATABASE_LIST("database_list"),
    TABLE_DETAILS("table_details"),
    RAW_QUERY("raw_query"),
    LIST_QUERIES("list_queries"),
    ALL_QUERIES("all_queries");

    fun withArgs(vararg args: String): String = (listOf(route) + args).joinToString("/")
}
