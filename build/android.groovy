// The Android part of the build, run by gmavenplus at generate-sources (see ../shared/BUILD-NOTES.md):
// 1. resolves the libraries named in the pom's android.dependencies / android.test.dependencies through Maven's
//    own RepositorySystem, reading Gradle module metadata where there is one (AARs, Kotlin multiplatform);
// 2. unpacks AARs, merges manifests and assets, runs aapt for the resource table and R, compiles the R classes;
// 3. links the first-commit sources that are not listed as left out (README.md, last section) into one source
//    tree that kotlinc and javac compile;
// 4. hands the jars to Maven, so every later plugin sees one class path.
import groovy.json.JsonSlurper
import groovy.xml.XmlParser
import groovy.xml.XmlUtil
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile
import javax.tools.ToolProvider
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def base = project.basedir
def target = new File(project.build.directory)
def work = new File(target, 'android')
work.mkdirs()
def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def log = { String s -> println "[android] $s" }

// ---------------------------------------------------------------- resolution
def managed = [:]
project.dependencyManagement?.dependencies?.each { managed["${it.groupId}:${it.artifactId}".toString()] = it.version }
def parseList = { String text ->
    (text ?: '').split(/\s+/).findAll { it }.collect { String c ->
        def p = c.split(':')
        def ga = "${p[0]}:${p[1]}".toString()
        [ga: ga, version: p.length > 2 ? p[2] : managed[ga]]
    }
}
def mainRoots = parseList(project.properties['android.dependencies'])
def testRoots = parseList(project.properties['android.test.dependencies'])

def fetch = { String g, String a, String cls, String ext, String v ->
    try {
        repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, cls ?: '', ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def cleanVersion = { String v ->
    if (v == null) return null
    if (v.startsWith('[') || v.startsWith('(')) {
        def parts = v.replaceAll(/[\[\]()]/, '').split(',')
        return parts[0].trim() ?: parts[-1].trim()
    }
    v
}
def newer = { String a, String b -> a == null ? b : (b == null ? a : (new ComparableVersion(a) >= new ComparableVersion(b) ? a : b)) }

// node: [ga, version] -> [deps: [[ga, version]], files: [[file, ext]]]
def nodeCache = [:]
def platformVersions = [:]
def readNode
readNode = { String ga, String v ->
    def key = "$ga:$v".toString()
    if (nodeCache.containsKey(key)) return nodeCache[key]
    def (g, a) = ga.split(':')
    def node = [deps: [], files: []]
    nodeCache[key] = node
    def moduleFile = fetch(g, a, null, 'module', v)
    if (moduleFile != null) {
        def json = new JsonSlurper().parse(moduleFile)
        def variants = (json.variants ?: []).findAll { var ->
            def at = var.attributes ?: [:]
            def usage = at['org.gradle.usage']
            def cat = at['org.gradle.category']
            (cat == null || cat == 'library') && (usage in ['java-runtime', 'kotlin-runtime']) && !at['org.gradle.docstype']
        }
        def rank = { var ->
            def p = var.attributes?.get('org.jetbrains.kotlin.platform.type')
            p == 'androidJvm' ? 0 : (p == null ? 1 : (p == 'jvm' ? 2 : 9))
        }
        variants = variants.findAll { rank(it) < 9 }.sort { rank(it) }
        // prefer the release variant of Android libraries
        def chosen = variants.find { (it.attributes?.get('com.android.build.api.attributes.BuildTypeAttr') ?: 'release') == 'release' }
        if (chosen != null) {
            if (chosen['available-at']) {
                def at = chosen['available-at']
                node.deps << ["${at.group}:${at.module}".toString(), at.version]
            } else {
                def deps = chosen.dependencies ?: []
                // a platform (BOM) dependency gives the versions of the dependencies named without one
                deps.findAll { it.attributes?.get('org.gradle.category') in ['platform', 'enforced-platform'] }.each { d ->
                    def bv = cleanVersion(d.version?.strictly ?: d.version?.requires ?: d.version?.prefers)
                    try {
                        repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact(d.group, d.module, '', 'pom', bv), repos, null))
                                .managedDependencies.each { md -> platformVersions.putIfAbsent("${md.artifact.groupId}:${md.artifact.artifactId}".toString(), md.artifact.version) }
                    } catch (Exception e) { log "cannot read platform ${d.group}:${d.module}:$bv" }
                }
                deps.findAll { !(it.attributes?.get('org.gradle.category') in ['platform', 'enforced-platform']) }.each { d ->
                    def dga = "${d.group}:${d.module}".toString()
                    def dv = cleanVersion(d.version?.strictly ?: d.version?.requires ?: d.version?.prefers) ?: platformVersions[dga]
                    if (dv) node.deps << [dga, dv]
                }
                (chosen.files ?: []).each { f ->
                    String url = f.url
                    String ext = url.substring(url.lastIndexOf('.') + 1)
                    String stem = url.substring(0, url.lastIndexOf('.'))
                    String prefix = "$a-$v"
                    String cls = stem.startsWith(prefix + '-') ? stem.substring(prefix.length() + 1) : null
                    def file = stem == prefix || cls != null ? fetch(g, a, cls, ext, v) : null
                    if (file == null) {
                        // a file named differently from the Maven convention: fetch it beside the module file
                        def local = new File(moduleFile.parentFile, url)
                        file = local.exists() ? local : null
                    }
                    if (file != null) node.files << [file, ext]
                }
            }
            return node
        }
    }
    def desc
    try {
        desc = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, '', 'pom', v), repos, null))
    } catch (Exception e) {
        log "cannot read $key: ${e.message}"
        return node
    }
    desc.dependencies.each { d ->
        def scope = d.scope ?: 'compile'
        if (!d.optional && scope in ['compile', 'runtime'] && !(d.artifact.classifier)) {
            node.deps << ["${d.artifact.groupId}:${d.artifact.artifactId}".toString(), cleanVersion(d.artifact.version)]
        }
    }
    def pomFile = fetch(g, a, null, 'pom', v)
    def packaging = 'jar'
    if (pomFile != null) {
        def m = (pomFile.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
        if (m.find()) packaging = m.group(1)
    }
    if (packaging != 'pom') {
        def ext = packaging == 'aar' ? 'aar' : 'jar'
        def file = fetch(g, a, null, ext, v) ?: fetch(g, a, null, ext == 'aar' ? 'jar' : 'aar', v)
        if (file != null) node.files << [file, file.name.endsWith('.aar') ? 'aar' : 'jar']
    }
    node
}

