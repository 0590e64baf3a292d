// Android support for this Maven build; gmavenplus runs it in generate-sources.
//  1. Follows the dependencies of every AAR that Maven resolved, the way Gradle would (highest
//     version wins, a POM's <packaging> decides the file type, Kotlin Multiplatform roots go to their
//     Android/JVM module) and puts each AAR's classes.jar (+ libs/*.jar) and each jar found that way
//     on Maven's compile/test classpath.
//  2. Compiles src/main/res + the AARs' res with Debian's aapt into target/android/resources.ap_.
//  3. Writes an R class for each AAR package (from its R.txt, with the ids of the merged table),
//     except packages whose R.java is committed.
//  4. Writes com/android/tools/test_config.properties, which Robolectric reads.
import groovy.json.JsonSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.versioning.VersionRange
import org.apache.maven.plugin.MojoExecutionException
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def props = project.properties
def out = new File(project.build.directory, 'android')
def key = { a -> "${a.groupId}:${a.artifactId}".toString() }
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }
def exact = { String v ->   // "[2.8.7]" -> "2.8.7"; a range -> its lower (else upper) bound
    def r = VersionRange.createFromVersionSpec(v)
    r.recommendedVersion ? v : (r.restrictions[0].lowerBound ?: r.restrictions[0].upperBound).toString()
}
def fetch = { String k, String v, String ext, String classifier = '' ->
    def (g, a) = k.split(':')
    system.resolveArtifact(session.repositorySession,
            new ArtifactRequest(new DefaultArtifact(g, a, classifier, ext, v), repos, null)).artifact.file
}
def run = { List cmd ->
    Process proc
    try {
        proc = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    } catch (IOException e) {
        throw new MojoExecutionException("cannot run ${cmd[0]} (apt-get install -y aapt android-framework-res): $e.message")
    }
    def text = proc.inputStream.text
    if (proc.waitFor() != 0) throw new MojoExecutionException("${cmd.take(2).join(' ')} failed:\n$text")
    text
}

