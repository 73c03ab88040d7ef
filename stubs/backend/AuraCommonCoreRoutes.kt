// Stand-in for the app's backends: the Aura common core routes: the store's 5Post parameters and its 5Post number behind GK (Keycloak's sign-in, refresh and logout are stubs/keycloak's, on the same server).
package backend.standin

import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesResponse
import ru.x5.dalnetra.aura.common.network.fivePost.api.StoreDataResponse

/** Documents: `five-post-parameters` (where the 5Post OMS is and how it is reached), `store-data`. */
fun Routes.auraCommonCore() {
    get("gk/api/five-post-parcels/parameters") { json(data.read<FivePostPropertiesResponse>("five-post-parameters")) }
    get("gk/api/store/data") { json(data.read<StoreDataResponse>("store-data")) }
}
