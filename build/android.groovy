// Run by gmavenplus in the 'initialize' phase (after Maven resolved the pom's own dependencies).
// 1. resolves the libraries in android-deps.txt Gradle-style (Google's POMs can't be resolved by
//    Maven itself: AAR-only modules referenced as jar, runtime-scoped API deps, [x] hard ranges);
// 2. puts every jar and every AAR's classes.jar on Maven's compile/test class paths (so kotlinc,
//    javac and surefire see them), also AARs that Maven resolved itself (androidx.test:monitor);
// 3. merges the AARs' manifests into src/main/AndroidManifest.xml (naively), runs Debian's aapt on
//    src/main/res + all AAR res/ -> app R.java + resources apk, writes each library's R.java from
//    its R.txt, and writes Robolectric's com/android/tools/test_config.properties;
// 4. sets the property compose.plugin to the Compose compiler plugin jar (for kotlinc -Xplugin).
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def sys = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def out = new File(project.build.directory, 'android'); out.mkdirs()
def ver = { String v -> new ComparableVersion(v) }
// --- 0. the sources that compile: src/main/java less the files named in build/excluded.txt
// (paths relative to src/main/java; a path ending in / names a folder), copied to target/android/src
def srcIn = new File(project.basedir, 'src/main/java'), srcOut = new File(out, 'src')
def excluded = new File(project.basedir, 'build/excluded.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll()
srcOut.deleteDir()
srcIn.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcIn.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
    def t = new File(srcOut, rel); t.parentFile.mkdirs(); t.bytes = f.bytes
}
project.compileSourceRoots.remove(srcIn.path)
// javac compiles the .java files of target/android/src and stubs/ (kotlinc reads them as sources)
project.addCompileSourceRoot(srcOut.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def fwAttrs = (['aapt', 'dump', 'resources', frameworkRes].execute().text =~ /android:attr\/(\w+)/).collect { it[1] } as Set
def fetch = { String coords -> // g:a:ext:v -> File or null
    try { sys.resolveArtifact(rs, new ArtifactRequest(new AArtifact(coords), repos, null)).artifact.file }
    catch (Exception e) { null } }

// --- 1. Gradle-style closure: highest requested version wins; pins win over everything
def roots = [], pins = [:], aligns = []
new File(project.basedir, 'android-deps.txt').eachLine { line ->
    def w = line.replaceAll(/#.*/, '').replaceAll(/\$\{([\w.]+)\}/) { all, k -> project.properties[k] }.trim().split(/\s+/)
    if (w.length < 2) return
    def (g, a, v) = w[1].split(':') + [''] * 2
    if (w[0] == 'pin') pins["$g:$a"] = v
    else if (w[0] == 'exclude') pins["$g:$a"] = 'EXCLUDED'
    else if (w[0] == 'align') aligns << [g, a]
    else roots << [g: g, a: a, v: v, scope: w[0], excl: []]
}
// 'align GROUP[:ARTIFACT-PREFIX]' = all artifacts of that family take the family's highest version
// (Gradle gets this from the constraints in Google's .module files; POMs don't carry them)
def alignOf = { String g, String a -> aligns.find { it[0] == g && a.startsWith(it[1]) } }
def best = [:], familyMax = [:] // 'g:a' -> [g, a, v, scope]
def queue = new ArrayDeque(roots)
while (queue) {
    def d = queue.poll(), key = "$d.g:$d.a" as String, fam = alignOf(d.g, d.a)
    if (pins[key] == 'EXCLUDED') continue
    def v = pins[key] ?: [d.v, familyMax[fam]].findAll().max { ver(it) }, cur = best[key]
    boolean newer = !cur || ver(v) > ver(cur.v)
    boolean widen = cur && cur.scope == 'test' && d.scope == 'compile'
    if (!newer && !widen) continue
    def desc
    try {
        desc = sys.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AArtifact("$d.g:$d.a:pom:${newer ? v : cur.v}"), repos, null))
    } catch (Exception e) {
        if (!cur || v == d.v) throw e
        log.warn("android.groovy: $key has no version $v (family alignment), keeping $cur.v"); continue
    }
    best[key] = [g: d.g, a: d.a, v: newer ? v : cur.v, scope: widen || !cur ? d.scope : cur.scope]
    if (fam && newer && (!familyMax[fam] || ver(v) > ver(familyMax[fam]))) {
        familyMax[fam] = v
        best.values().findAll { alignOf(it.g, it.a) == fam && ver(it.v) < ver(v) }.each {
            queue << [g: it.g, a: it.a, v: v, scope: it.scope, excl: []] }
    }
    desc.dependencies.each { dep ->
        def x = dep.artifact
        if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
        if (d.excl.any { e -> e.groupId in ['*', x.groupId] && e.artifactId in ['*', x.artifactId] }) return
        def xv = (x.version =~ /[\w.\-]+/)[0] // '[1.7.6]' -> '1.7.6', '[1.0,2.0)' -> '1.0'
        queue << [g: x.groupId, a: x.artifactId, v: xv, scope: d.scope, excl: d.excl + dep.exclusions]
    }
}

