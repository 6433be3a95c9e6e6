/*
 * Runs one resource pass whose steps must stay in order. unpack fills the library res and R.txt
 * maps. stageAppRes rebuilds the app folder, and scanResources gathers every defined resource
 * keyed by its R field spelling. pins intersects that set with the fields of the hand-written R
 * classes, and writePublic places the result among the staged app values before aapt runs. After
 * aapt, readRTxt turns its R.txt into the map that is checked against the pins, and writeLibraryRs
 * copies lines of the same R.txt into per-package R classes. Output paths all derive from the base
 * and target fields.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Android part of the Maven build, run at generate-sources with the JDK alone:
 * <ol>
 * <li>unpacks the classes of each AAR (target/aar, target/aar-test) onto the class path;</li>
 * <li>stages the app's resources and the libraries' (with the rewrites that Debian's aapt v1 needs);</li>
 * <li>pins every resource that the hand-written R classes name to the id they give it (public.xml);</li>
 * <li>compiles everything with aapt into target/resources.ap_, which Robolectric loads;</li>
 * <li>fails when a pinned resource got another id, and writes the R class of each library package
 * from its R.txt with the final ids.</li>
 * </ol>
 * Usage: java AndroidResources.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidResources {
    /**
     * Matches a class header in a hand-written R file, e.g. "public static final class drawable {"
     * gives group 1 "drawable"; the outer "class R {" gives "R".
     */
    static final Pattern R_CLASS = Pattern.compile("class (\\w+)\\s*\\{");
    /**
     * Matches only int fields with a hex literal, e.g. "public static final int toolbar =
     * 0x7f0a0012;" gives toolbar and 0x7f0a0012; int[] fields and decimal values do not match.
     */
    static final Pattern R_FIELD = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+);");
    /** The hand-written R classes: their ids are pinned and they are not generated. */
    static final String[] HAND_WRITTEN = {
        "com/talsaria/support/R.java", "androidx/cardview/R.java", "androidx/lifecycle/runtime/R.java"};

    /**
     * Project root, made absolute by main; the manifest, sources and res inputs are resolved
     * against it.
     */
    final Path base;
    final Path target;
    /**
     * Passed to aapt unchanged after -I, so a relative path is taken from the working directory,
     * not from base.
     */
    final String frameworkRes;

    AndroidResources(Path base, String frameworkRes) {
        this.base = base;
        this.target = base.resolve("target");
        this.frameworkRes = frameworkRes;
    }

    /**
     * args[0] is the project root and args[1] the framework resource APK; fewer arguments throw
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        new AndroidResources(Paths.get(args[0]).toAbsolutePath(), args[1]).run();
    }

    void run() throws Exception {
        // Library res folders in sorted AAR file order, which later fixes both the scan order and
        // the order of the -S flags; the R.txt map is keyed and iterated by package name.
        Map<String, Path> libRes = new LinkedHashMap<>();
        Map<String, List<Path>> libRTxt = new TreeMap<>();
        unpack(target.resolve("aar"), target.resolve("classes"), libRes, libRTxt);
        // Null maps make unpack skip res and R.txt, so test AARs add only classes, to
        // test-classes, and none of their resources are compiled or pinned.
        unpack(target.resolve("aar-test"), target.resolve("test-classes"), null, null);

        Path appRes = target.resolve("android/app-res");
        stageAppRes(base.resolve("src/main/res"), appRes);

        // The app folder comes first, so it gets the first -S flag and is scanned first; a later
        // library resource with the same field spelling replaces its entry in existing.
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        resDirs.addAll(libRes.values());
        Map<String, String> existing = new TreeMap<>();
        for (Path dir : resDirs) {
            scanResources(dir, existing);
        }
        // Needs the full scan: only a field whose resource was found somewhere gets pinned, so a
        // hand-written field with no matching resource is neither pinned nor checked.
        Map<String, String> pins = pins(existing);
        // stageAppRes has just created values/, so aapt reads public.xml together with the app
        // resources.
        writePublic(appRes.resolve("values/public.xml"), pins);

        Path rTxtDir = target.resolve("android/r-txt");
        Files.createDirectories(rTxtDir);
        // With several -S folders, --auto-add-overlay lets later folders add resources the first
        // one lacks; --output-text-symbols makes aapt write the R.txt that run reads after it
        // exits.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
            "-F", target.resolve("resources.ap_").toString(),
            "-J", target.resolve("android/r-java").toString(), "--output-text-symbols", rTxtDir.toString()));
        Files.createDirectories(target.resolve("android/r-java"));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        // inheritIO sends aapt's output to this console; waitFor blocks until it exits, and a
        // non-zero exit stops the run before R.txt is read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Map<String, String> finalIds = readRTxt(rTxtDir.resolve("R.txt"));
        List<String> wrong = new ArrayList<>();
        // fieldName runs over the whole key, so pin "id/foo.bar" is looked up as "id/foo_bar".
        // equalsIgnoreCase accepts 0x7F… against 0x7f…, and an entry missing from R.txt gives null
        // and is reported.
        pins.forEach((key, id) -> {
            String given = finalIds.get(fieldName(key));
            if (!id.equalsIgnoreCase(given)) {
                wrong.add(key + " is " + given + ", the R class says " + id);
            }
        });
        // Every mismatch is collected first, so one failure lists all differing ids.
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("resource ids differ from the R classes:\n" + String.join("\n", wrong));
        }
        // Library R classes are written only once every pinned id has matched.
        writeLibraryRs(libRTxt, finalIds, rTxtDir.resolve("R.txt"));
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR into classes; keeps res/ and R.txt aside. */
    void unpack(Path aars, Path classes, Map<String, Path> libRes, Map<String, List<Path>> libRTxt) throws IOException {
        // A missing folder, e.g. when there are no test AARs, leaves the maps untouched.
        if (!Files.isDirectory(aars)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorted so the unpack order, and with it which jar's copy of a duplicate class file
            // is kept, is the same on every run.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // e.g. foo.aar gives name foo, which is both the unpack folder and the libRes key.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("android/aar/" + name);
            // Cleared first, so files from an earlier unpack of the same AAR cannot survive.
            deleteTree(out);
            unzip(Files.newInputStream(aar), out, entry -> true);
            // classes.jar comes first, then each jar in libs; the Files::exists filter drops
            // classes.jar when the AAR has none.
            try (Stream<Path> jars = Stream.concat(Stream.of(out.resolve("classes.jar")),
                Files.isDirectory(out.resolve("libs")) ? Files.list(out.resolve("libs")) : Stream.empty())) {
                for (Path jar : jars.filter(Files::exists).collect(Collectors.toList())) {
                    // All jars share one classes folder, where each would overwrite the previous
                    // MANIFEST.MF, so that entry is skipped.
                    unzip(Files.newInputStream(jar), classes, entry -> !entry.equals("META-INF/MANIFEST.MF"));
                }
            }
            if (libRes == null) {
                continue;
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewrites the unpacked copy in place; the AAR file itself is not changed.
                rewriteLibraryRes(res);
                libRes.put(name, res);
            }
            Path rTxt = out.resolve("R.txt");
            // An empty R.txt is skipped. Otherwise the manifest's package attribute is the key,
            // and AARs with the same package share one list that becomes one R class; a manifest
            // without that attribute drops the R.txt.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) {
                    libRTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
                }
            }
        }
    }

    /**
     * Gets the entry's path inside the zip, e.g. "META-INF/MANIFEST.MF"; returning false skips the
     * entry.
     */
    interface EntryFilter {
        boolean accept(String entry);
    }

    /**
     * Extracts each accepted file entry below dir, replacing existing files. Closing the
     * ZipInputStream also closes the stream passed in, and parent folders are made per file, so
     * directory entries are skipped.
     */
    static void unzip(InputStream in, Path dir, EntryFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) {
                    continue;
                }
                // normalize folds ".." segments, so an entry such as "../x" lands outside dir and
                // is skipped.
                Path to = dir.resolve(e.getName()).normalize();
                if (!to.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                // Copies only the current entry, because the ZipInputStream reports end of stream
                // at the entry's end.
                Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites that let aapt v1 read the libraries' resources (see NOTES.md). */
    static void rewriteLibraryRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path xml : xmls) {
            // The parent folder picks the rewrite: values and values-v21 both start with "values",
            // and layout-land starts with "layout".
            String folder = xml.getParent().getFileName().toString();
            String text = Files.readString(xml);
            String was = text;
            if (folder.startsWith("values")) {
                // Turns each <id name=…> into an <item type="id" …>. Drops the format attribute
                // from an <attr> in the android: namespace, whether format comes after the name or
                // before it. e.g. <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>.
                text = text.replaceAll("<id name=", "<item type=\"id\" name=")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else if (folder.startsWith("layout")) {
                // Only quoted references are matched, so "@id/x" becomes "@+id/x" and the layout
                // declares the id; scanResources then counts it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            if (!text.equals(was)) {
                Files.writeString(xml, text);
            }
        }
    }

    /** Copies src/main/res, putting res/navigation into res/xml, which aapt v1 takes. */
    static void stageAppRes(Path from, Path to) throws IOException {
        // Rebuilt from nothing each run, so source files that were removed disappear, and values/
        // exists for public.xml and navigation_graphs.xml.
        deleteTree(to);
        Files.createDirectories(to.resolve("values"));
        StringBuilder nav = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        if (Files.isDirectory(from)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(from)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                Path rel = from.relativize(f);
                if (rel.getName(0).toString().equals("navigation")) {
                    String file = rel.getFileName().toString();
                    String name = file.replaceAll("\\.xml$", "");
                    rel = Paths.get("xml", file);
                    nav.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/")
                        .append(name).append("</item>\n");
                }
                Files.createDirectories(to.resolve(rel).getParent());
                Files.copy(f, to.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Written even with no navigation files, as a resources element with no items.
        Files.writeString(to.resolve("values/navigation_graphs.xml"), nav.append("</resources>\n").toString());
    }

    /** Collects "type/name" of every resource that a res folder defines, keyed by its R field name. */
    static void scanResources(Path res, Map<String, String> found) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        for (Path f : files) {
            // The type is the folder name up to its first '-', e.g. drawable-hdpi gives drawable.
            // The name is the file name up to its first '.', e.g. ic_x.9.png gives ic_x.
            String type = f.getParent().getFileName().toString().replaceAll("-.*", "");
            String file = f.getFileName().toString();
            String name = file.replaceAll("\\..*$", "");
            if (type.equals("values")) {
                // Each values file gets a fresh parser; a malformed file throws and ends the run.
                Element root = factory.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        valueResource((Element) n, found);
                    }
                }
                continue;
            }
            // Any other file defines one resource of its folder's type. An XML file also defines
            // every @+id/ in its text, found by regex, so ids inside XML comments count as well.
            add(found, type, name);
            if (file.endsWith(".xml")) {
                Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(Files.readString(f));
                while (m.find()) {
                    add(found, "id", m.group(1));
                }
            }
        }
    }

    /**
     * Chooses the R type for one child of <resources>: an item's type attribute, "array" for the
     * array tags, attr for each non-android attr inside a declare-styleable, and the tag name
     * itself for all other tags.
     */
    static void valueResource(Element e, Map<String, String> found) {
        String tag = e.getTagName();
        String name = e.getAttribute("name");
        switch (tag) {
            case "item":
                add(found, e.getAttribute("type"), name);
                break;
            case "string-array":
            case "integer-array":
                add(found, "array", name);
                break;
            // Only direct attr children are scanned, and android: names are skipped, so platform
            // attributes get no key.
            case "declare-styleable":
                for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element && ((Element) n).getTagName().equals("attr")
                        && !((Element) n).getAttribute("name").startsWith("android:")) {
                        add(found, "attr", ((Element) n).getAttribute("name"));
                    }
                }
                break;
            case "public":
            case "eat-comment":
            case "skip":
                break;
            // e.g. <string>, <color>, <dimen>, <attr> and <style> each serve as their own type; a
            // style name like Theme.Foo later becomes field Theme_Foo.
            default:
                if (!name.startsWith("android:")) {
                    add(found, tag, name);
                }
        }
    }

    static void add(Map<String, String> found, String type, String name) {
        // e.g. add(found, "style", "Theme.Foo") stores "style/Theme_Foo" → "style/Theme.Foo"; a
        // later resource with the same field spelling replaces the earlier one.
        found.put(type + "/" + fieldName(name), type + "/" + name);
    }

    static String fieldName(String name) {
        // R field names cannot hold '.' or '-', so both become '_'.
        return name.replace('.', '_').replace('-', '_');
    }

    /** "type/name" to id, for each resource that exists and that a hand-written R class names. */
    Map<String, String> pins(Map<String, String> existing) throws IOException {
        Map<String, String> pins = new TreeMap<>();
        for (String file : HAND_WRITTEN) {
            // Tracks the latest class header: "R" for the outer class, then each nested type in
            // turn.
            String type = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(file))) {
                Matcher c = R_CLASS.matcher(line);
                if (c.find()) {
                    type = c.group(1);
                    continue;
                }
                Matcher f = R_FIELD.matcher(line);
                // styleable ints are indices into attribute arrays, not resource ids, so they are
                // never pinned.
                if (f.find() && !"styleable".equals(type)) {
                    // e.g. field abc_x under class string finds "string/abc_x", and the resource's
                    // own spelling becomes the pin key. When two hand-written files pin the same
                    // resource, the later one in HAND_WRITTEN wins.
                    String resource = existing.get(type + "/" + f.group(1));
                    if (resource != null) {
                        pins.put(resource, f.group(2));
                    }
                }
            }
        }
        return pins;
    }

    static void writePublic(Path file, Map<String, String> pins) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        pins.forEach((resource, id) -> {
            String[] typeName = resource.split("/", 2);
            // An id pin is also declared as <item type="id">, so the id is defined in values next
            // to its public entry.
            if (typeName[0].equals("id")) {
                xml.append("    <item type=\"id\" name=\"").append(typeName[1]).append("\"/>\n");
            }
            xml.append("    <public type=\"").append(typeName[0]).append("\" name=\"").append(typeName[1])
                .append("\" id=\"").append(id).append("\"/>\n");
        });
        Files.writeString(file, xml.append("</resources>\n").toString());
    }

    /** "type/name" (resource names as aapt writes them into R.txt) to the id as text. */
    static Map<String, String> readRTxt(Path rTxt) throws IOException {
        Map<String, String> ids = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines read "int type name value" or "int[] styleable name { … }". The limit of
            // 4 keeps the value whole, e.g. "int string app_name 0x7f0b0001" gives
            // "string/app_name" → "0x7f0b0001". int[] lines and styleable indices are left out.
            String[] p = line.split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && !p[1].equals("styleable")) {
                ids.put(p[1] + "/" + p[2], p[3].trim());
            }
        }
        return ids;
    }

    /** One R class per library package, holding the entries of its R.txt with the app's final ids. */
    void writeLibraryRs(Map<String, List<Path>> libRTxt, Map<String, String> finalIds, Path appRTxt) throws IOException {
        // Keyed "type name" over every four-part app line, int[] and styleable lines included, so
        // library classes also get arrays and indices.
        Map<String, String> finalLines = new TreeMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                finalLines.put(p[1] + " " + p[2], line);
            }
        }
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        // The packages of the hand-written R classes, in dotted form, get no generated class.
        List<String> handWritten = List.of("androidx.cardview", "androidx.lifecycle.runtime", "com.talsaria.support");
        for (Map.Entry<String, List<Path>> lib : libRTxt.entrySet()) {
            if (handWritten.contains(lib.getKey())) {
                continue;
            }
            // Types and lines come out sorted, and a field listed in several R.txt files of one
            // package is written once.
            Map<String, TreeSet<String>> byType = new TreeMap<>();
            for (Path rTxt : lib.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ", 4);
                    // Only type and name come from the library. The app line supplies the kind and
                    // final value, and entries missing from the app R.txt are dropped.
                    if (p.length == 4 && finalLines.containsKey(p[1] + " " + p[2])) {
                        byType.computeIfAbsent(p[1], k -> new TreeSet<>()).add(finalLines.get(p[1] + " " + p[2]));
                    }
                }
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\n")
                .append("/** Generated by src/build/AndroidResources.java from the library's R.txt. */\n")
                .append("public final class R {\n");
            byType.forEach((type, lines) -> {
                java.append("    public static final class ").append(type).append(" {\n");
                for (String line : lines) {
                    String[] p = line.split(" ", 4);
                    // p[0] is int or int[], so an int[] line becomes e.g. "public static final
                    // int[] Foo = { 0x1, 0x2 };", with its brace list serving as the initializer.
                    java.append("        public static final ").append(p[0]).append(" ").append(p[2]).append(" = ")
                        .append(p[3].trim()).append(";\n");
                }
                java.append("    }\n");
            });
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString(), StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // A path sorts after any prefix of itself, so reverse order deletes children before
            // their folders, and each folder is empty by the time it is removed.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
