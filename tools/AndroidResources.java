/*
 * Turns the AARs and app resources of a Maven Android build into what aapt v1, javac and
 * Robolectric need, with main calling every other method in a fixed order. main unpacks the
 * archives, rewrites every res tree into work copies, and may pin app ids from a committed R.java.
 * It then builds a framework stub, but only when the rewritten res names framework resources
 * missing from API 29, runs one aapt package, and derives per-library R classes from aapt's R.txt.
 * The order is load-bearing: the stub scan and the pinning read the rewritten copies,
 * writeLibraryR needs aapt's R.txt, and the id check needs aapt's generated app R.java. The list
 * of class files put into target/classes is written to aar-extracted-classes.txt, so the next run
 * can delete exactly those. Any failure ends the JVM through die with exit status 1.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by maven-antrun (<java sourcefile=...>) in generate-sources. Needs only the JDK and
 * Debian's aapt v1 + android-framework-res (API 29).
 *
 *  1. every AAR in target/aar-files (put there by maven-dependency-plugin:copy-dependencies):
 *     classes.jar + libs/*.jar -> target/classes, res/assets/manifest -> target/aar/NAME/
 *  2. rewrites library (and app) res into target/aapt/res/NAME so aapt v1 accepts aapt2-era input:
 *     <id> -> <item type="id">, <macro> expanded + dropped, duplicate/format-redefined attrs in
 *     <declare-styleable> cleaned, "30%" dimens -> format="fraction", "@id/" -> "@+id/" outside values.
 *  3. builds a tiny extra "android" package (framework-stub.apk, same package id 0x01) holding the
 *     framework resources newer than API 29 that the libraries reference (android:attr/lStar,
 *     @android:color/system_*), with their real ids read from android-all's android.R classes.
 *  4. if the app commits its own R.java, pins its ids with a generated values/public.xml, and checks
 *     afterwards that aapt assigned exactly those ids.
 *  5. aapt package: resources.ap_ (arsc + compiled xml + assets) + the full symbol table R.txt; each AAR
 *     gets R.java with the symbols of its own R.txt and this build's ids, compiled into target/classes
 *     (the app package's R.java is only used for the check in 4 when the app commits its own).
 *  6. writes com/android/tools/test_config.properties for Robolectric.
 *
 * usage: java AndroidResources.java BASEDIR TARGETDIR ANDROID_ALL_JAR
 */
public class AndroidResources {
    /**
     * Either path can be overridden through the environment; the defaults are the Debian package
     * locations that main checks before doing any work.
     */
    static final String FRAMEWORK = env("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
    static final String AAPT = env("AAPT", "aapt");

    /**
     * An empty variable counts as unset, so for example AAPT="" still runs "aapt" from PATH.
     */
    static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isEmpty() ? d : v; }

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Both are made absolute so that safeResolve's startsWith check and the relativize calls
        // compare paths of the same form.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        Path androidAll = Paths.get(args[2]);
        // die calls System.exit, so nothing after a failed check runs.
        if (!Files.isRegularFile(androidAll)) die("android-all jar not found: " + androidAll);
        Path classes = target.resolve("classes"), aarDir = target.resolve("aar"), work = target.resolve("aapt");
        Path gen = target.resolve("generated-sources/aapt");
        Path testRes = target.resolve("generated-test-resources/aapt/com/android/tools");
        if (!Files.isRegularFile(Paths.get(FRAMEWORK)))
            die("missing " + FRAMEWORK + ": run `apt-get install -y aapt android-framework-res`");
        // target/classes is not wiped here, because it also holds other build output; only the
        // files recorded by the previous run are removed from it below.
        deleteTree(aarDir); deleteTree(work); deleteTree(gen);
        Files.createDirectories(classes); Files.createDirectories(gen); Files.createDirectories(testRes);

