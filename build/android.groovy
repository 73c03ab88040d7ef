// Runs inside Maven (gmavenplus-plugin:execute, phase generate-sources), after Maven has
// resolved the dependencies. It does for a plain Maven build what the Android Gradle
// plugin would do for unit tests:
//  1. every dependency of type aar: unpack classes.jar, res/, assets/, AndroidManifest.xml,
//     libs/*.jar into target/aars/<group>_<artifact>/ and put classes.jar on the compile and
//     test class paths (the resolved Artifact gets the jar as file and a handler that is
//     added to the class path, so kotlinc, javac and Surefire all see it);
//  2. merge the app manifest with the libraries' <application> entries (providers, activities,
//     meta-data; ${applicationId} substituted) -> target/android/AndroidManifest.xml;
//  3. run Debian's aapt over app res + every AAR's res (app first = highest priority),
//     against framework-res.apk: resources.ap_ + R.java for the app package; each AAR's
//     R class is written from its R.txt with the app's ids; all added as a compile source root
//     (AAR resources are first made palatable to aapt v1: see sanitizeRes);
//  4. write com/android/tools/test_config.properties into target/test-classes so
//     Robolectric finds the merged manifest, the resource apk and the R package.
// Before all that (0.) it gathers the sources that build/sources.txt lets into the build: the tree
// comes in part by part, so target/sources holds links to just those files (and stubs/ is added whole).
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def props = project.properties
String appPackage = props['android.package']
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File out = new File(target, 'android')
out.mkdirs()
String aaptExe = props['android.aapt'] ?: 'aapt'
String frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
String ANDROID_NS = 'http://schemas.android.com/apk/res/android'