// ---- 1. AAR dependency graph -------------------------------------------------------------------
// Maven resolved the declared AARs (their POMs are not followed: *:* exclusion) and the plain jars with
// their dependencies. AAR POMs name AARs without <type>aar</type> and pin exact version ranges that
// only Gradle's "highest wins" reconciles, so their dependencies are followed here.
def maven = project.artifacts.collectEntries { [(key(it)): it] }          // what Maven resolved wins
def mavenJar = { String k -> maven[k] && maven[k].type != 'aar' }
def roots = project.artifacts.findAll { it.type == 'aar' }.collect { key(it) }
def descriptors = [:]
def describe = { String k, String v ->
    descriptors.computeIfAbsent("$k:$v".toString()) {
        def (g, a) = k.split(':')
        def pom = fetch(k, v, 'pom').text
        if (pom.contains('published-with-gradle-metadata')) {   // Kotlin Multiplatform root?
            def module = null
            try { module = new JsonSlurper().parse(fetch(k, v, 'module')) } catch (ArtifactResolutionException e) { }
            def variant = ['androidJvm', 'jvm'].findResult { p ->
                module?.variants?.find { it.attributes?.'org.jetbrains.kotlin.platform.type' == p && it.'available-at' } }
            if (variant) {
                def at = variant.'available-at'
                return [packaging: 'pom', deps: [[k: "${at.group}:${at.module}".toString(), v: at.version, c: '']], same: []]
            }
        }
        def packaging = (pom =~ /<packaging>\s*([\w.-]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
        def d = system.readArtifactDescriptor(session.repositorySession,
                new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        [packaging: packaging,
         deps: d.dependencies.findAll { !it.optional && it.scope in ['', 'compile', 'runtime'] }
                .collect { [k: key(it.artifact), v: exact(it.artifact.version), c: it.artifact.classifier] },
         // AndroidX POMs list their library group in <dependencyManagement>: Gradle treats it as constraints
         same: d.managedDependencies.findAll { it.artifact.groupId == g }
                .collect { [k: key(it.artifact), v: exact(it.artifact.version)] }]
    }
}
def chosen = maven.collectEntries { k, a -> [(k): a.baseVersion] }
def classifiers = [:]
def raise = { String k, String v ->
    if (maven[k]) {
        if (newer(v, chosen[k])) log.debug("android.groovy: $k ${chosen[k]} from pom.xml, a dependency asks for $v")
        return false
    }
    if (chosen[k] && !newer(v, chosen[k])) return false
    chosen[k] = v
    true
}
Map<String, List<String>> graph = [:]
for (boolean changed = true; changed;) {       // until no version moves
    changed = false
    graph = [:]
    def visit
    visit = { String k ->
        if (graph.containsKey(k)) return
        graph[k] = []
        if (mavenJar(k)) return                // Maven resolved it and its dependencies
        describe(k, chosen[k]).deps.each { d ->
            changed |= raise(d.k, d.v)
            if (d.c) classifiers[d.k] = d.c
            graph[k] << d.k
            visit(d.k)
        }
    }
    roots.each { visit(it) }
    graph.keySet().findAll { !mavenJar(it) }.each { k ->
        describe(k, chosen[k]).same.each { c -> if (graph.containsKey(c.k)) changed |= raise(c.k, c.v) }
    }
}
def order = []                                 // dependents before their dependencies
def done = [] as Set
def post
post = { String k -> if (done.add(k)) { graph[k].each { post(it) }; order.add(0, k) } }
roots.reverse().each { post(it) }
def compileScope = [] as Set
def mark
mark = { String k -> if (compileScope.add(k)) graph[k].each { mark(it) } }
roots.findAll { maven[it].scope != 'test' }.each { mark(it) }

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def added = []
def aars = []                                  // unpacked AAR folders, dependents first
order.each { k ->
    if (mavenJar(k)) return
    def v = chosen[k]
    File file = maven[k]?.file
    if (!file) {
        def packaging = describe(k, v).packaging
        if (packaging == 'pom') return
        try {
            file = fetch(k, v, packaging == 'aar' ? 'aar' : 'jar', classifiers[k] ?: '')
        } catch (ArtifactResolutionException e) {
            log.warn("android.groovy: no artifact for $k:$v ($packaging), using its dependencies only")
            return
        }
    }
    def jars = [file]
    if (file.name.endsWith('.aar')) {
        def dir = new File(out, "aar/${k.replace(':', '/')}/$v")
        def unpacked = new File(dir.path + '.unpacked')
        if (!unpacked.exists()) { dir.deleteDir(); unzip(file, dir); unpacked.text = '' }
        aars << dir
        jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.toList()?.sort() ?: [])
    }
    def (g, a) = k.split(':')
    jars.findAll { it.name.endsWith('.jar') && it.file }.eachWithIndex { f, i ->
        def art = new MavenArtifact(g, a, v, k in compileScope ? 'compile' : 'test', 'jar',
                i ? f.name - '.jar' : (classifiers[k] ?: null), handler)
        art.file = f
        art.resolved = true
        added << art
    }
}
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + added)
out.mkdirs()
new File(out, 'classpath.txt').text = added.collect { "$it.scope $it.groupId:$it.artifactId:$it.version $it.file" }.join('\n') + '\n'
log.info("android.groovy: ${aars.size()} AARs, ${added.size()} jars added to the classpath (target/android/classpath.txt)")

// ---- 2. aapt ---------------------------------------------------------------------------------
// AAR res is written for aapt2. Copies are rewritten for aapt v1: <macro> expanded, <id name=x/> as
// <item type="id">, no format= on android: attrs in declare-styleable, a % <dimen> as a fraction
// item, "@id/x" as "@+id/x" (aapt v1 wants an id declared before it is used). The app's res is
// copied the same way, plus a values file declaring each id that public.xml pins.
def macros = [:]
aars.collect { new File(it, 'res') }.findAll { it.directory }.each { res ->
    res.eachFileRecurse { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
}
def expand
expand = { String t -> t.contains('@macro/') ? expand(t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }) : t }
def forAapt1 = { File src, File dst ->
    dst.deleteDir()
    dst.mkdirs()
    src.eachFileRecurse { f ->
        if (f.directory) return
        def target = new File(dst, src.toPath().relativize(f.toPath()).toString())
        target.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { target.bytes = f.bytes; return }
        def t = f.getText('UTF-8')
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                 .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                 .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                 .replaceAll(/<attr\b([^>]*)\/>/) { all, a -> a.contains('name="android:') ? "<attr${a.replaceAll(/\s+format="[^"]*"/, '')}/>" : all }
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        target.setText(expand(t), 'UTF-8')
    }
    dst
}
def appRes = forAapt1(new File(project.basedir, 'src/main/res'), new File(out, 'res'))
// Pins: each resource of src/main/res, and every R.id, keeps the id that the committed R.java gives it.
def rJava = new File(project.basedir, 'src/main/java/com/example/kpdarbuapskaita/R.java').text
def resValues = new File(appRes, 'values').listFiles()?.findAll { it.name.endsWith('.xml') }*.getText('UTF-8')?.join('') ?: ''
def resFiles = (appRes.listFiles() ?: []).collectMany { d -> (d.listFiles() ?: []).collect { "${d.name.tokenize('-')[0]}/${it.name.tokenize('.')[0]}".toString() } } as Set
def pins = []
(rJava =~ /(?s)static final class (\w+) \{(.*?)\n  \}/).each { all, type, body ->
    (body =~ /int (\w+) = (\d+);/).each { a, name, id ->
        def resName = type == 'style' ? name.replace('_', '.') : name
        if (type == 'id' || "$type/$name".toString() in resFiles || resValues.contains("<$type name=\"$resName\""))
            pins << "    <public type=\"$type\" name=\"$resName\" id=\"0x${Integer.toHexString(id as int)}\"/>\n"
    }
}
new File(appRes, 'values/zz_public.xml').text = '<resources>\n' + pins.join('') + '</resources>\n'
def valuesText = new File(appRes, 'values').listFiles()?.findAll { it.name.endsWith('.xml') }*.getText('UTF-8')?.join('') ?: ''
def pinnedIds = (valuesText =~ /<public\s+type="id"\s+name="([^"]+)"/).collect { it[1] }
        .findAll { !(valuesText =~ /<item\s+type="id"\s+name="${it}"/) && !(valuesText =~ /<item\s+name="${it}"\s+type="id"/) }