        // 1. unpack AARs
        List<Path> aars;
        Path aarFiles = target.resolve("aar-files");
        // A missing aar-files directory yields no AARs rather than an error; sorting makes the
        // unpack order, and with it the later -S and -A order, the same on every run.
        try (Stream<Path> s = Files.exists(aarFiles) ? Files.list(aarFiles) : Stream.empty()) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // classes extracted by the previous run are removed first, so a version bump without `mvn clean`
        // leaves no stale AAR classes behind in target/classes
        Path extractedList = target.resolve("aar-extracted-classes.txt");
        if (Files.exists(extractedList))
            for (String rel : Files.readAllLines(extractedList)) Files.deleteIfExists(classes.resolve(rel));
        List<String> extracted = new ArrayList<>();
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars) {
            // Only a trailing ".aar" is cut, so "core-1.9.0.aar" unpacks into
            // target/aar/core-1.9.0.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = aarDir.resolve(name);
            unpackAar(aar, out, classes, extracted);
            libs.add(out);
        }
        // The list is written straight after unpacking, before aapt can fail, so a failed run
        // still leaves a record of the classes it extracted. It is rewritten at the end with the R
        // classes added.
        Files.write(extractedList, extracted);
        // copy-dependencies never prunes its output dir: drop the copies so the next build sees only current AARs
        for (Path aar : aars) Files.delete(aar);

        // 2. preprocess res
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        // May be null when the manifest is missing or has no package attribute; the id pinning,
        // the id check and the Robolectric custom package are then skipped.
        String appPkg = manifestPackage(appManifest);
        List<Path> resIn = new ArrayList<>(), resOut = new ArrayList<>();
        List<String> pkgs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first in resIn and resOut, so its -S directory is passed to aapt
        // first; aapt v1 gives the leftmost -S directory precedence when a resource is defined
        // twice.
        if (Files.isDirectory(appRes)) { resIn.add(appRes); resOut.add(work.resolve("res/_app")); }
        for (Path lib : libs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A res directory with no regular files anywhere gets no work copy and no -S argument.
            if (Files.isDirectory(lib.resolve("res")) && !isEmptyTree(lib.resolve("res"))) {
                resIn.add(lib.resolve("res")); resOut.add(work.resolve("res/" + lib.getFileName()));
                // pkgs only feeds the "with res" count in the summary line. It excludes the app's
                // own package and holds each package once even when several AARs share it.
                if (pkg != null && !pkg.equals(appPkg) && !pkgs.contains(pkg)) pkgs.add(pkg);
            }
        }
        // Macros from every res tree are gathered before any file is rewritten, because a file may
        // use a macro defined in another library. A name defined twice keeps the definition of the
        // tree read last.
        Map<String, String> macros = new HashMap<>();
        for (Path r : resIn) collectMacros(r, macros);
        for (int i = 0; i < resIn.size(); i++) rewriteRes(resIn.get(i), resOut.get(i), macros);

        // 4. committed app R.java -> public.xml (ids pinned)
        Path committedR = appPkg == null ? null : base.resolve("src/main/java/" + appPkg.replace('.', '/') + "/R.java");
        Map<String, Integer> pinned = new LinkedHashMap<>();
        // Pinning needs both a committed R.java under src/main/java and an app res directory to
        // write public_from_committed_R.xml into.
        if (committedR != null && Files.exists(committedR) && Files.isDirectory(appRes)) {
            // Keys have the form "type/field", for example "string/app_name" or "style/Theme_App",
            // in the order they appear in the file.
            pinned = parseR(Files.readString(committedR));
            // Reads the rewritten copy under res/_app, so rewriteRes must already have run.
            Map<String, String> realNames = appResourceNames(work.resolve("res/_app"));
            // only resources the app's res defines can be pinned (R.java names more than src/main/res defines)
            Set<String> defined = appDefinedResources(work.resolve("res/_app"));
            // id entries are kept even though appDefinedResources does not see them: ids usually
            // come from @+id in layouts, and the loop below declares each pinned id itself.
            pinned.keySet().removeIf(k -> !k.startsWith("id/") && !defined.contains(k));
            Path pub = work.resolve("res/_app/values/public_from_committed_R.xml");
            Files.createDirectories(pub.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (Map.Entry<String, Integer> e : pinned.entrySet()) {
                // The limit 2 splits only at the first slash, so "style/Theme_App" gives ["style",
                // "Theme_App"].
                String[] tn = e.getKey().split("/", 2);
                String name = realNames.getOrDefault(tn[0] + "/" + tn[1], tn[1]);  // R field Theme_App_Delivery_Mvvm -> style Theme.App_Delivery_Mvvm
                // aapt v1 checks <public> before it has seen the @+id/ of layouts: declare pinned ids explicitly
                if (tn[0].equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
                // %08x pads the id to eight hex digits, so an int such as 0x7f050000 is written
                // exactly as aapt expects in a <public> id.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], name, e.getValue()));
            }
            Files.writeString(pub, sb.append("</resources>\n").toString());
        }

        // 3. framework stub for resources newer than API 29
        List<String> include = new ArrayList<>(List.of("-I", FRAMEWORK));
        // Scans resOut, the rewritten copies, so framework references hidden inside expanded
        // macros are found too.
        Path stub = buildFrameworkStub(resOut, work, androidAll);
        if (stub != null) { include.add("-I"); include.add(stub.toString()); }

        // 5. aapt package
        Path apk = work.resolve("resources.ap_");
        // -m places R.java under package directories inside -J. --non-constant-id makes aapt emit
        // R fields without final, so their values are not compile-time constants.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "--no-crunch", "--no-version-vectors", "-M", appManifest.toString()));
        cmd.addAll(include);
        // The -S order follows resOut: the app first, then the libraries in sorted AAR order.
        for (Path r : resOut) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // App assets come before library assets in the -A list, in the same order as the res
        // directories.
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.resolve("assets").toString()); }
        // only the app's R.java + the full symbol table (R.txt); library R classes are derived from it below.
        // (--extra-packages would also work, but makes aapt write ~2.5 MB of R.java per library: 9 s vs 1.5 s)
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        // The full command is also saved to aapt-command.txt so it can be rerun by hand.
        run(cmd, work.resolve("aapt-command.txt"));
        // --output-text-symbols makes aapt write R.txt into the work directory, and this call
        // reads it from there; it must come after run.
        writeLibraryR(work.resolve("R.txt"), libs, appPkg, gen);

        // compile the library R classes straight into target/classes (before kapt/kotlinc run)
        boolean appCommitsR = committedR != null && Files.exists(committedR);
        // The app's generated R.java is skipped only when the app commits its own. The R class
        // files written are added to the extracted list, so the next run deletes them as well.
        for (String rel : compileR(gen, appCommitsR ? appPkg : null, classes)) extracted.add(rel);
        Files.write(extractedList, extracted);

        // verify pinned ids, then drop the generated app R (the committed one is compiled instead)
        Path genR = appPkg == null ? null : gen.resolve(appPkg.replace('.', '/') + "/R.java");
        // appCommitsR implies appPkg is non-null, so genR is never null inside this branch.
        if (appCommitsR && Files.exists(genR)) {
            Map<String, Integer> got = parseR(Files.readString(genR));
            List<String> bad = new ArrayList<>();
            for (Map.Entry<String, Integer> e : pinned.entrySet())
                if (!e.getValue().equals(got.get(e.getKey()))) bad.add(e.getKey() + " committed=0x" + Integer.toHexString(e.getValue()) + " aapt=" + (got.get(e.getKey()) == null ? "missing" : "0x" + Integer.toHexString(got.get(e.getKey()))));
            // At most the first 20 mismatches are printed, but any mismatch at all fails the
            // build.
            if (!bad.isEmpty()) die("aapt did not honour committed R ids:\n  " + String.join("\n  ", bad.subList(0, Math.min(20, bad.size()))));
            // Moving the file out of gen means no second R class for the app package is left in
            // the generated sources; it is kept in the work directory for inspection.
            Files.move(genR, work.resolve("R.java.generated-for-app"), StandardCopyOption.REPLACE_EXISTING);
        }

        // 6. Robolectric build-system integration
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", appManifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        if (appPkg != null) p.setProperty("android_custom_package", appPkg);
        // Properties.store escapes the values, so paths containing ':' or '\' stay readable by a
        // Properties loader.
        try (Writer w = Files.newBufferedWriter(testRes.resolve("test_config.properties"))) { p.store(w, "generated by tools/AndroidResources.java"); }
        System.out.printf("[android-resources] %d AARs (%d with res), framework stub=%s, %d committed R ids pinned, %.1fs%n",
                aars.size(), pkgs.size(), stub != null, pinned.size(), (System.currentTimeMillis() - t0) / 1000.0);
    }

    // ---------------------------------------------------------------- AARs
    static void unpackAar(Path aar, Path out, Path classes, List<String> extracted) throws IOException {
        // Other entries of the AAR, such as proguard rules or native libraries, are ignored.
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // Every nested jar is expanded straight into target/classes, so a later jar
                    // overwrites an earlier jar's class with the same path.
                    try (InputStream in = z.getInputStream(e)) { unpackJar(in, classes, extracted); }
                } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/")) {
                    // Kept resources are copied under target/aar/NAME with their paths inside the
                    // AAR, for example res/values/values.xml.
                    Path dst = safeResolve(out, n);
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unpackJar(InputStream jar, Path dest, List<String> extracted) throws IOException {
        // The ZipInputStream wraps the caller's entry stream, which the caller's
        // try-with-resources closes.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and module descriptors are skipped so that no single jar's copy of
            // them lands in the shared target/classes.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path dst = safeResolve(dest, n);
            Files.createDirectories(dst.getParent());
            // Files.copy reads only up to the end of the current entry, so the loop can go on to
            // the next entry.
            Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
            // The entry name recorded here is also the path relative to target/classes that main
            // deletes on the next run.
            extracted.add(n);
        }
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        // normalize collapses ".." segments, so an entry such as "res/../../x" resolves outside
        // dir and is rejected.
        Path p = dir.resolve(entry).normalize();
        if (!p.startsWith(dir)) throw new IOException("bad zip entry " + entry);
        return p;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // DOTALL and the lazy [^>]*? let the package attribute sit on any line of the <manifest>
        // start tag without the match running past its closing '>'.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- res rewriting for aapt v1
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Only files under values* directories are parsed, and a cheap text check skips files with no
     * <macro> at all.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws Exception {
        for (Path f : valuesFiles(res)) {
            String text = Files.readString(f);
            if (!text.contains("<macro")) continue;
            Document d = parse(f);
            NodeList l = d.getDocumentElement().getElementsByTagName("macro");
            for (int i = 0; i < l.getLength(); i++) {
                Element e = (Element) l.item(i);
                // The macro body is stored trimmed and unexpanded; nested references are resolved
                // later by expandMacros.
                macros.put(e.getAttribute("name"), e.getTextContent().trim());
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        // Each pass replaces one level of references. With a -> "@macro/b" and b -> "@string/x",
        // "@macro/a" becomes "@macro/b" after pass one and "@string/x" after pass two. An unknown
        // name is left in place, so the text then keeps its "@macro/" and the loop stops only
        // after ten passes.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement keeps '$' and '\' in macro values from being read as group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Matches by the name of the immediate parent directory, so
            // values-night-v31/colors.xml counts and a values.xml in any other directory does not.
            return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
    }

    static void rewriteRes(Path in, Path out, Map<String, String> macros) throws Exception {
        List<Path> files;
        // The file list is collected first so the walk stream is closed before any output is
        // written.
        try (Stream<Path> s = Files.walk(in)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // The output keeps the same relative layout, such as layout-land/main.xml, under the
            // work copy.
            Path dst = out.resolve(in.relativize(f).toString());
            Files.createDirectories(dst.getParent());
            String dir = f.getParent().getFileName().toString();
            // Images and other binary files are copied as they are, without macro expansion.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            if (dir.startsWith("values")) {
                Document d = parse(f);
                // fixValues edits the parsed DOM, and macros are expanded afterwards on the
                // serialized text, so references inside attributes and bodies are both replaced.
                fixValues(d);
                String text = serialize(d);
                Files.writeString(dst, expandMacros(text, macros));
            } else {
                String text = Files.readString(f);
                // Only references that start an attribute value are turned into "@+id/", which
                // makes aapt v1 create any id not declared anywhere else.
                text = text.replace("\"@id/", "\"@+id/");
                Files.writeString(dst, expandMacros(text, macros));
            }
        }
    }

    static void fixValues(Document d) {
        Element root = d.getDocumentElement();
        List<Element> kids = new ArrayList<>();
        // The element children are copied into a list first, because removing or replacing nodes
        // while walking the sibling links would lose the next sibling.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) kids.add((Element) n);
        for (Element e : kids) {
            switch (e.getTagName()) {
                // Macro definitions were already collected by collectMacros, so dropping them here
                // loses nothing.
                case "macro": root.removeChild(e); break;
                case "id": {
                    // Only the name is carried over to the new item; any other attribute or
                    // content of <id> is dropped.
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    break;
                }
                case "dimen": {
                    // For example <dimen name="w">30%</dimen> becomes <item type="dimen"
                    // format="fraction" name="w">30%</item>; a plain value like 16dp is left
                    // alone.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = d.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                    }
                    break;
                }
                case "declare-styleable": {
                    Set<String> seen = new HashSet<>();
                    List<Element> attrs = new ArrayList<>();
                    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) attrs.add((Element) n);
                    for (Element a : attrs) {
                        String name = a.getAttribute("name");
                        // The first definition of a name is kept, and later ones with the same
                        // name are removed.
                        if (!seen.add(name)) { e.removeChild(a); continue; }
                        if (name.startsWith("android:")) {  // may not redefine a framework attr's format
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                        }
                    }
                    break;
                }
                default:
            }
        }
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace handling is off, so "android:name" and similar stay plain attribute names that
        // getAttribute can look up as written.
        dbf.setNamespaceAware(false);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static String serialize(Document d) throws Exception {
        // An identity transformer writes the DOM back out unchanged apart from the edits made by
        // fixValues.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    // ---------------------------------------------------------------- framework stub
    static final Pattern[] ANDROID_REFS = {
            Pattern.compile("@\\*?android:([a-z]+)/([A-Za-z0-9_.]+)"),
            Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_.]+)"),
            Pattern.compile("\\bandroid:([A-Za-z0-9_]+)\\s*="),
            Pattern.compile("<(?:item|attr)\\s+[^>]*?name=\"android:([A-Za-z0-9_]+)\""),
    };

    static Path buildFrameworkStub(List<Path> resDirs, Path work, Path androidAll) throws Exception {
        // A TreeSet keeps each reference once and in sorted order, so the generated values.xml is
        // the same on every run.
        Set<String> refs = new TreeSet<>();
        for (Path r : resDirs) {
            if (!Files.isDirectory(r)) continue;
            List<Path> xml;
            try (Stream<Path> s = Files.walk(r)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : xml) {
                String t = Files.readString(f);
                for (int i = 0; i < ANDROID_REFS.length; i++) {
                    Matcher m = ANDROID_REFS[i].matcher(t);
                    while (m.find()) refs.add(i == 0 ? m.group(1) + "/" + m.group(2) : "attr/" + m.group(1));
                }
            }
        }
        Set<String> known = new HashSet<>();
        // aapt dump prints one "spec resource" line for each resource framework-res.apk defines;
        // stderr is discarded. The whole output is read before waitFor, so a full pipe cannot
        // stall aapt.
        Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) { Matcher m = spec.matcher(line); if (m.find()) known.add(m.group(1)); }
        }
        p.waitFor();
        refs.removeAll(known);
        // When API 29 already has every referenced resource, no stub is built and main adds no
        // second include.
        if (refs.isEmpty()) return null;
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> unknown = new ArrayList<>();
        // The null parent keeps android.R from being looked up anywhere but the android-all jar
        // and the JDK's bootstrap classes.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String ref : refs) {
                String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
                Integer id = null;
                try {
                    // R field names use '_' where resource names use '.', so a style
                    // "Theme.Material" is looked up as field Theme_Material of android.R$style.
                    Field f = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_'));
                    id = f.getInt(null);
                } catch (ReflectiveOperationException | LinkageError e) { /* not public in this SDK either */ }
                // Each supported type gets a placeholder definition; only the id in the <public>
                // entry carries the real value.
                String decl = switch (type) {
                    case "attr" -> "<attr name=\"%s\"/>";
                    case "color", "drawable" -> "<item type=\"" + type + "\" name=\"%s\">#00000000</item>";
                    case "dimen" -> "<dimen name=\"%s\">0dp</dimen>";
                    case "string" -> "<string name=\"%s\"></string>";
                    case "integer" -> "<integer name=\"%s\">0</integer>";
                    case "bool" -> "<bool name=\"%s\">false</bool>";
                    case "style" -> "<style name=\"%s\"/>";
                    case "id" -> "<item type=\"id\" name=\"%s\"/>";
                    default -> null;
                };
                // A reference without an android.R field, or of a type with no template such as
                // layout, is left out of the stub and only reported.
                if (id == null || decl == null) { unknown.add(ref); continue; }
                values.append("  ").append(String.format(decl, name)).append('\n');
                values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        if (!unknown.isEmpty()) System.out.println("[android-resources] framework refs not in API 29 nor stubbable (aapt will complain if really used): " + unknown);
        Path stubDir = work.resolve("framework-stub");
        Files.createDirectories(stubDir.resolve("res/values"));
        // Declaring package "android" makes aapt treat the stub's resources as framework
        // resources, so the "@android:" references in the app and libraries can resolve against
        // it.
        Files.writeString(stubDir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(stubDir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Path apk = work.resolve("framework-stub.apk");
        // -x tells aapt v1 to build non-application resource ids, as it does for framework
        // resources, rather than the app range; no command record is written for this call.
        run(List.of(AAPT, "package", "-f", "-x", "-M", stubDir.resolve("AndroidManifest.xml").toString(),
                "-S", stubDir.resolve("res").toString(), "-F", apk.toString()), null);
        return apk;
    }

    /** "type/R_field_name" of every resource the app's res defines (files and values). */
    static Set<String> appDefinedResources(Path res) throws Exception {
        // An empty set is returned when the app has no res copy.
        Set<String> out = new HashSet<>();
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The type is the directory name before its first '-', so drawable-hdpi gives
                // "drawable".
                String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                if (type.equals("values")) continue;
                // Everything from the first '.' is cut, so a file "btn.9.png" in drawable-hdpi
                // gives "drawable/btn".
                out.add(type + "/" + f.getFileName().toString().replaceFirst("\\..*$", ""));
            }
        }
        for (Path f : valuesFiles(res)) {
            Document d = parse(f);
            for (Node n = d.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                String tag = e.getTagName();
                // The tag gives the R type, except <item> which carries it in its type attribute.
                // string-array and integer-array both map to array, so <string-array name="a.b">
                // yields "array/a_b".
                String type = tag.equals("item") ? e.getAttribute("type") : tag.replace("string-array", "array").replace("integer-array", "array");
                out.add(type + "/" + e.getAttribute("name").replace('.', '_'));
            }
        }
        return out;
    }

    /** "type/R_field_name" -> real resource name, for names containing '.' (mostly styles). */
    static Map<String, String> appResourceNames(Path res) throws Exception {
        // Only dotted names are recorded, since every other R field name equals its resource name
        // and main falls back to the field name.
        Map<String, String> out = new HashMap<>();
        if (!Files.isDirectory(res)) return out;
        for (Path f : valuesFiles(res)) {
            Document d = parse(f);
            for (Node n = d.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                String name = e.getAttribute("name");
                if (name.isEmpty() || !name.contains(".")) continue;
                String tag = e.getTagName();
                String type = tag.equals("item") ? e.getAttribute("type") : tag.replace("string-array", "array").replace("integer-array", "array");
                out.put(type + "/" + name.replace('.', '_'), name);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- R.java parsing (committed or aapt's)
    static Map<String, Integer> parseR(String src) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // Every class declaration, outer R and nested types alike, marks the start of a region
        // that runs up to the next declaration.
        Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
        List<int[]> spans = new ArrayList<>(); List<String> names = new ArrayList<>();
        while (cls.find()) { spans.add(new int[]{cls.start()}); names.add(cls.group(1)); }
        Pattern field = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
        for (int i = 0; i < spans.size(); i++) {
            String type = names.get(i);
            // The outer class and styleable are skipped; styleable holds int[] arrays and
            // attribute indexes, which are not resource ids.
            if (type.equals("R") || type.equals("styleable")) continue;
            int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
            Matcher m = field.matcher(src.substring(spans.get(i)[0], end));
            while (m.find()) {
                String v = m.group(2);
                // Hex values are parsed as long and narrowed, so an id with the top bit set, such
                // as 0x80000001, becomes a negative int instead of throwing as Integer.parseInt
                // would.
                out.put(type + "/" + m.group(1), v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v));
            }
        }
        return out;
    }

    /** javac the generated R.java files into target/classes; returns the class files written (relative). */
    static List<String> compileR(Path gen, String skipPkg, Path classes) throws Exception {
        List<String> files;
        try (Stream<Path> s = Files.walk(gen)) {
            // Only the path equal to the skipped package's R.java is excluded; every other
            // generated file is compiled.
            files = s.filter(p -> p.toString().endsWith(".java"))
                    .filter(p -> skipPkg == null || !gen.relativize(p).toString().equals(skipPkg.replace('.', '/') + "/R.java"))
                    .map(Path::toString).sorted().collect(Collectors.toList());
        }
        if (files.isEmpty()) return List.of();
        long t = System.currentTimeMillis();
        // getSystemJavaCompiler returns null on a runtime without javac, which is why a JDK is
        // required.
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        if (javac == null) die("no system Java compiler: run with a JDK");
        // -implicit:none and -proc:none keep javac to writing class files for the listed sources
        // only, without annotation processing; --release 8 fixes the class file version.
        List<String> args = new ArrayList<>(List.of("-d", classes.toString(), "--release", "8", "-nowarn", "-proc:none",
                "-implicit:none", "-encoding", "UTF-8", "-Xlint:-options"));
        args.addAll(files);
        int rc = javac.run(null, null, null, args.toArray(new String[0]));
        if (rc != 0) die("javac of generated R classes failed");
        System.out.printf("[android-resources] compiled %d R classes in %.1fs%n", files.size(), (System.currentTimeMillis() - t) / 1000.0);
        List<String> written = new ArrayList<>();
        for (String f : files) {
            // The package directory comes from the source's path under gen, for example
            // gen/com/foo/R.java maps to classes/com/foo.
            Path pkgDir = classes.resolve(gen.relativize(Paths.get(f)).getParent());
            try (Stream<Path> s = Files.list(pkgDir)) {
                // Every R.class and R$*.class in the package directory is recorded, the nested
                // type classes included, so the next run can delete them.
                s.map(p -> p.getFileName().toString()).filter(n -> n.equals("R.class") || n.startsWith("R$"))
                        .forEach(n -> written.add(classes.relativize(pkgDir.resolve(n)).toString()));
            }
        }
        return written;
    }

    /**
     * For every AAR, R.java for its package holding exactly the symbols of its own R.txt (what its classes.jar
     * was compiled against), with the ids aapt assigned in this build. Like AGP's non-namespaced R generation.
     */
    static void writeLibraryR(Path fullRtxt, List<Path> libs, String appPkg, Path gen) throws IOException {
        Map<String, String> full = new HashMap<>();            // "type name" -> value text
        for (String line : Files.readAllLines(fullRtxt)) {
            // An R.txt line such as "int string app_name 0x7f0f001b" splits into kind, type, name
            // and value. With the limit of four, a styleable value like "{ 0x7f04..., 0x7f04... }"
            // stays whole in the last field.
            String[] f = line.split(" ", 4);
            // The map is keyed by "type name" and holds "kind value", for example "string
            // app_name" -> "int 0x7f0f001b".
            if (f.length == 4) full.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> "int 0x.."
        int missing = 0;
        for (Path lib : libs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            Path rtxt = lib.resolve("R.txt");
            // AARs without a package, with the app's own package, or without an R.txt get no R
            // class from here.
            if (pkg == null || pkg.equals(appPkg) || !Files.exists(rtxt)) continue;
            List<String> lines = Files.readAllLines(rtxt);
            // An R.txt made only of blank lines produces no package entry and so no empty R.java.
            if (lines.stream().allMatch(String::isBlank)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : lines) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String v = full.get(f[1] + " " + f[2]);
                // A symbol that the library's R.txt lists but this build's aapt did not emit is
                // counted and left out of the generated class.
                if (v == null) { missing++; continue; }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java */\npackage ").append(e.getKey())
                    .append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
                // Each type becomes a nested class with a private constructor, in sorted order of
                // type and then of name.
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);   // "int" / "int[]", value
                    // The fields are written without final; an int[] value is written as its brace
                    // list, which is a valid array initializer in a field declaration.
                    sb.append("    public static ").append(tv[0]).append(' ').append(f.getKey()).append(" = ").append(tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            // When several AARs share a package, their symbols are merged into one R.java for it.
            Path out = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
        System.out.printf("[android-resources] library R classes: %d packages%s%n", byPkg.size(),
                missing > 0 ? " (" + missing + " R.txt symbols absent from this build's resources, skipped)" : "");
    }

    // ---------------------------------------------------------------- util
    static void run(List<String> cmd, Path record) throws Exception {
        // The record joins the arguments with backslash-newline, so it can be pasted into a shell
        // as one command.
        if (record != null) Files.writeString(record, String.join(" \\\n  ", cmd) + "\n");
        // stderr is merged into stdout, and the whole stream is read before waitFor, so the
        // process cannot block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // run is used only for aapt, hence the wording; the captured output is shown in full on
        // failure.
        if (rc != 0) die("aapt failed (" + rc + "):\n" + output);
        // On success, lines containing "warning" are filtered out and at most 40 of the rest are
        // printed.
        if (!output.isBlank()) System.out.print(output.lines().filter(l -> !l.contains("warning")).limit(40).collect(Collectors.joining("\n", "", "\n")));
    }

    static boolean isEmptyTree(Path dir) throws IOException {
        // A tree holding only empty subdirectories counts as empty.
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every file before its parent directory, so each directory is
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * Exit status 1 fails the calling build step; no later code in the caller runs.
     */
    static void die(String msg) { System.err.println("[android-resources] ERROR: " + msg); System.exit(1); }
}
