// Stand-in for the app's backends: the routes of part P08 (MRM store-task screens) that helper p08b adds on the MRM backend: the store's planograms (their list).
package backend.standin

fun Routes.p08Statistics() {
    // The store's planograms (the planogram list), from `p08_planograms`.
    get("api/v1/planograms/") { json(data["p08_planograms"]) }
}