// AARs carry resources written for aapt2; Debian's aapt (v1) rejects a few aapt2-only forms:
//  <id name=".."/> (v1 wants <item type="id" .../>), <macro> (inlined where @macro/.. is used),
//  <overlayable>/<staging-public-group>, and the same <attr> twice in one <declare-styleable>.
// framework attrs known to framework-res.apk (API 29): newer ones (android:lStar, ...) are unknown to aapt v1
File fwList = new File(out, 'framework-attrs.txt')
if (!fwList.exists()) {
    def dump = [aaptExe, 'dump', 'resources', frameworkRes].execute()
    def names = new TreeSet()
    dump.inputStream.eachLine { l -> def m = l =~ /android:attr\/([A-Za-z0-9_]+)/; if (m.find()) names << m.group(1) }
    dump.waitFor(); fwList.text = names.join('\n')
}
Set fwAttrs = fwList.readLines() as Set
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    def missing = [] as Set   // android:X used in styleables but unknown to framework-res: renamed to _fw_X
    def dbfS = DocumentBuilderFactory.newInstance()
    def macros = [:]
    def writer = TransformerFactory.newInstance().newTransformer()
    res.eachDir { d ->
        if (!d.name.startsWith('values')) return
        d.eachFile { f ->
            if (!f.name.endsWith('.xml')) return
            def doc = dbfS.newDocumentBuilder().parse(f)
            def root = doc.documentElement
            boolean changed = false
            def kids = []
            for (int i = 0; i < root.childNodes.length; i++) { def c = root.childNodes.item(i); if (c.nodeType == 1) kids << c }
            kids.each { c ->
                switch (c.tagName) {
                    case 'id':
                        def item = doc.createElement('item'); item.setAttribute('type', 'id'); item.setAttribute('name', c.getAttribute('name'))
                        root.replaceChild(item, c); changed = true; break
                    case 'macro':
                        macros[c.getAttribute('name')] = c.textContent.trim(); root.removeChild(c); changed = true; break
                    case 'dimen':   // <dimen>30%</dimen> is a fraction: v1 wants it spelled as an item
                        if (c.textContent.trim().endsWith('%')) {
                            def item = doc.createElement('item'); item.setAttribute('type', 'dimen'); item.setAttribute('format', 'fraction')
                            item.setAttribute('name', c.getAttribute('name')); item.textContent = c.textContent.trim()
                            root.replaceChild(item, c); changed = true
                        }
                        break
                    case 'style':   // drop <item name="android:X"> for framework attrs aapt v1 does not know
                        def items = []
                        for (int j = 0; j < c.childNodes.length; j++) { def a = c.childNodes.item(j); if (a.nodeType == 1 && a.tagName == 'item') items << a }
                        items.each { a -> def n = a.getAttribute('name'); if (n.startsWith('android:') && !(n.substring(8) in fwAttrs)) { c.removeChild(a); changed = true } }
                        break
                    case 'overlayable': case 'staging-public-group': case 'staging-public-group-final':
                        root.removeChild(c); changed = true; break
                    case 'declare-styleable':
                        def seen = [] as Set
                        def attrs = []
                        for (int j = 0; j < c.childNodes.length; j++) { def a = c.childNodes.item(j); if (a.nodeType == 1 && a.tagName == 'attr') attrs << a }
                        attrs.each { a ->
                            if (!seen.add(a.getAttribute('name'))) { c.removeChild(a); changed = true; return }
                            def an = a.getAttribute('name')
                            if (an.startsWith('android:') && !(an.substring(8) in fwAttrs)) {
                                // keep the R.styleable index (library code reads it); a local stand-in attr is never set
                                missing << an.substring(8); a.setAttribute('name', '_fw_' + an.substring(8))
                                a.removeAttribute('format'); while (a.firstChild) a.removeChild(a.firstChild); changed = true; return
                            }
                            // <attr name="android:alpha" format="float"/> re-declares a framework attr: v1 refuses
                            if (a.getAttribute('name').startsWith('android:') && (a.hasAttribute('format') || a.hasChildNodes())) {
                                a.removeAttribute('format'); while (a.firstChild) a.removeChild(a.firstChild); changed = true
                            }
                        }
                        break
                }
            }
            if (changed) writer.transform(new DOMSource(doc), new StreamResult(f))
        }
    }
    res.eachFileRecurse { f ->
        if (!f.isFile() || !f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'), t0 = t
        if (macros && t.contains('@macro/'))
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        // aapt2 accepts @id/x before the @+id/x that defines it; v1 wants the id to exist already
        if (!f.parentFile.name.startsWith('values')) {
            t = t.replace('"@id/', '"@+id/')
            t = t.replaceAll(/\sandroid:([A-Za-z_0-9]+)="[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
        }
        if (t != t0) f.write(t, 'UTF-8')
    }
    new File(res.parentFile, '.fwmissing').text = missing.join('\n')
}

// ---- 0. the sources that are in the build --------------------------------------------------
// build/sources.txt: "+ path" lets a folder or file of src/main/java in, "- path" leaves it out;
// the longest matching path wins (a folder that a later part owns can be left out of one let in).
def rules = [:]
new File(base, 'build/sources.txt').eachLine { l ->
    l = l.trim(); if (!l || l.startsWith('#')) return
    rules[l.substring(1).trim().replaceAll('/+$', '')] = l.startsWith('+')
}
File javaRoot = new File(base, 'src/main/java')
File farm = new File(project.build.sourceDirectory)
farm.deleteDir(); farm.mkdirs()
def treeRPackages = [] as Set
int linked = 0
java.nio.file.Files.walk(javaRoot.toPath()).withCloseable { st -> st.filter { java.nio.file.Files.isRegularFile(it) }.forEach { f ->
    String rel = javaRoot.toPath().relativize(f).toString().replace('\\', '/')
    if (!(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    String best = null
    rules.keySet().each { k -> if ((rel == k || rel.startsWith(k + '/')) && (best == null || k.length() > best.length())) best = k }
    if (best == null || !rules[best]) return
    def link = new File(farm, rel).toPath()
    java.nio.file.Files.createDirectories(link.parent)
    java.nio.file.Files.createSymbolicLink(link, f.toAbsolutePath())
    if (rel.endsWith('/R.java')) treeRPackages << rel.substring(0, rel.length() - 7).replace('/', '.')
    linked++
} }
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android.groovy: ${linked} source files in the build")

// ---- 1. AARs -> class path -------------------------------------------------------------
def cpHandler = new DefaultArtifactHandler('aar')
cpHandler.extension = 'jar'; cpHandler.language = 'java'; cpHandler.addedToClasspath = true
def libs = []   // [artifact, dir, package]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    if (aar == null || !aar.name.endsWith('.aar')) return   // already converted (re-run in same session)
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                def n = e.name
                if (e.isDirectory()) return
                if (!(n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                      n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                File f = new File(dir, n); f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
            }
        }
        sanitizeRes(new File(dir, 'res'))
        stamp.text = aar.path
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // resource-only AAR: give it an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = cpHandler
    File libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory() && libsDir.listFiles().any { it.name.endsWith('.jar') })
        log.warn("AAR ${a} has libs/*.jar that are NOT on the class path: ${libsDir}")
    def mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.exists() ? DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mf).documentElement.getAttribute('package') : null
    libs << [a, dir, pkg]
}
log.info("android.groovy: ${libs.size()} AARs on the class path")