if (pinnedIds) new File(appRes, 'values/zz_public_ids.xml').text =
        '<resources>\n' + pinnedIds.collect { "    <item type=\"id\" name=\"$it\"/>\n" }.join('') + '</resources>\n'
def resDirs = [appRes] + aars.findAll { new File(it, 'res').directory }.collect { dir ->
    def copy = new File(dir, 'res-aapt1')
    def marker = new File(copy.path + '.done')
    if (!marker.exists()) { forAapt1(new File(dir, 'res'), copy); marker.text = '' }
    copy
}
// Assets: the app's, then the AARs' (ThreeTenABP's tz database is one); the first copy of a path wins.
def assets = new File(out, 'assets')
assets.deleteDir()
assets.mkdirs()
([new File(project.basedir, 'src/main/assets')] + aars.collect { new File(it, 'assets') }).findAll { it.directory }.each { src ->
    src.eachFileRecurse { f ->
        def target = new File(assets, src.toPath().relativize(f.toPath()).toString())
        if (f.file && !target.exists()) { target.parentFile.mkdirs(); target.bytes = f.bytes }
    }
}

// Debian's framework-res.apk is API 29. The public framework symbols added since (android:lStar,
// @android:color/system_*, ...) go into a small "android" package with their real ids, read from
// android-all's android.R classes, given to aapt as a second -I. (At run time Robolectric has the
// real SDK 35 framework.)
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }.file
def fwIds = [:]                                // "type/name" -> id in the API 29 framework
run(['aapt', 'dump', 'resources', props['android.framework']])
        .eachMatch(/spec resource 0x(\w+) android:(\w+\/[\w.]+)/) { all, id, n -> fwIds[n] = Long.parseLong(id, 16) }