def selected = [:]
def pinned = { String ga -> managed.containsKey(ga) }
def walk = { List roots ->
    def seen = [] as Set
    def queue = new ArrayDeque(roots.collect { [it.ga, it.version] })
    while (!queue.isEmpty()) {
        def (ga, v) = queue.poll()
        if (pinned(ga)) v = managed[ga]
        else v = newer(selected[ga], v)
        if (selected[ga] != v) selected[ga] = v
        if (!seen.add(ga)) continue
        readNode(ga, selected[ga]).deps.each { queue << it }
    }
    seen
}
// highest version wins (dependencyManagement pins), repeated until nothing changes
while (true) {
    def before = new LinkedHashMap(selected)
    walk(mainRoots + testRoots)
    if (before == selected) break
}
def mainSet = walk(mainRoots)
def allSet = walk(mainRoots + testRoots)
def ignored = ['org.robolectric:android-all', 'org.robolectric:android-all-instrumented', 'com.google.android:android'] as Set

// ---------------------------------------------------------------- files
def aarDir = new File(work, 'aar')
def jars = []       // [ga, version, file, scope]
def aars = []       // [ga, dir]
def hasClasses = { File f ->   // classes or native libraries: anything beside META-INF
    new ZipFile(f).withCloseable { z -> z.entries().any { !it.directory && !it.name.startsWith('META-INF/') } }
}
def unzip = { File zip, File dir ->
    if (new File(dir, '.done').exists()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
    new File(dir, '.done').text = 'ok'
}
allSet.sort().each { String ga ->
    if (ga in ignored) return
    def v = selected[ga]
    def scope = ga in mainSet ? 'compile' : 'test'
    readNode(ga, v).files.each { f, ext ->
        if (ext == 'aar') {
            def dir = new File(aarDir, "${ga.replace(':', '__')}-$v")
            unzip(f, dir)
            def cj = new File(dir, 'classes.jar')
            if (cj.exists() && hasClasses(cj)) jars << [ga, v, cj, scope]
            new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << ["$ga:${it.name}".toString(), v, it, scope] }
            aars << [ga, dir, scope]
        } else if (ext == 'jar' && hasClasses(f)) {
            jars << [ga, v, f, scope]
        }
    }
}
new File(work, 'dependencies.txt').text = jars.collect { "${it[3]}\t${it[0]}:${it[1]}\t${it[2]}" }.join('\n') + '\n'
log "${jars.size()} jars, ${aars.size()} AARs resolved (list in target/android/dependencies.txt)"