// --- 2. merge with what Maven resolved from the pom (same group:artifact -> higher version wins)
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true
def merged = new LinkedHashSet()
project.artifacts.each { ma ->
    def key = "$ma.groupId:$ma.artifactId" as String, mine = best[key]
    if (mine == null && pins[key] && pins[key] != ma.baseVersion && ma.scope != 'provided')
        mine = best[key] = [g: ma.groupId, a: ma.artifactId, v: pins[key], scope: ma.scope]
    if (mine == null) { merged << ma; return }
    if (!pins[key] && ver(ma.baseVersion) > ver(mine.v)) mine.v = ma.baseVersion
    if (ma.scope in ['compile', 'provided', 'system']) mine.scope = 'compile'
}
def resDirs = [], libManifests = [], libSymbols = [:]
def jarify = { String g, String a, String v, File aar -> // AAR -> its jars (classes.jar + libs/*.jar)
    def dir = new File(out, "aar/$g-$a-$v"), jars = []
    def zip = new ZipFile(aar)
    try {
        zip.entries().findAll { !it.directory }.each { e ->
            if (!(e.name == 'classes.jar' || e.name ==~ /libs\/.*\.jar/ || e.name.startsWith('res/')
                    || e.name == 'AndroidManifest.xml' || e.name == 'R.txt')) return
            // framework-res.apk is API 29: drop res dirs for API 30+ (they use newer android: attrs)
            def api = (e.name =~ /^res\/[^\/]*-v(\d+)(-|\/)/)
            if (api && (api[0][1] as int) > 29) return
            def f = new File(dir, e.name)
            if (!f.exists() || f.lastModified() < aar.lastModified()) {
                f.parentFile.mkdirs()
                if (e.name ==~ /res\/values[^\/]*\/.*\.xml/) // aapt(1) lacks aapt2's <id name=".."/>
                    f.text = zip.getInputStream(e).getText('UTF-8')
                            .replaceAll(/<id name="([^"]*)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/<attr name="android:(\w+)"[^>]*\/>|<item name="android:(\w+)">[^<]*<\/item>/) {
                                all, a1, a2 -> (a1 ?: a2) in fwAttrs ? all : '' } // e.g. android:lStar (API 31)
                else f.withOutputStream { os -> os << zip.getInputStream(e) }
            }
            if (e.name.endsWith('.jar')) jars << f
        }
    } finally { zip.close() }
    if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    def mf = new File(dir, 'AndroidManifest.xml')
    if (mf.exists()) libManifests << mf
    if (mf.exists() && new File(dir, 'R.txt').exists()) libSymbols[new XmlSlurper().parse(mf).@package.text()] = new File(dir, 'R.txt')
    jars
}
best.values().each { m ->
    def pom = fetch("$m.g:$m.a:pom:$m.v")
    def packaging = pom ? (new XmlSlurper().parse(pom).packaging.text() ?: 'jar') : 'jar'
    if (packaging == 'pom') return
    def aar = packaging == 'aar' ? fetch("$m.g:$m.a:aar:$m.v") : null
    def files = aar ? jarify(m.g, m.a, m.v, aar) : [fetch("$m.g:$m.a:jar:$m.v") ?: fetch("$m.g:$m.a:aar:$m.v")]
    if (files == [null]) throw new IllegalStateException("cannot resolve $m.g:$m.a:$m.v (jar or aar)")
    if (files[0]?.name?.endsWith('.aar')) files = jarify(m.g, m.a, m.v, files[0])
    files.eachWithIndex { f, i ->
        def art = new MArtifact(m.g, i ? "$m.a-lib$i" : m.a, m.v, m.scope, 'jar', null, handler)
        art.file = f; merged << art
    }
}
merged.findAll { it.type == 'aar' }.each { ma -> // e.g. androidx.test:monitor brought by robolectric
    def jars = jarify(ma.groupId, ma.artifactId, ma.baseVersion, ma.file)
    ma.file = jars[0]; ma.artifactHandler = handler
}
project.setResolvedArtifacts(merged)
// warn about classes that come from two different artifacts (mis-aligned versions)
def owner = [:], dups = [:]
merged.findAll { it.file?.name?.endsWith('.jar') && it.scope != 'provided' }.each { ma ->
    new ZipFile(ma.file).withCloseable { z -> z.entries().each { e ->
        if (!e.name.endsWith('.class') || e.name.contains('META-INF') || e.name.endsWith('module-info.class')) return
        def prev = owner.put(e.name, "$ma.groupId:$ma.artifactId:$ma.baseVersion")
        if (prev && prev != owner[e.name]) dups["$prev <-> ${owner[e.name]}"] = e.name } } }
