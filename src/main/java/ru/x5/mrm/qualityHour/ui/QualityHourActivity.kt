/*
 * Hosts a three-step Compose navigation flow: department list, then the product list of one
 * department, then the detail of one product. Each destination gets its view model, posts
 * back-press and scanner results to it as UI events, and turns the view model's route events into
 * navigation, scanner launches, gallery opening or finishing the activity. The detail screen
 * reports whether the product changed by writing a flag into the previous back-stack entry's saved
 * state before navigating up, and the product list reads and clears that flag when it composes
 * again. Display density and font scale are pinned before any resources are resolved.
 */
package ru.x5.mrm.qualityHour.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import org.koin.android.ext.android.inject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.qualityHour.departmentList.ui.DepartmentListScreen
import ru.x5.mrm.qualityHour.departmentList.ui.DepartmentListViewModel
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListRouteEvent
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIEvent
import ru.x5.mrm.qualityHour.productDetail.ui.ProductDetailScreen
import ru.x5.mrm.qualityHour.productDetail.ui.ProductDetailViewModel
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailRouteEvent
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIEvent
import ru.x5.mrm.qualityHour.productList.ui.ProductListScreen
import ru.x5.mrm.qualityHour.productList.ui.ProductListViewModel
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListRouteEvent
import ru.x5.mrm.qualityHour.productList.ui.model.ProductListUIEvent
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * Opt-in is needed because the accompanist animated navigation host and its composable builder are
 * marked experimental.
 */