// ---------------------------------------------------------------- resources
def aapt = '/usr/bin/aapt'
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'echo.music'
def applicationId = 'example.echo.music'
def knownAttrsFile = new File(work, 'framework-attrs.txt')
if (!knownAttrsFile.exists()) {
    def out = [aapt, 'dump', 'resources', frameworkApk].execute().text
    def names = (out =~ /android:attr\/([A-Za-z0-9_]+)/).collect { it[1] } as TreeSet
    knownAttrsFile.text = names.join('\n')
}
def knownAttrs = knownAttrsFile.readLines() as Set
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'

// rewrites an AAR's res/ so that aapt v1 and the API-29 framework accept it
def fixRes = { File resDir ->
    def marker = new File(resDir, '.fixed')
    if (marker.exists()) return
    resDir.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def orig = text
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/<id\s+name=/, '<item type="id" name=')
            text = text.replaceAll(/(<item type="id" name="[^"]*")\s*\/>/, '$1/>')
            // styleable attrs unknown to the framework become private attrs of the same R name
            text = text.replaceAll(/(<declare-styleable[\s\S]*?<\/declare-styleable>)/) { all, block ->
                block.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { m, n -> n in knownAttrs ? m : "<attr name=\"android_$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" }
            }
            // style items and other uses of unknown framework attrs are dropped
            text = text.replaceAll(/<item name="android:([A-Za-z0-9_]+)"[^>]*?(\/>|>[\s\S]*?<\/item>)/) { m, n, rest -> n in knownAttrs ? m : '' }
            text = text.replaceAll(/<macro[\s\S]*?<\/macro>/, '')
            text = text.replaceAll(/<(overlayable|staging-public-group|public-group)[\s\S]*?<\/\1>/, '')
        }
        text = text.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { m, n -> n in knownAttrs ? m : '' }
        if (text != orig) f.write(text, 'UTF-8')
    }
    marker.text = 'ok'
}