dups.each { pair, cls -> log.warn("android.groovy: duplicate classes (e.g. $cls): $pair") }
new File(out, 'classpath.txt').text = merged.collect { "$it.groupId:$it.artifactId:$it.baseVersion $it.scope" }.sort().join('\n')

// --- 3. aapt: R.java for app + library packages, and the resources apk Robolectric loads
def appManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appPackage = new XmlSlurper().parse(appManifest).@package.text()
// naive manifest merge: add the <application> children of the AARs' manifests (providers such as
// androidx.startup's InitializationProvider with its initializer meta-data, receivers, activities)
def ANDROID = 'http://schemas.android.com/apk/res/android', TOOLS = 'http://schemas.android.com/tools'
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def doc = dbf.newDocumentBuilder().parse(appManifest)
def appEl = doc.getElementsByTagName('application').item(0)
def elements = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def fqName = { el -> def n = el.getAttributeNS(ANDROID, 'name'); n.startsWith('.') ? appPackage + n : n }
def known = elements(appEl).collectEntries { [(fqName(it)): it] }
libManifests.each { lf ->
    def lib = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(lf.getText('UTF-8').replace('${applicationId}', appPackage).bytes))
    def libApp = lib.getElementsByTagName('application').item(0)
    if (libApp) elements(libApp).each { el ->
        def tgt = known[fqName(el)]
        if (tgt == null) { known[fqName(el)] = appEl.appendChild(doc.importNode(el, true)); return }
        def have = elements(tgt).collect { fqName(it) } as Set // e.g. more initializers for one provider
        elements(el).findAll { !(fqName(it) in have) }.each { tgt.appendChild(doc.importNode(it, true)) }
    }
}
doc.getElementsByTagName('*').findAll { it.getAttributeNS(TOOLS, 'node') == 'remove' }.each { it.parentNode.removeChild(it) }
def manifest = new File(out, 'AndroidManifest.xml')
javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
        new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(manifest))
def rDir = new File(out, 'r'), apk = new File(out, 'resources.ap_')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes,
           '-J', rDir.path, '-F', apk.path, '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--output-text-symbols', out.path] // out/R.txt: every symbol with its final id
def p = cmd.execute(); def err = new StringBuffer(); p.consumeProcessErrorStream(err); p.inputStream.text
if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")
// R classes of the libraries, as AGP makes them: each library's own symbols (its R.txt), final ids
def ids = [:] // 'type name' -> line of out/R.txt
new File(out, 'R.txt').eachLine { l -> def w = l.split(' ', 4); ids["${w[1]} ${w[2]}"] = w }
def extra = libSymbols.keySet() - appPackage
extra.each { pkg ->
    def byType = new TreeMap()
    libSymbols[pkg].eachLine { l -> def w = l.split(' ', 4); def f = ids["${w[1]} ${w[2]}"]
        if (f) byType.computeIfAbsent(w[1]) { [] } << "public static ${f[0]} ${f[2]} = ${f[3]};" }
    def rf = new File(rDir, pkg.replace('.', '/') + '/R.java'); rf.parentFile.mkdirs()
    rf.text = "package $pkg;\npublic final class R {\n" + byType.collect { t, fs ->
        "  public static final class $t {\n    " + fs.join('\n    ') + "\n  }" }.join('\n') + "\n}\n"
}
project.addCompileSourceRoot(rDir.path)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_merged_assets=${new File(project.basedir, 'src/main/assets').path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""

// --- 4. Compose compiler plugin for kotlinc
project.properties['compose.plugin'] =
        fetch("org.jetbrains.kotlin:kotlin-compose-compiler-plugin:jar:${project.properties['kotlin.version']}").path
log.info("android.groovy: ${best.size()} libraries, ${resDirs.size()} res dirs, ${extra.size()} R packages")