@OptIn(ExperimentalAnimationApi::class)
class QualityHourActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin on first access, which happens during composition when the scan
     * contract is built or a gallery is opened.
     */
    private val router by inject<AppRouter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, so inset handling is left to
        // the composed content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    DisableClipboard(true) {
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = AppTheme.colors.background5,
                        ) {
                            // The controller is remembered across recompositions and is captured
                            // by every route listener below, so all navigation goes through this
                            // one instance.
                            val navController = rememberAnimatedNavController()
                            AnimatedNavHost(
                                navController = navController,
                                startDestination = DEPARTMENT_LIST,
                            ) {
                                composable(
                                    route = DEPARTMENT_LIST,
                                ) { navBackStackEntry ->
                                    val viewModel = viewModel<DepartmentListViewModel>(navBackStackEntry)
                                    // With enabled set to false this handler does not intercept
                                    // the system back press, so the posted event is not sent by
                                    // the system back gesture.
                                    BackHandler(false) {
                                        viewModel.postEvent(DepartmentListUIEvent.BackClick)
                                    }
                                    // The launcher must be registered during composition; the
                                    // route listener below launches it when the view model asks
                                    // for a scan.
                                    val scan =
                                        rememberLauncherForActivityResult(
                                            router.contractScan()
                                        ) {
                                            // The result is nullable and may hold several codes;
                                            // only the first is forwarded, and a null or empty
                                            // result posts nothing.
                                            it?.firstOrNull()?.let { barcode ->
                                                viewModel.postEvent(DepartmentListUIEvent.ScanResult(barcode))
                                            }
                                        }
                                    // Called on every composition of this destination, so the
                                    // lambda always closes over the current scan launcher and nav
                                    // controller.
                                    viewModel.setRouteListener { routeEvent ->
                                        when (routeEvent) {
                                            is DepartmentListRouteEvent.Back -> {
                                                // The department list is the start destination, so
                                                // its back event leaves the whole flow.
                                                finish()
                                            }

                                            is DepartmentListRouteEvent.OpenDepartment -> {
                                                // The query part is added only when a PLU is
                                                // present. Example: id 12 with PLU "3456" gives
                                                // "PRODUCT_LIST/12?product_plu=3456"; with a null
                                                // PLU it gives "PRODUCT_LIST/12" and the optional
                                                // argument arrives as null.
                                                val route = StringBuilder()
                                                route.append("$PRODUCT_LIST/${routeEvent.id}")
                                                if (routeEvent.productPlu != null) {
                                                    route.append("?product_plu=${routeEvent.productPlu}")
                                                }
                                                navController.navigate(route.toString())
                                            }

                                            is DepartmentListRouteEvent.OpenScan -> {
                                                // Same scanner setup as the product list screen:
                                                // product or price-tag formats, with manual entry of
                                                // a barcode or PLU allowed.
                                                scan.launch(
                                                    DefaultScannerActivityParameters(
                                                        false,
                                                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                                        title = getString(R.string.scan_product_or_price_tag),
                                                        isAvailableManualEnter = true,
                                                        manualEnterDescription = getString(R.string.enter_barcode_or_plu),
                                                    )
                                                )
                                            }
                                        }

                                    }
                                    DepartmentListScreen(viewModel)
                                }
                                // The department id is a path segment and the PLU an optional
                                // query parameter, matching the string built in the OpenDepartment
                                // branch.
                                composable(
                                    route = "$PRODUCT_LIST/{$DEPARTMENT_ID}?product_plu={$PRODUCT_PLU}",
                                    arguments = listOf(
                                        navArgument(DEPARTMENT_ID) {
                                            // Typed as Int, so the id placed in the route must be
                                            // an integer for the route to match this destination.
                                            type = NavType.IntType
                                        },
                                        navArgument(PRODUCT_PLU) {
                                            // Nullable so the destination can be reached without a
                                            // PLU.
                                            type = NavType.StringType
                                            nullable = true
                                        },
                                    ),
                                ) { navBackStackEntry ->
                                    val viewModel = viewModel<ProductListViewModel>()
                                    BackHandler(false) {
                                        viewModel.postEvent(ProductListUIEvent.BackClick)
                                    }

                                    val scan =
                                        rememberLauncherForActivityResult(
                                            router.contractScan()
                                        ) {
                                            // As on the department list, only the first scanned
                                            // code is forwarded, and a null or empty result is
                                            // ignored.
                                            it?.firstOrNull()?.let { barcode ->
                                                viewModel.postEvent(ProductListUIEvent.ScanResult(barcode))
                                            }
                                        }
                                    // Reads the flag from whichever entry is current; after the
                                    // detail screen pops, that is this product list entry, which
                                    // received the flag from the detail's Back branch. A missing
                                    // key reads as false.
                                    val isProductChanged =
                                        navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(
                                            PRODUCT_CHANGED
                                        ) ?: false

                                    // This runs during composition, so the stored flag is reset
                                    // once the event is posted.
                                    if (isProductChanged) {
                                        navController.currentBackStackEntry?.savedStateHandle?.set(
                                            PRODUCT_CHANGED,
                                            false
                                        )
                                        // Tells the view model that the detail it opened was
                                        // closed after a change.
                                        viewModel.postEvent(ProductListUIEvent.DetailsClosedWithChange)
                                    }
                                    viewModel.setRouteListener { routeEvent ->
                                        when (routeEvent) {
                                            is ProductListRouteEvent.Back -> {
                                                // Pops back to the department list rather than
                                                // finishing the activity.
                                                navController.navigateUp()
                                            }

                                            is ProductListRouteEvent.OpenDetail -> {
                                                // The product id becomes the single path segment of
                                                // the detail route.
                                                navController.navigate("$PRODUCT_DETAIL/${routeEvent.productId}")
                                            }

                                            is ProductListRouteEvent.Gallery -> {
                                                // The gallery is opened by the router with this
                                                // activity as the context, outside the nav graph, so
                                                // it does not add a back-stack entry here.
                                                router.openGallery(
                                                    this@QualityHourActivity,
                                                    routeEvent.photos,
                                                    routeEvent.photoIndex,
                                                )
                                            }

                                            is ProductListRouteEvent.Scan -> {
                                                // Launches the scanner registered for this
                                                // destination, so the result returns as a
                                                // ProductListUIEvent.
                                                scan.launch(
                                                    DefaultScannerActivityParameters(
                                                        false,
                                                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                                        title = getString(R.string.scan_product_or_price_tag),
                                                        isAvailableManualEnter = true,
                                                        manualEnterDescription = getString(R.string.enter_barcode_or_plu),
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // The safe call makes this nullable when the entry has no
                                    // arguments bundle; a present bundle without the key gives 0
                                    // from getInt.
                                    val departmentId = navBackStackEntry.arguments?.getInt(DEPARTMENT_ID)
                                    // Null when the route was opened without the product_plu query
                                    // parameter.
                                    val productPlu = navBackStackEntry.arguments?.getString(PRODUCT_PLU)
                                    ProductListScreen(departmentId, productPlu, viewModel)
                                }
                                // Only this destination declares transitions: entering slides in
                                // from the right edge (offset equals full width), the screen
                                // beneath slides out to the left, and popping reverses both, each
                                // over 300 ms.
                                composable(
                                    route = "$PRODUCT_DETAIL/{$PRODUCT_ID}",
                                    arguments = listOf(
                                        navArgument(PRODUCT_ID) {
                                            // Declared nullable, so the screen receives a String?
                                            // and must cope with null.
                                            type = NavType.StringType
                                            nullable = true
                                        },
                                    ),
                                    enterTransition = { slideInHorizontally(tween(300)) { it } },
                                    exitTransition = { slideOutHorizontally(tween(300)) { -it } },
                                    popEnterTransition = { slideInHorizontally(tween(300)) { -it } },
                                    popExitTransition = { slideOutHorizontally(tween(300)) { it } },
                                ) { navBackStackEntry ->
                                    val viewModel = viewModel<ProductDetailViewModel>(navBackStackEntry)

                                    // Disabled like the others, so the system back press is left
                                    // to the default handling instead of posting BackClick.
                                    BackHandler(false) {
                                        viewModel.postEvent(ProductDetailUIEvent.BackClick)
                                    }

                                    viewModel.setRouteListener { routeEvent ->
                                        when (routeEvent) {
                                            is ProductDetailRouteEvent.Back -> {
                                                // The flag must be written to the previous entry
                                                // before navigateUp; once the pop happens this entry
                                                // is gone and the product list reads the value from
                                                // its own saved state.
                                                navController.previousBackStackEntry?.savedStateHandle?.set(
                                                    PRODUCT_CHANGED,
                                                    routeEvent.isProductChanged
                                                )
                                                navController.navigateUp()
                                            }
                                        }
                                    }
                                    // Read from the entry's arguments bundle and passed as is; it
                                    // may be null.
                                    val productId = navBackStackEntry.arguments?.getString(PRODUCT_ID)
                                    ProductDetailScreen(productId, viewModel)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Pins density and font scale so system display settings do not affect the layout
    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration so the base context's own configuration object is not
        // mutated.
        val configuration = newBase?.resources?.configuration?.let { Configuration(it) }
        // Uses the device's stable density, so a user-changed display size does not rescale the
        // layout.
        configuration?.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        configuration?.fontScale = 1.0f
        // Builds a context from the adjusted copy; if newBase is null, configuration and context
        // are both null and null is passed on.
        val context = configuration?.let { newBase?.createConfigurationContext(it) }
        super.attachBaseContext(context)
    }

    /**
     * Route names and argument keys shared by the graph builder and the route strings built in the
     * listeners.
     */
    companion object {

        /**
         * Public so the key can be referenced outside the activity; it is the saved-state key
         * shared by the detail screen's Back branch and the product list's read-and-reset step.
         */
        const val PRODUCT_CHANGED = "details_close_with_change"

        /**
         * The start destination of the nav host.
         */
        private const val DEPARTMENT_LIST = "DEPARTMENT_LIST"
        private const val PRODUCT_LIST = "PRODUCT_LIST"
        private const val PRODUCT_DETAIL = "PRODUCT_DETAIL"
        /**
         * Argument key; its name must match the {department_id} placeholder in the product list
         * route.
         */
        private const val DEPARTMENT_ID = "department_id"
        /**
         * Used both as the argument name and literally in the "?product_plu=" string built for
         * OpenDepartment, so the two must stay equal.
         */
        private const val PRODUCT_PLU = "product_plu"
        /**
         * Argument key for the detail route's single path segment.
         */
        private const val PRODUCT_ID = "product_id"
    }
}

private const val KEY_DETAILS_CLOSE_WITH_CHANGE = "details_close_with_change"
private const val ARG_PRODUCT_PLU = "product_plu"
private const val ARG_PRODUCT_ID = "product_id"
private const val ARG_DEPARTMENT_ID = "department_id"