// 1. merged manifest
def appManifest = new File(base, 'src/main/AndroidManifest.xml')
def mergedManifest = new File(work, 'AndroidManifest.xml')
def manifestText = appManifest.exists() ? appManifest.getText('UTF-8') : """<manifest xmlns:android="$ANDROID_NS" package="$applicationId"><application/></manifest>"""
def parser = { String t -> new XmlParser(false, false).parseText(t) }
def merged = parser(manifestText)
def appNode = merged.application ? merged.application[0] : merged.appendNode('application')
def existingNames = [] as Set
merged.depthFirst().each { n -> if (n instanceof Node) { def nm = n.attributes().find { k, v -> k.toString().endsWith('name') && k.toString().startsWith('android') }?.value; if (nm) existingNames << "${n.name()}:$nm".toString() } }
def androidName = { Node n -> n.attributes().find { k, v -> k.toString() == 'android:name' }?.value }
aars.each { ga, dir, scope ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def libPkgText = mf.getText('UTF-8').replace('${applicationId}', applicationId)
    def lib = parser(libPkgText)
    def libPkg = lib.attribute('package')
    def qualify = { String n -> n?.startsWith('.') ? libPkg + n : n }
    lib.children().findAll { it instanceof Node && it.name() in ['uses-permission', 'permission', 'queries'] }.each { n ->
        def key = "${n.name()}:${androidName(n)}".toString()
        if (existingNames.add(key) || n.name() == 'queries') merged.append(n)
    }
    lib.application?.getAt(0)?.children()?.findAll { it instanceof Node }?.each { Node n ->
        if (n.attributes().containsKey('android:name')) n.attributes()['android:name'] = qualify(n.attributes()['android:name'])
        def key = "${n.name()}:${androidName(n)}".toString()
        if (existingNames.add(key)) appNode.append(n)
    }
}
def stripAttrs
stripAttrs = { Node n ->
    n.attributes().keySet().toList().each { k ->
        def ks = k.toString()
        if (ks.startsWith('tools:') || ks.startsWith('xmlns:tools')) n.attributes().remove(k)
        else if (ks.startsWith('android:') && !(ks.substring(8) in knownAttrs)) n.attributes().remove(k)
    }
    n.children().findAll { it instanceof Node }.each { stripAttrs(it) }
}
stripAttrs(merged)
merged.attributes()['package'] = applicationId
mergedManifest.text = XmlUtil.serialize(merged).replace('${applicationId}', applicationId)

// 2. assets
def assetsDir = new File(work, 'assets')
assetsDir.deleteDir(); assetsDir.mkdirs()
([new File(base, 'src/main/assets')] + aars.collect { new File(it[1], 'assets') }).each { File d ->
    if (!d.isDirectory()) return
    d.eachFileRecurse { File f ->
        if (f.isFile()) {
            def out = new File(assetsDir, d.toPath().relativize(f.toPath()).toString())
            if (!out.exists()) { out.parentFile.mkdirs(); Files.copy(f.toPath(), out.toPath()) }
        }
    }
}