// ---- 2. manifest merge (naive: app wins, libraries add what the app lacks) ----------
def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def appDoc = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def appRoot = appDoc.documentElement
if (!appRoot.getAttribute('package')) appRoot.setAttribute('package', appPackage)
def appApp = appRoot.getElementsByTagName('application').item(0)
if (appApp == null) { appApp = appDoc.createElement('application'); appRoot.appendChild(appApp) }
def nameOf = { el, pkg -> def n = el.getAttributeNS(ANDROID_NS, 'name'); (n.startsWith('.') && pkg) ? pkg + n : n }
def existing = [:]
for (int i = 0; i < appApp.childNodes.length; i++) { def c = appApp.childNodes.item(i); if (c.nodeType == 1) existing[c.tagName + '|' + nameOf(c, appPackage)] = c }
def subst = { el, pkg ->
    def walk; walk = { e ->
        def attrs = e.attributes
        for (int i = 0; i < attrs.length; i++) {
            def at = attrs.item(i)
            def v = at.value.replace('${applicationId}', appPackage)
            if (at.namespaceURI == ANDROID_NS && at.localName == 'name' && v.startsWith('.') && pkg) v = pkg + v
            at.value = v
        }
        for (int i = 0; i < e.childNodes.length; i++) { def c = e.childNodes.item(i); if (c.nodeType == 1) walk(c) }
    }
    walk(el)
}
def mergeTags = ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library', 'property'] as Set
libs.each { a, dir, pkg ->
    def mf = new File(dir, 'AndroidManifest.xml'); if (!mf.exists()) return
    def lib = dbf.newDocumentBuilder().parse(mf)
    def la = lib.getElementsByTagName('application').item(0); if (la == null) return
    for (int i = 0; i < la.childNodes.length; i++) {
        def c = la.childNodes.item(i)
        if (c.nodeType != 1 || !(c.tagName in mergeTags)) continue
        if (c.getAttributeNS('http://schemas.android.com/tools', 'node') == 'remove') continue
        def imp = appDoc.importNode(c, true); subst(imp, pkg)
        def key = imp.tagName + '|' + imp.getAttributeNS(ANDROID_NS, 'name')
        def have = existing[key]
        if (have == null) { appApp.appendChild(imp); existing[key] = imp }
        else {  // same component declared twice (e.g. androidx.startup InitializationProvider): merge children
            def names = [] as Set
            for (int j = 0; j < have.childNodes.length; j++) { def h = have.childNodes.item(j); if (h.nodeType == 1) names << h.tagName + '|' + h.getAttributeNS(ANDROID_NS, 'name') }
            for (int j = 0; j < imp.childNodes.length; j++) {
                def h = imp.childNodes.item(j)
                if (h.nodeType == 1 && !(h.tagName + '|' + h.getAttributeNS(ANDROID_NS, 'name') in names)) have.appendChild(h.cloneNode(true))
            }
        }
    }
}
// drop tools:* attributes (aapt does not need them) - keep the document simple
def stripTools; stripTools = { e ->
    def attrs = e.attributes
    for (int i = attrs.length - 1; i >= 0; i--) { def at = attrs.item(i); if (at.namespaceURI == 'http://schemas.android.com/tools') e.removeAttributeNode(at) }
    for (int i = 0; i < e.childNodes.length; i++) { def c = e.childNodes.item(i); if (c.nodeType == 1) stripTools(c) }
}
stripTools(appRoot)
File mergedManifest = new File(out, 'AndroidManifest.xml')
def tf = TransformerFactory.newInstance().newTransformer(); tf.setOutputProperty(OutputKeys.INDENT, 'yes')
tf.transform(new DOMSource(appDoc), new StreamResult(mergedManifest))

