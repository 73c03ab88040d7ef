package ru.x5.dalnetra.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.standin.BackendStandIn
import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import ru.x5.dalnetra.aura.app.AuraAndroidApplication
import ru.x5.dalnetra.aura.app.di.FeatureModuleLoader
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The program's start: the backend and Keycloak stand-ins on their start data (`-Dstart.data`, by default
 * `stubs/backend/data`), then the app launched as from the launcher (`MainActivity` and `AuraAndroidApplication`, as
 * the manifest names them), on a
 * store terminal (`-Dstart.device`, by default a Zebra TC21, whose scanner hands codes to the app by broadcast).
 * The steps (`-Dstart.steps`: a file, or steps split by `;`), one a line:
 *
 * - `tap <text>`: taps the element that shows the text (an icon button: its test tag or description; a view's field: its
 *   hint), once it shows (at most 60 s);
 * - `tapat <x>,<y>`: taps the screen PNG's pixel (an icon with no text, tag or description);
 * - `type <text>`, `type <field> = <text>`: types into the focused (or first) field, or into the one showing `<field>`;
 * - `erase <field>`: erases the (view's) field that shows `<field>` (its text or hint), which keeps the focus;
 * - `done`: the keyboard's Done key on the focused field (its IME action);
 * - `scan <code>`: the scanner reads the code (EAN-13/EAN-8/UPC-A by its digits, a link as a QR code, else a DataMatrix);
 * - `pick <file>`: the user picks the file in the outside activity (a document picker) that the app last started for a result;
 * - `deny` / `allow`: the user denies / allows, in the system's dialog, the permissions that the app asks for (at most 60 s until it asks);
 * - `back`; `wait <seconds>`; `wait <text>` (until the text shows, at most 60 s); `see <x>,<y> <#rrggbb>`: until the screen
 *   PNG's pixel shows the colour (a picture with no text; at most 60 s);
 * - `download <url> <type>`: the user taps a web page's link to a file; `upload <url> <type>`: the user taps a web page's
 *   file field (files of the type) whose form posts the files picked to the url;
 * - `open <uri>`: a link opened on the device reaches the running app; `push <url>`: the user taps a push with the url;
 * - `message <json>`: FCM hands the app's messaging service a data message; `notification <title>` / `dismiss <title>`:
 *   the user taps / swipes away the notification with the title (its content / delete intent).
 *
 * After the start and after each step it writes the screen to `target/screens/<test class>/NN-<step>.png` and the texts that show
 * to stdout. A web page that the app opens is loaded from the stand-ins as a device's browser engine would, and each
 * redirect is handed to the page's client (the sign-in page redirects to the app with its code). Requests are logged
 * in `target/backend/requests.log`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(
    application = AuraAndroidApplication::class,
    shadows = [HostsDnsResolver::class, HostSqlCipher::class, HostCameraSession::class, HostImageReader::class, HostSurfaceView::class, HostTextureView::class, HostSurface::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ru.x5.dalnetra.aura.common.database.security", "ru.x5.mrm.database.security"],
    qualifiers = "w360dp-h640dp-xhdpi")
abstract class ProgramDriver {

    private val effects = MainThreadEffects()

    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    val compose = createEmptyComposeRule(effects)

    private val screens = File("target/screens/${javaClass.simpleName}")
    private val browsed = mutableMapOf<WebView, String>()
    private val http = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()

    /** The host's rule for a cleared focus (`View.sAlwaysAssignFocus`), and what it was before the program's start. */
    private val alwaysAssignFocus = View::class.java.getDeclaredField("sAlwaysAssignFocus").apply { isAccessible = true }
    private var assignedFocus: Boolean? = null

    /** The program's process ends with it: its Koin, and the feature groups loaded into it (loaded again at the next start). */
    @After
    @Suppress("UNCHECKED_CAST")
    fun endProgram() {
        assignedFocus?.let { alwaysAssignFocus.setBoolean(null, it) }
        effects.ended = true
        ShadowLooper.idleMainLooper()
        stopKoin()
        (FeatureModuleLoader::class.java.getDeclaredField("loaded").apply { isAccessible = true }.get(FeatureModuleLoader) as AtomicReference<Set<String>>).set(emptySet())
    }

    /** The start user's MRM permissions with [names] added. */
    protected fun Data.grant(vararg names: String) {
        val config = this["mrm-config"].jsonObject
        this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + names.map(::JsonPrimitive))))
    }

    /** Runs [change] on the main thread with the texts once [shows] holds for them, as a server or the device changes while the user reads them. */
    protected fun whenShown(shows: (List<String>) -> Boolean, change: (List<String>) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        main.post(object : Runnable {
            override fun run() {
                texts().let { if (shows(it)) change(it) else main.postDelayed(this, 200) }
            }
        })
    }

    private companion object {
        init {
            // the test process's own temporary directory (a device's app has its own), not the host's shared by every run
            System.setProperty("java.io.tmpdir", File("target/tmp/${ProcessHandle.current().pid()}").apply { mkdirs() }.absolutePath)
        }
    }

    /** The stand-ins while the program runs (what the app sent: [BackendStandIn.requests]). */
    protected lateinit var backend: BackendStandIn

    /**
     * Starts the program on the stand-ins (their start data as [data] changes it), from the launcher or with [intent]
     * (`null`: the launcher's), runs [steps] and gives the texts that show after the last one.
     */
    protected fun play(steps: List<String>, intent: ((Context) -> Intent)? = null, data: Data.() -> Unit = {}): List<String> =
        // the camera streams no more once the run ends (a screen left open keeps its session)
        try { start(steps, intent, data) } finally { HostCameraSession.stopStreams() }

    private fun start(steps: List<String>, intent: ((Context) -> Intent)?, data: Data.() -> Unit): List<String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the device's id, which a device has from its first start
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the manifest's providers (androidx.startup's initializers, Compose resources), which a device starts with the process
        ManifestProviders.install()
        // the device's back camera
        HostCamera.install(context)
        // Coil's disk cache (in the temporary directory that okio read when an earlier test loaded it) empty, as on a fresh device
        File(okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY.toFile(), "coil3_disk_cache").deleteRecursively()
        screens.deleteRecursively()
        screens.mkdirs()
        BackendStandIn(dataDir = File(System.getProperty("start.data", "stubs/backend/data"))).use {
            backend = it
            it.data.data()
            // as the launcher starts the app: the manifest's launcher activity (MainActivity)
            val start = intent?.invoke(context) ?: checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) { "the manifest names no launcher activity" }
            ActivityScenario.launch<Activity>(start).use {
                // the app targets SDK 35, where a focus cleared in touch mode is not handed to the first focusable view
                // again (the manifest that the host reads names no target: its views keep the rule of SDK 24)
                assignedFocus = alwaysAssignFocus.getBoolean(null)
                alwaysAssignFocus.setBoolean(null, false)
                screensShown.clear()
                screensShown += it
                settle(5)
                show(0, "start")
                steps.forEachIndexed { i, step ->
                    println("> $step")
                    run(step)
                    // a step's own second: the app's clock runs it whole, its background work a third of it (a step
                    // that waits on that work says so: wait)
                    settle(1, pause = 30)
                    show(i + 1, step)
                }
                return texts()
            }
        }
    }

    private fun run(step: String) {
        val verb = step.substringBefore(' ')
        val arg = step.substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> tap(arg)
            "tapat" -> arg.split(',').map { it.trim().toFloat() }.let { (x, y) -> touch(x, y) }
            "type" -> if (" = " in arg) type(arg.substringBefore(" = "), arg.substringAfter(" = ")) else type(null, arg)
            "scan" -> scan(arg)
            "erase" -> erase(arg)
            "done" -> done()
            "fits" -> fits()
            "pick" -> pick(arg)
            "deny" -> answer(android.content.pm.PackageManager.PERMISSION_DENIED)
            "allow" -> answer(android.content.pm.PackageManager.PERMISSION_GRANTED)
            "download" -> download(arg.substringBefore(' '), arg.substringAfter(' '))
            "upload" -> upload(arg.substringBefore(' '), arg.substringAfter(' '))
            "see" -> arg.split(' ', ',').let { (x, y, color) -> compose.waitUntil("$color shows at $x,$y", 60_000) { idle(); near(screen().getPixel(x.toInt(), y.toInt()), Color.parseColor(color)) } }
            "back" -> top().let { (it as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: it.onBackPressed() }
            // a number in quotes is a text to wait for, not seconds
            "wait" -> arg.toIntOrNull()?.let(::settle) ?: arg.removeSurrounding("\"").let { text -> compose.waitUntil("\"$text\" shows", 60_000) { idle(); texts().any { text in it } } }
            "open" -> newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            "push" -> newIntent(Intent().putExtra("DATA_EXTRAS", android.os.Bundle().apply { putString("url", arg) }))
            "message" -> message(arg)
            "notification" -> notification(arg).let { shown -> org.robolectric.Shadows.shadowOf(shown.contentIntent).savedIntent.let(::newIntent) }
            "dismiss" -> notification(arg).deleteIntent.send()
            else -> error("unknown step: $step (tap, tapat, type, erase, done, fits, scan, pick, deny, allow, download, upload, back, wait, see, open, push, message, notification, dismiss)")
        }
    }

    /** As the user taps a page's link to a file of [type]: the engine hands it to the web view's download listener. */
    private fun download(url: String, type: String) =
        checkNotNull(org.robolectric.Shadows.shadowOf(views().filterIsInstance<WebView>().last()).downloadListener) { "the web view takes no downloads" }
            .onDownloadStart(url, "", "attachment", type, 0)

    /**
     * As the user taps a page's file field (files of [type]) whose form posts the files picked to [url]: the engine asks the
     * web view's chrome client for them and, once the app gives some, posts them (multipart, each as the field `file`).
     */
    private fun upload(url: String, type: String) {
        val view = views().filterIsInstance<WebView>().last()
        val field = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(type)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(type)
        }
        checkNotNull(view.webChromeClient) { "the web view takes no files" }.onShowFileChooser(view, { files ->
            if (files.isNullOrEmpty()) return@onShowFileChooser
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (file in files) {
                val name = file.lastPathSegment.orEmpty()
                val bytes = checkNotNull(view.context.contentResolver.openInputStream(file)).use { it.readBytes() }
                form.addFormDataPart("file", name, bytes.toRequestBody((java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream").toMediaType()))
            }
            http.newCall(Request.Builder().url(url).post(form.build()).build()).execute().close()
        }, field)
    }

    /** Whether the colours [a] and [b] differ in no channel by more than a picture's compression does. */
    private fun near(a: Int, b: Int) = listOf(Color::red, Color::green, Color::blue).all { channel -> channel(a) - channel(b) in -8..8 }

    /** As the system hands an intent to the running (single-task) activity. */
    private fun newIntent(intent: Intent) =
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(top(), intent)

    /** Taps what shows [text] once it shows (at most 60 s); a node found in one frame and gone in the next is looked up again. */
    private fun tap(text: String) = compose.waitUntil("\"$text\" shows to tap", 60_000) { idle(); tapped(text) }

    /** Whether a tap reached what shows [text] (false: nothing shows it, or its node went before the tap). */
    private fun tapped(text: String): Boolean {
        // an icon button: by its test tag or description; scrolled to first where it lies below the screen's edge, and
        // clicked as its element (a button that something floats over, near an edge, still gets the click)
        (composeNode(hasText(text)) ?: composeNode(hasTestTag(text) or hasContentDescription(text)) ?: composeNode(hasText(text, substring = true)))
            ?.let { node ->
                return try {
                    runCatching { node.performScrollTo() }
                    if (hasClickAction().matches(node.fetchSemanticsNode())) node.performSemanticsAction(SemanticsActions.OnClick) else node.performClick()
                    true
                } catch (gone: AssertionError) {
                    false
                }
            }
        // a view's field: by its hint
        return (views().firstOrNull { it is TextView && it.isShown && it.text?.toString() == text }
            ?: views().firstOrNull { it.isShown && it.contentDescription?.toString() == text }
            ?: views().firstOrNull { it is EditText && it.isShown && it.hint?.toString() == text }
            ?: views().firstOrNull { it is TextView && it.isShown && it.text?.contains(text) == true })?.let { view ->
            // a row of a list (a pop-up menu's) takes the tap as the list's item click
            generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { row ->
                val list = row.parent as? android.widget.AdapterView<*>
                when {
                    row.isClickable -> row.performClick()
                    list != null -> list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                    else -> null
                }
            }
        } != null
    }

    /**
     * Whether the top window is usable on the screen (the step `fits`): each view there that shows a text or a picture or
     * takes a tap, and each element that takes a tap, has a size and its middle on the screen (or in what scrolls or is dragged up: a sheet); a view that
     * takes a tap has a word or a picture and is what a touch at its middle reaches, and no other view is drawn over the
     * middle of a text or picture. Prints each with its size and place; those that are not go to [misfits].
     */
    private fun fits() {
        idle()
        val screen = top().window.decorView.let { decor -> IntArray(2).also(decor::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + decor.width, it[1] + decor.height) } }
        val root = roots().last { it.isShown }
        val faults = mutableListOf<String>()
        println("  fits: ${top().javaClass.name}")
        fun check(what: String, place: android.graphics.Rect, scrolls: Boolean, fault: String?) {
            println("  $what ${place.width()}x${place.height()} at ${place.left},${place.top}")
            when {
                place.isEmpty -> faults += "$what is 0 px"
                !scrolls && !screen.contains(place.centerX(), place.centerY()) -> faults += "$what lies off the screen at $place"
                fault != null -> faults += "$what $fault"
            }
        }
        for (view in descendants(root).filter { it.isShown }) {
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val picture = (view as? android.widget.ImageView)?.drawable
            if (text == null && picture == null && !(view.isClickable && view !is ViewGroup) || view is RootForTest || view is WebView) continue
            val at = IntArray(2).also(view::getLocationOnScreen)
            val place = android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            val scrolls = generateSequence(view.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) || it is android.widget.AdapterView<*> || it is androidx.recyclerview.widget.RecyclerView || it.id == com.google.android.material.R.id.design_bottom_sheet }
            val name = "${view.javaClass.simpleName} ${view.id.takeIf { it ushr 24 == 0x7f }?.let(view.resources::getResourceEntryName).orEmpty()} \"${text ?: view.contentDescription ?: ""}\"".take(100)
            val (x, y) = place.centerX() to place.centerY()
            val fault = when {
                !screen.contains(x, y) -> null
                view.isClickable && (view is TextView || view is android.widget.ImageView) && text == null && picture == null && view.background == null -> "has no word or picture"
                // a dialog's outside, which its content covers
                view.width == root.width && view.height == root.height -> null
                view.isClickable -> reached(root, x, y)?.takeUnless { it === view || it.isDescendantOf(view) }?.let { "is not reached by a touch (${it.javaClass.simpleName} takes it)" }
                else -> drawnAt(root, x, y)?.takeUnless { it === view || it.isDescendantOf(view) || view.isDescendantOf(it) }?.let { "is covered by ${it.javaClass.simpleName}" }
            }
            check(name, place, scrolls, fault)
        }
        if (composing()) for (node in compose.onAllNodes(hasClickAction()).fetchSemanticsNodes(atLeastOneRootRequired = false)) {
            val at = node.positionOnScreen
            val place = android.graphics.Rect(at.x.toInt(), at.y.toInt(), at.x.toInt() + node.size.width, at.y.toInt() + node.size.height)
            val scrolls = generateSequence(node.parent) { it.parent }.any { SemanticsActions.ScrollBy in it.config }
            val name = "element \"${(semantics(node).firstOrNull() ?: node.config.getOrNull(SemanticsProperties.TestTag) ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: "")}\"".take(100)
            check(name, place, scrolls, null)
        }
        for (fault in faults) "${top().javaClass.simpleName}: $fault".let { misfits += it; println("! $it") }
    }

    /** What the steps `fits` found unusable, each with its activity. */
    protected val misfits = mutableListOf<String>()

    /** The view that a touch at [x], [y] (on the screen) reaches under [view]: the topmost that takes it. */
    private fun reached(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !under(view, x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) reached(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable || it is RootForTest || it.canScrollVertically(1) || it.canScrollVertically(-1) }
    }

    /** The topmost view under [view] that draws at [x], [y] (on the screen): a background, a text, a picture or its own drawing. */
    private fun drawnAt(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !under(view, x, y)) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) drawnAt(view.getChildAt(i), x, y)?.let { return it }
            return view.takeIf { it.background != null }
        }
        return view.takeIf { it.background != null || (it as? TextView)?.text?.isNotBlank() ?: (it as? android.widget.ImageView)?.let { image -> image.drawable != null } ?: true }
    }

    private fun under(view: View, x: Int, y: Int) = IntArray(2).also(view::getLocationOnScreen).let { x >= it[0] && y >= it[1] && x < it[0] + view.width && y < it[1] + view.height }

    private fun View.isDescendantOf(ancestor: View): Boolean = generateSequence(parent as? View) { it.parent as? View }.any { it === ancestor }

    /** A finger's tap at the screen PNG's pixel [x], [y], in the topmost window there (an icon with no text, tag or description). */
    private fun touch(x: Float, y: Float) {
        val root = roots().filter { it.isShown }.last { val at = IntArray(2).also(it::getLocationOnScreen); x >= at[0] && y >= at[1] && x < at[0] + it.width && y < at[1] + it.height }
        val at = IntArray(2).also(root::getLocationOnScreen)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(time, time, action, x - at[0], y - at[1], 0).also(root::dispatchTouchEvent).recycle()
        }
    }

    private fun type(field: String?, text: String) {
        val node = if (field == null) composeNode(hasSetTextAction())
            else composeNode(hasSetTextAction() and hasText(field)) ?: composeNode(hasSetTextAction() and hasText(field, substring = true))
        if (node != null) return node.performTextInput(text)
        val fields = views().filterIsInstance<EditText>().filter { it.isShown }
        val view = if (field == null) fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull() else fields.firstOrNull { it.hint?.toString() == field || it.text?.toString() == field }
        checkNotNull(view) { "no field ${field ?: ""}" }.apply { requestFocus(); append(text) }
    }

    /** As the user erases the (view's) field that shows [field] (its text or hint). */
    private fun erase(field: String) {
        checkNotNull(views().filterIsInstance<EditText>().firstOrNull { it.isShown && (it.hint?.toString() == field || it.text?.toString() == field) }) { "no field $field" }
            .apply { requestFocus(); text.clear() }
    }

    /** As the keyboard's Done key: the focused field's IME action. */
    private fun done() {
        composeNode(isFocused() and SemanticsMatcher.keyIsDefined(SemanticsActions.OnImeAction))?.let { return it.performImeAction() }
        checkNotNull(views().filterIsInstance<EditText>().firstOrNull { it.isShown && it.hasFocus() }) { "no focused field" }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** As the terminal's scanner service (DataWedge on a Zebra) hands a read code to the app. */
    private fun scan(code: String) {
        val label = when {
            "://" in code -> "LABEL-TYPE-QRCODE"
            !code.all(Char::isDigit) -> "LABEL-TYPE-DATAMATRIX"
            code.length == 13 -> "LABEL-TYPE-EAN13"
            code.length == 8 -> "LABEL-TYPE-EAN8"
            code.length == 12 -> "LABEL-TYPE-UPCA"
            else -> "LABEL-TYPE-CODE128"
        }
        ApplicationProvider.getApplicationContext<Context>().sendBroadcast(
            Intent("com.zebra.datacapture1.ACTION")
                .putExtra("com.symbol.datawedge.data_string", code)
                .putExtra("com.symbol.datawedge.label_type", label),
        )
    }

    /** As FCM hands a data message (a JSON object of strings) to the app's messaging service (the manifest's `MESSAGING_EVENT` one). */
    @Suppress("UNCHECKED_CAST")
    private fun message(json: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = checkNotNull(context.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0).firstOrNull()) { "the manifest names no messaging service" }
        val data = android.os.Bundle().apply { kotlinx.serialization.json.Json.parseToJsonElement(json).jsonObject.forEach { (key, value) -> putString(key, (value as JsonPrimitive).content) } }
        org.robolectric.Robolectric.buildService(Class.forName(service.serviceInfo.name) as Class<com.google.firebase.messaging.FirebaseMessagingService>).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage(data))
    }

    /** The notification with [title] once it shows (at most 60 s), taken off the shade as the user taps or swipes it. */
    private fun notification(title: String): android.app.Notification {
        val manager = checkNotNull(ApplicationProvider.getApplicationContext<Context>().getSystemService(android.app.NotificationManager::class.java))
        val shown = { org.robolectric.Shadows.shadowOf(manager).activeNotifications.firstOrNull { it.notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() == title } }
        compose.waitUntil(60_000) { idle(); shown() != null }
        return checkNotNull(shown()).also { manager.cancel(it.tag, it.id) }.notification
    }

    /** The outside activities (no component: a browser's page) that the app opened with no result asked, in order. */
    protected val opened = mutableListOf<Intent>()

    /** The outside activity (no component) that the app last started for a result, while it waits for the user. */
    private var outside: Intent? = null

    /** As the user picks [path] in the outside activity (a document picker) that the app started for a result. */
    private fun pick(path: String) {
        val asked = checkNotNull(outside) { "the app opened no picker" }
        outside = null
        org.robolectric.Shadows.shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path).absoluteFile)))
    }

    /**
     * As the user denies or allows ([result]), in the system's dialog, the permissions that the app asks for (once it asks, at most 60 s):
     * the dialog's result ends the request (the activity may ask again) and reaches its callback.
     */
    private fun answer(result: Int) {
        compose.waitUntil(60_000) { idle(); follow(); outside?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val asked = checkNotNull(outside).also { outside = null }
        val names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) org.robolectric.Shadows.shadowOf(top().application).grantPermissions(*names)
        org.robolectric.Shadows.shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    }

    /** The first node (of any window) that [matcher] finds, if any. */
    private fun composeNode(matcher: androidx.compose.ui.test.SemanticsMatcher): SemanticsNodeInteraction? =
        if (!composing()) null else compose.onAllNodes(matcher).fetchSemanticsNodes(atLeastOneRootRequired = false).indices.firstOrNull()?.let { compose.onAllNodes(matcher)[it] }

    /**
     * Runs the app for [seconds] (its clock and its background work, [pause] ms of real time each tenth of a second),
     * loading the web pages it opens.
     */
    private fun settle(seconds: Int, pause: Long = 100) {
        repeat(seconds * 10) {
            idle()
            Thread.sleep(pause)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            browse()
            follow()
        }
        idle()
    }

    /** The activities on the screen, the first launched first (a device's task: the top one shows). */
    private val screensShown = mutableListOf<ActivityScenario<Activity>>()

    /** Each activity started for a result: the request (its intent) and the activity, whose result goes to the one beneath. */
    private val requests = mutableMapOf<ActivityScenario<Activity>, Pair<Intent, Activity>>()

    /**
     * Starts the activities that the app started (Robolectric only records them) and ends the top one once it has
     * finished, as the system does: the one beneath stops (its window hidden), gets the result where it asked for one
     * (its `onActivityResult`, so its result launcher) and resumes again. An intent for another app (no component)
     * is left.
     */
    private fun follow() {
        val app = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            // the same start as Robolectric records it with its request code (-1: no result asked)
            val request = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowInstrumentation>(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation())
                .let { org.robolectric.shadows.ShadowInstrumentation::class.java.getDeclaredMethod("getNextStartedActivityForResult").apply { isAccessible = true }.invoke(it) as org.robolectric.shadows.ShadowActivity.IntentForResult }
            if (intent.component == null) { if (request.requestCode >= 0) outside = request.intent else opened += intent; continue }
            screensShown.last().apply { onActivity { it.window.decorView.visibility = View.INVISIBLE } }.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            screensShown += ActivityScenario.launch<Activity>(intent).also { scenario ->
                // (one already destroyed, finished while it started, hands back nothing here)
                if (request.requestCode >= 0) runCatching { activityOf(scenario) }.onSuccess { requests[scenario] = request.intent to it }
            }
        }
        while (screensShown.size > 1 && screensShown.last().state == androidx.lifecycle.Lifecycle.State.DESTROYED ||
            screensShown.size > 1 && finishing(screensShown.last())) {
            val done = screensShown.removeAt(screensShown.size - 1)
            val request = requests.remove(done)
            done.close()
            screensShown.last().apply {
                request?.let { (intent, finished) ->
                    onActivity { org.robolectric.Shadows.shadowOf(it).receiveResult(intent, org.robolectric.Shadows.shadowOf(finished).resultCode, org.robolectric.Shadows.shadowOf(finished).resultIntent) }
                }
                moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            }.onActivity { it.window.decorView.visibility = View.VISIBLE }
        }
    }

    private fun activityOf(scenario: ActivityScenario<Activity>): Activity {
        lateinit var activity: Activity
        scenario.onActivity { activity = it }
        return activity
    }

    private fun finishing(scenario: ActivityScenario<Activity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /** What the compositions threw while the app ran (each printed once: a frozen screen says why). */
    private val faults = mutableSetOf<String>()

    /** Whether a window holds a resumed composition (with none, each of Compose's waits would first wait for one, 0.5-2 s). */
    private fun composing() = roots().any { root ->
        descendants(root).any { it is RootForTest && it.findViewTreeLifecycleOwner()?.lifecycle?.currentState == androidx.lifecycle.Lifecycle.State.RESUMED }
    }

    private fun idle() = if (!composing()) ShadowLooper.idleMainLooper() else runCatching { compose.waitForIdle() }.getOrElse { fault ->
        val root = generateSequence(fault) { it.cause }.last()
        val line = "$fault".lines().first() + if (root !== fault) " (cause: ${"$root".lines().first()})" else ""
        if (faults.add(line)) println("! $line")
        ShadowLooper.idleMainLooper()
    }

    /**
     * Loads each web view's new page from the stand-ins, handing every redirect to its client first. A new web view
     * that is given nothing to load shows its blank page, whose end its client hears once, as on a device.
     */
    private fun browse() {
        for (view in views().filterIsInstance<WebView>()) {
            val shadow = org.robolectric.Shadows.shadowOf(view)
            var url = shadow.lastLoadedUrl ?: run {
                if (view !in browsed && shadow.lastLoadData == null && shadow.lastLoadDataWithBaseURL == null) {
                    browsed[view] = "about:blank"
                    view.webViewClient.onPageFinished(view, "about:blank")
                }
                null
            } ?: continue
            if (browsed[view] == url) continue
            browsed[view] = url
            val client = view.webViewClient
            // a page of no server (about:blank) is the engine's own: it finishes at once
            if (!url.startsWith("http")) { client.onPageFinished(view, url); continue }
            while (true) {
                val location = http.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location").takeIf { _ -> it.isRedirect } }
                if (location == null) {
                    client.onPageFinished(view, url)
                    break
                }
                url = java.net.URI(url).resolve(location).toString()
                if (client.shouldOverrideUrlLoading(view, redirect(url))) break
            }
        }
    }

    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The screen as a PNG and its texts on stdout. */
    private fun show(n: Int, step: String) {
        val bitmap = screen()
        val name = "%02d-%s.png".format(n, step.replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-').take(40))
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$n] $step -> $screens/$name")
        texts().forEach { println("  $it") }
    }

    /** What the screen shows: its windows drawn one over another. */
    private fun screen(): Bitmap {
        val content = top().window.decorView
        val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots().filter { it.isShown }) {
            val at = IntArray(2).also(root::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** The texts that show, in the order of the windows and their elements. */
    protected fun texts(): List<String> = roots().filter { it.isShown }.flatMap { root ->
        descendants(root).flatMap { view ->
            when (view) {
                is RootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
                is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotBlank() })
                else -> emptyList()
            }
        }.toList()
    }

    private fun semantics(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).filter { it.isNotBlank() } +
            node.children.flatMap(::semantics)

    protected fun top(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).lastOrNull()
            ?: error("no activity shows")

    /** The root views of the windows that show (the activity's, then its dialogs and pop-ups). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun views(): List<View> = roots().filter { it.isShown }.flatMap { descendants(it).toList() }

    private fun descendants(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(descendants(view.getChildAt(i)))
    }

    /**
     * The device, set before the application starts (it reads it once; the application is made lazily, at the start):
     * a store terminal, by default a Zebra TC21.
     */
    @Before
    fun device() {
        val (manufacturer, model) = System.getProperty("start.device", "Zebra Technologies/TC21").split('/')
        ShadowBuild.setManufacturer(manufacturer)
        ShadowBuild.setModel(model)
    }
}

/**
 * The effect dispatcher of the driver's compositions, as a device has it: an effect resumed on a worker thread (after a
 * `withContext(Dispatchers.IO)`) goes on on the main thread, one resumed on the main thread goes on at once, as under
 * the rule's own (unconfined) dispatcher. The rule takes only a [TestDispatcher] for its effects (its clock advances the
 * scheduler); a `Dispatchers.Main` in its effect context would be replaced by its own interceptor. Once the program
 * has [ended], all goes on at once: the rule's last wait for its coroutines blocks the main thread.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
private class MainThreadEffects : TestDispatcher() {
    private val main by lazy { Handler(Looper.getMainLooper()) }
    @Volatile var ended = false
    override val scheduler = TestCoroutineScheduler()
    override fun isDispatchNeeded(context: CoroutineContext) = !ended && Looper.myLooper() != Looper.getMainLooper()
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (ended) block.run() else main.post(block)
    }
}

/** The README's start: `-Dstart.steps` (a file, or steps split by `;`). */
class ProgramStart : ProgramDriver() {

    @Test
    fun start() {
        play(System.getProperty("start.steps").orEmpty().let { arg ->
            (File(arg).takeIf { it.isFile }?.readLines() ?: arg.split(';')).map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        })
    }
}