// 3. aapt
def resApk = new File(work, 'resources.ap_')
def rSrc = new File(work, 'r-src')
def rClasses = new File(work, 'r-classes')
def symbolsDir = new File(work, 'symbols')
def appRes = new File(base, 'src/main/res')
def resDirs = (appRes.isDirectory() ? [appRes] : []) + aars.collect { new File(it[1], 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
resDirs.findAll { it != appRes }.each { fixRes(it) }
def stampFile = new File(work, 'aapt.stamp')
def inputsNewest = ([appManifest, new File(base, 'pom.xml')] + (appRes.isDirectory() ? appRes.listFiles().collectMany { d -> d.isDirectory() ? d.listFiles().toList() + [d] : [d] } : []))
        .findAll { it.exists() }.collect { it.lastModified() }.max() ?: 0
def stamp = "${resDirs.size()}:${inputsNewest}:${aars.size()}".toString()
if (!(stampFile.exists() && stampFile.text == stamp && resApk.exists() && rClasses.isDirectory())) {
    rSrc.deleteDir(); rSrc.mkdirs(); symbolsDir.deleteDir(); symbolsDir.mkdirs()
    def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', mergedManifest.path,
               '-I', frameworkApk, '--min-sdk-version', '24', '--target-sdk-version', '35', '-m', '-J', rSrc.path,
               '--custom-package', appPackage, '--output-text-symbols', symbolsDir.path, '-A', assetsDir.path, '-F', resApk.path]
    resDirs.each { cmd += ['-S', it.path] }
    def proc = cmd.execute()
    def errText = new StringBuffer()
    proc.consumeProcessErrorStream(errText)
    proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$errText")
    // R of each library package, with exactly its symbols and the merged ids
    def table = [:]
    new File(symbolsDir, 'R.txt').eachLine { line ->
        def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
        if (m.matches()) table["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
    }
    def writeR = { String pkg, Collection<String> keys ->
        def byType = new TreeMap<String, List<String>>()
        keys.each { k -> if (table.containsKey(k)) byType.computeIfAbsent(k.split(' ')[0]) { [] } << k }
        def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
        byType.each { type, ks ->
            sb << "  public static final class $type {\n"
            ks.unique().each { k ->
                def (jt, val) = table[k]
                def name = k.split(' ')[1]
                sb << (jt == 'int[]' ? "    public static final int[] $name = $val;\n" : "    public static int $name = $val;\n")
            }
            sb << '  }\n'
        }
        sb << '}\n'
        def out = new File(rSrc, pkg.replace('.', '/') + '/R.java')
        if (out.exists()) return
        out.parentFile.mkdirs()
        out.text = sb.toString()
    }
    aars.each { ga, dir, scope ->
        def rtxt = new File(dir, 'R.txt')
        def mf = new File(dir, 'AndroidManifest.xml')
        if (!rtxt.exists() || !mf.exists()) return
        def pkg = parser(mf.getText('UTF-8')).attribute('package')
        def keys = rtxt.readLines().collect { l -> def p = l.split(' '); p.length >= 3 ? "${p[1]} ${p[2]}".toString() : null }.findAll { it }
        writeR(pkg, keys)
    }
    rClasses.deleteDir(); rClasses.mkdirs()
    def sources = []
    rSrc.eachFileRecurse { if (it.name.endsWith('.java')) sources << it.path }
    def javac = ToolProvider.systemJavaCompiler
    if (javac == null) throw new RuntimeException('Maven must run on a JDK: no system Java compiler')
    def rc = javac.run(null, null, null, (['-nowarn', '-d', rClasses.path] + sources) as String[])
    if (rc != 0) throw new RuntimeException('compiling the R classes failed')
    stampFile.text = stamp
}

// Robolectric's view of the app: merged manifest, resource apk, assets, R's package
def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${mergedManifest.path}
android_merged_assets=${assetsDir.path}
android_resource_apk=${resApk.path}
android_custom_package=$appPackage
"""

// ---------------------------------------------------------------- sources
// README.md's last section lists the first-commit files left out of the build: "- `path`: reason"
def readme = new File(base, 'README.md')
def leftOut = [] as Set
if (readme.exists()) {
    def text = readme.getText('UTF-8')
    def idx = text.lastIndexOf('\n## Files left out')
    if (idx >= 0) (text.substring(idx) =~ /(?m)^- `([^`]+)`/).each { leftOut << it[1] }
}
def srcTree = new File(work, 'src')
srcTree.deleteDir(); srcTree.mkdirs()
def mainJava = new File(base, 'src/main/java')
def included = []
mainJava.eachFileRecurse { File f ->
    if (!f.isFile() || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    def rel = base.toPath().relativize(f.toPath()).toString()
    if (rel in leftOut) return
    included << rel
    def link = new File(srcTree, mainJava.toPath().relativize(f.toPath()).toString())
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcTree.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addTestCompileSourceRoot(stubs.path)

// how many of the first commit's source files are in the build
def firstCommitFiles = []
try {
    def root = ['git', '-C', base.path, 'rev-list', '--max-parents=0', 'HEAD'].execute().text.trim().split('\n')[-1]
    firstCommitFiles = ['git', '-C', base.path, 'ls-tree', '-r', '--name-only', root, 'src/main/java'].execute().text.readLines()
} catch (Exception e) { }
def inBuild = firstCommitFiles.count { it in included }
def countLine = "first-commit source files in the build: $inBuild of ${firstCommitFiles.size()}"
new File(work, 'count.txt').text = countLine + '\n'
log countLine

// ---------------------------------------------------------------- class path
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def artifacts = new LinkedHashSet()
def seenGa = [] as Set
def addArtifact = { String ga, String v, File f, String scope ->
    def (g, a) = ga.split(':', 2)
    def art = new MavenArtifact(g, a.replace(':', '-'), v, scope, 'jar', null, handler)
    art.file = f
    artifacts << art
    seenGa << "$g:${a.replace(':', '-')}".toString()
}
addArtifact('echo.music:r-classes', project.version, rClasses, 'compile')
jars.each { ga, v, f, scope -> addArtifact(ga, v, f, scope) }
project.artifacts.each { if (!("${it.groupId}:${it.artifactId}".toString() in seenGa)) artifacts << it }
project.resolvedArtifacts = artifacts