// ---- 3. aapt ------------------------------------------------------------------------------
File gen = new File(target, 'generated-sources/aapt'); gen.deleteDir(); gen.mkdirs()
File apk = new File(out, 'resources.ap_')
File assets = new File(out, 'assets'); assets.deleteDir(); assets.mkdirs()
// assets: app's own first, then libraries (first one wins)
([new File(base, 'src/main/assets')] + libs.collect { new File(it[1], 'assets') }).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse { f -> if (f.isFile()) { File t = new File(assets, src.toPath().relativize(f.toPath()).toString()); if (!t.exists()) { t.parentFile.mkdirs(); t.bytes = f.bytes } } }
}
// res dirs that aapt v1 (Android 10, API 29 framework) cannot take: drop qualifiers above v29
int maxV = (props['android.aaptMaxSdk'] ?: '29') as int
def resDirs = [new File(base, 'src/main/res')] + libs.collect { new File(it[1], 'res') }
resDirs = resDirs.findAll { it.isDirectory() }
resDirs.each { r -> r.eachDir { d -> def m = d.name =~ /-v(\d+)$/; if (m.find() && (m.group(1) as int) > maxV) { d.deleteDir(); log.debug("dropped ${d}") } } }
def fwMissing = new TreeSet()
libs.each { File m = new File(it[1], '.fwmissing'); if (m.exists()) fwMissing.addAll(m.readLines().findAll { it }) }
if (fwMissing) {
    File compat = new File(out, 'res-compat/values'); compat.mkdirs()
    new File(compat, 'fw_compat_attrs.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        fwMissing.collect { "    <attr name=\"_fw_${it}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" }.join('\n') + '\n</resources>\n'
    resDirs << compat.parentFile
}
def extra = libs.collect { it[2] }.findAll { it && it != appPackage }.unique()
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', mergedManifest.path, '-I', frameworkRes, '-J', gen.path, '-F', apk.path,
           '--min-sdk-version', props['android.minSdk'] ?: '21', '--target-sdk-version', props['android.targetSdk'] ?: '35',
           '--custom-package', appPackage]
// R classes: aapt writes R.java for the app package only, plus R.txt (all symbols with their ids);
// each AAR's R class is then written from its own R.txt names with the ids from the app's R.txt,
// as the Android Gradle plugin does (--extra-packages would write every symbol into every package:
// 83 x 2 MB of R.java for this probe, which took javac a minute).
File symbols = new File(out, 'symbols'); symbols.deleteDir(); symbols.mkdirs()
cmd += ['--output-text-symbols', symbols.path]
if (assets.list().length > 0) cmd += ['-A', assets.path]
resDirs.each { cmd += ['-S', it.path] }
new File(out, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def p = cmd.execute()
def so = new StringBuffer(), se = new StringBuffer()
p.consumeProcessOutput(so, se); p.waitFor()
if (p.exitValue() != 0) { log.error(so.toString() + se.toString()); throw new RuntimeException("aapt failed (${p.exitValue()}); command in ${out}/aapt-command.txt") }
if (se.length() > 0) log.debug(se.toString())
// app symbols: "int attr foo 0x7f010001" / "int[] styleable Foo { 0x.., 0x.. }" / "int styleable Foo_bar 3"
def appSyms = [:]   // "type name" -> [javaType, value]
new File(symbols, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) appSyms[m.group(2) + ' ' + m.group(3)] = [m.group(1), m.group(4)]
}
// R.styleable.X_android_lStar etc. (framework attrs unknown to aapt v1): the stand-in _fw_ index
appSyms.keySet().findAll { it.contains('__fw_') }.toList().each { k -> appSyms[k.replace('__fw_', '_android_')] = appSyms[k] }
File appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
if (fwMissing) appR.text = appR.text.replaceAll(/(?m)^(\s*public static final int )(\w+)__fw_(\w+)(\s*=\s*\d+;)$/) { all, pre, st, at, rest -> all + '\n' + pre + st + '_android_' + at + rest }
int missingSyms = 0
libs.each { a, dir, pkg ->
    if (!pkg || pkg == appPackage) return
    File rtxt = new File(dir, 'R.txt')
    def names = []   // [type, name]
    if (rtxt.exists()) rtxt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m.find()) names << [m.group(1), m.group(2)] }
    else if (new File(dir, 'res').isDirectory()) names = appSyms.keySet().collect { it.split(' ') as List }
    if (!names) return
    def byType = new TreeMap()
    names.unique().each { t, n ->
        def v = appSyms[t + ' ' + n]
        if (v == null) { missingSyms++; v = t == 'styleable' && !n.contains('_') ? ['int[]', '{ }'] : ['int', '0'] }
        byType.computeIfAbsent(t) { [] } << "        public static final ${v[0]} ${n} = ${v[1]};"
    }
    File rf = new File(gen, pkg.replace('.', '/') + '/R.java'); rf.parentFile.mkdirs()
    rf.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { t, lines ->
        "    public static final class ${t} {\n" + lines.join('\n') + "\n    }\n" }.join('') + "}\n"
}
// R classes that the tree holds (with their fixed ids) win over aapt's
treeRPackages.each { new File(gen, it.replace('.', '/') + '/R.java').delete() }
if (missingSyms) log.info("android.groovy: ${missingSyms} library R symbols had no resource (set to 0)")
project.addCompileSourceRoot(gen.path)

// ---- 4. Robolectric test config -----------------------------------------------------
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${mergedManifest.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
log.info("android.groovy: aapt ok, ${extra.size() + 1} R classes, ${resDirs.size()} res dirs -> ${apk}")