def fwType = fwIds.collectEntries { n, id -> [(n.tokenize('/')[0]): id >> 16] }    // "color" -> 0x0106
def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
def ext = new File(out, 'framework-ext')
ext.deleteDir()
new File(ext, 'res/values').mkdirs()
new File(ext, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
def placeholder = [attr: null, color: '#00000000', dimen: '0dp', integer: '0', bool: 'false', drawable: '#00000000', string: 'x']
new File(ext, 'res/values/public.xml').text = '<resources>\n' + placeholder.collect { type, value ->
    loader.loadClass("android.R\$$type").fields.findAll { f ->
        !fwIds.containsKey("$type/${f.name}".toString()) && (f.getInt(null) >> 16) == fwType[type]   // not staged ids
    }.collect { f ->
        (type == 'attr' ? "  <attr name=\"$f.name\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                        : "  <item type=\"$type\" name=\"$f.name\">$value</item>\n") +
        "  <public type=\"$type\" name=\"$f.name\" id=\"0x${Integer.toHexString(f.getInt(null))}\"/>\n"
    }.join('')
}.join('') + '</resources>\n'
def frameworkExt = new File(out, 'framework-ext.apk')
run(['aapt', 'package', '-f', '-x', '-M', new File(ext, 'AndroidManifest.xml'), '-S', new File(ext, 'res'), '-F', frameworkExt])

def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
def apk = new File(out, 'resources.ap_')
['aapt-r', 'symbols'].each { new File(out, it).mkdirs() }
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', props['android.framework'], '-I', frameworkExt, '-F', apk, '-A', assets,
           '-J', new File(out, 'aapt-r'), '--output-text-symbols', new File(out, 'symbols')] +
        resDirs.collectMany { ['-S', it] }
new File(out, 'aapt-command.txt').text = cmd.join(' ') + '\n'
def aaptOutput = run(cmd).readLines().findAll { !(it =~ /^ResourceType W .*(entry count inconsistent|beyond type|larger than entry count)|^warning: Package not found for resource #0101/) }
if (aaptOutput) log.info("aapt:\n${aaptOutput.join('\n')}")

// ---- 3. R classes of the AARs: each AAR's R.txt names, the merged table's values ---------------
def merged = [:]                               // "type name" -> value text
new File(out, 'symbols/R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) merged["${m[0][2]} ${m[0][3]}".toString()] = m[0][4]
}
def committed = { String pkg -> project.compileSourceRoots.any { new File(it, "${pkg.replace('.', '/')}/R.java").exists() } }
def classes = new TreeMap<String, Map<String, Map<String, String>>>()   // package -> type -> name -> field
def missing = [] as Set
aars.each { dir ->
    def rtxt = new File(dir, 'R.txt')
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (!pkg || !rtxt.file || committed(pkg) || pkg == appPackage) return
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def (jt, type, name) = [m[0][1], m[0][2], m[0][3]]
        def value = merged["$type $name".toString()]
        if (value == null) { missing << "$type/$name"; return }
        classes.computeIfAbsent(pkg) { new TreeMap() }.computeIfAbsent(type) { new TreeMap() }[name] =
                "    public static $jt $name = $value;".toString()
    }
}
def genDir = new File(project.build.directory, 'generated-sources/android-r')
genDir.deleteDir()
classes.each { pkg, types ->
    def src = new File(genDir, "${pkg.replace('.', '/')}/R.java")
    src.parentFile.mkdirs()
    src.text = "package $pkg;\n\npublic final class R {\n" + types.collect { t, fields ->
        "  public static final class $t {\n${fields.values().join('\n')}\n  }\n" }.join('') + "}\n"
}
// names an AAR's R.txt took from older versions of its dependencies than the ones resolved here
if (missing) log.info("android.groovy: ${missing.size()} R.txt symbols are not in the merged table, e.g. ${missing.take(3)}")
project.addCompileSourceRoot(genDir.path)

// ---- 4. Robolectric (4.18.1 reads these three keys) -------------------------------------------
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """\
android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
