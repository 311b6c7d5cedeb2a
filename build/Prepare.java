/*
 * Prepares an Android project for a plain Maven build in one pass of main. The source tree is
 * copied with exclusions. Each AAR in target/aar and target/aar-test is unpacked once and its jars
 * are spilled into a class folder. The unpacked runtime libraries that carry res/ are handed to
 * runAapt, which rewrites their resources and calls aapt once for the app and all of them.
 * Unpacking is cached by a .extracted marker, and deleteTree clears target/src, each rewritten res
 * copy and the generated R sources before they are rebuilt.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by pom.xml (generate-sources), with Java's single-file launcher:
 * 1. copies src/main/java to target/src, leaving out the files pom.xml names in app.excluded;
 * 2. puts the classes of the AARs that maven-dependency-plugin copied (target/aar, target/aar-test)
 *    into target/aar-classes and target/aar-test-classes, which pom.xml puts on the class paths;
 * 3. copies the AARs' res/ folders with the rewrites Debian's aapt (v1) needs, and runs aapt on them
 *    and src/main/res: the resource package target/app.ap_ and R.java for the app and each library;
 * 4. writes the file that tells Robolectric where the manifest and resources are.
 */
public class Prepare {
    /**
     * Used only for the android_custom_package line of the test config.
     */
    static final String PACKAGE = "com.lanvora.bitbuckler";
    /**
     * Platform resources that aapt links against with -I, so android: attributes and framework
     * styles resolve; the path is fixed, so the build expects them installed there.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project root and args[1] the build output folder; both are made absolute
        // because they are written into the test config and into aapt's arguments.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        // The optional third argument is a whitespace-separated list of paths relative to
        // src/main/java; trim() keeps leading space from adding an empty entry. Example: "
        // a/B.java  c/D.java" gives {a/B.java, c/D.java}.
        Set<String> excluded = new HashSet<>(Arrays.asList(args.length > 2 ? args[2].trim().split("\\s+") : new String[0]));
        copySources(base.resolve("src/main/java"), target.resolve("src"), excluded);
        List<Path> libs = new ArrayList<>();
        // aar holds runtime libraries and aar-test test-only ones; only the runtime ones can
        // supply resources to aapt.
        for (String dir : new String[] {"aar", "aar-test"}) {
            Path aars = target.resolve(dir);
            if (!Files.isDirectory(aars)) continue;
            Path classes = target.resolve(dir.equals("aar") ? "aar-classes" : "aar-test-classes");
            try (Stream<Path> s = Files.list(aars)) {
                // Sorted so the libraries reach aapt's -S list in the same order on every run.
                for (Path file : s.filter(f -> f.toString().endsWith(".aar")).sorted().toList()) {
                    // Each AAR unpacks into its own folder named after the file without .aar, e.g.
                    // foo.aar into aar-unpacked/foo.
                    Path aar = target.resolve("aar-unpacked").resolve(file.getFileName().toString().replaceAll("\\.aar$", ""));
                    // Unpacks again when the marker is missing, after a first or interrupted run,
                    // or when the class folder is gone; otherwise the earlier unpacking is reused.
                    if (!Files.exists(aar.resolve(".extracted")) || !Files.exists(classes)) {
                        deleteTree(aar);
                        unzip(file, aar);
                        extractClasses(aar, classes);
                    }
                    // Checked for reused folders too, so a library that was unpacked on an earlier
                    // run still takes part in aapt.
                    if (dir.equals("aar") && Files.isDirectory(aar.resolve("res"))) libs.add(aar);
                }
            }
        }
        // Runs after every AAR is unpacked, since runAapt reads each library's res/ and
        // AndroidManifest.xml from the unpacked folders.
        runAapt(base, target, libs);
        // Written under test-classes so it lands on the test class path at
        // com/android/tools/test_config.properties, the resource Robolectric looks up.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    /**
     * Mirrors every regular file under from into to, keeping relative paths; to is emptied first
     * so files dropped from the source or newly excluded do not stay behind.
     */
    static void copySources(Path from, Path to, Set<String> excluded) throws IOException {
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path file : s.filter(Files::isRegularFile).toList()) {
                String name = from.relativize(file).toString();
                // Exclusions match the path relative to src/main/java with the platform separator;
                // a name written with $ also matches a file whose name has $$, e.g. excluding
                // a/B$C.java drops a/B$$C.java.
                if (excluded.contains(name) || excluded.contains(name.replace("$$", "$"))) continue;
                Path copy = to.resolve(name);
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    /**
     * Writes every file entry under to, creating parent folders as the entries need them;
     * directory entries are skipped since folders come from file paths, and existing files are
     * overwritten.
     */
    static void unzip(Path zipFile, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = to.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry, so the
                // loop can go on with the next one.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Spills classes.jar and every jar under libs/ into one shared class folder, later jars
     * overwriting same-named entries, then writes the .extracted marker; the marker comes last, so
     * a failure part-way makes the next run unpack the AAR again.
     */
    static void extractClasses(Path aar, Path classes) throws IOException {
        Path marker = aar.resolve(".extracted");
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // Signatures and manifests stay out; kotlinc needs the *.kotlin_module files.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                    Path out = classes.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.writeString(marker, "");
    }

    /**
     * Finds an API-level qualifier in a resource folder name; e.g. values-night-v31 gives 31, and
     * plain values has no match.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * A self-closing <id name="x"/> in a values file, rewritten to <item type="id" name="x"/>.
     */
    static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    /**
     * XML comments, removed before any other rewrite so ids and attrs inside them are not touched.
     */
    static final Pattern COMMENT = Pattern.compile("<!--.*?-->", Pattern.DOTALL);
    /**
     * One declare-styleable block with its body as group 1; DOTALL lets it span lines.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * One attr in a styleable body, self-closing or with its enum or flag children up to </attr>;
     * group 1 is its name.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern PACKAGE_ATTR = Pattern.compile("package=\"([^\"]+)\"");

    /** Copies a library's res/ with the rewrites aapt v1 needs; folders for API 30 and up are left out. */
    static void rewriteResources(Path res, Path out) throws IOException {
        deleteTree(out);
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.filter(Files::isDirectory).toList()) {
                String name = dir.getFileName().toString();
                Matcher v = VERSION.matcher(name);
                // Example: values-v31 and layout-v30 are skipped, while values-v21 and plain
                // values are copied.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Files.createDirectories(out.resolve(name));
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : files.toList()) {
                        Path copy = out.resolve(name).resolve(file.getFileName().toString());
                        // Only XML files are rewritten; images and other files are copied byte for
                        // byte.
                        if (!file.toString().endsWith(".xml")) {
                            Files.copy(file, copy);
                            continue;
                        }
                        String xml = Files.readString(file, StandardCharsets.UTF_8);
                        if (name.startsWith("values")) xml = rewriteValues(xml);
                        // A layout's @id/ references become @+id/, which also declares the id when
                        // no values file does.
                        if (name.startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
                        Files.writeString(copy, xml, StandardCharsets.UTF_8);
                    }
                }
            }
        }
    }

    /**
     * Removes comments and turns <id/> tags into id items; inside each declare-styleable, keeps
     * only the first attr of each name and strips format from android: attrs. Example: a styleable
     * with <attr name="a"/> twice and <attr name="android:text" format="string"/> comes out with
     * one a and <attr name="android:text"/>.
     */
    static String rewriteValues(String xml) {
        xml = ID.matcher(COMMENT.matcher(xml).replaceAll("")).replaceAll("<item type=\"id\" name=\"$1\"/>");
        Matcher styleable = STYLEABLE.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (styleable.find()) {
            // Duplicates are tracked per styleable, so the same attr name may still appear in
            // different styleables.
            Set<String> seen = new HashSet<>();
            Matcher attr = ATTR.matcher(styleable.group(1));
            StringBuilder body = new StringBuilder();
            while (attr.find()) {
                String attrName = attr.group(1);
                String text = attr.group();
                // A repeat of a name already seen in this styleable is dropped whole, children
                // included.
                if (!seen.add(attrName)) text = "";
                else if (attrName.startsWith("android:")) text = text.replaceAll("\\sformat=\"[^\"]*\"", "");
                // quoteReplacement keeps $ and backslashes in the XML from being read as group
                // references.
                attr.appendReplacement(body, Matcher.quoteReplacement(text));
            }
            attr.appendTail(body);
            String whole = styleable.group();
            // The opening tag is kept as written up to its first >, and the rewritten body
            // replaces the rest.
            String head = whole.substring(0, whole.indexOf('>') + 1);
            styleable.appendReplacement(sb, Matcher.quoteReplacement(head + body + "</declare-styleable>"));
        }
        // Text outside any styleable is copied unchanged.
        styleable.appendTail(sb);
        return sb.toString();
    }

    /**
     * Builds a single aapt package command from the manifest, the framework, the app's res and
     * assets, then each rewritten library res. --auto-add-overlay adds resources that only a
     * library defines instead of rejecting them, -m creates the R package folders under
     * generated-sources/aapt, and -f overwrites app.ap_.
     */
    static void runAapt(Path base, Path target, List<Path> libs) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK,
                "-J", target.resolve("generated-sources/aapt").toString(),
                "-F", target.resolve("app.ap_").toString()));
        // The app's own res comes first on the command line; library folders follow in the sorted
        // library order.
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        List<String> packages = new ArrayList<>();
        for (Path lib : libs) {
            Path out = target.resolve("aar-res").resolve(lib.getFileName().toString());
            rewriteResources(lib.resolve("res"), out);
            cmd.addAll(List.of("-S", out.toString()));
            Matcher m = PACKAGE_ATTR.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            // Each distinct library package is listed once, in first-seen order, so aapt also
            // writes an R class for it; a manifest with no package attribute adds nothing.
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
        // Example: packages a.b and c.d give --extra-packages a.b:c.d; with no library packages
        // the flag is left off.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Old R files are cleared so a library that is no longer used leaves no R class behind.
        deleteTree(target.resolve("generated-sources/aapt"));
        Files.createDirectories(target.resolve("generated-sources/aapt"));
        // inheritIO sends aapt's output to the build's console, and a non-zero exit fails the
        // whole step.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Deletes dir and everything under it; a dir that does not exist is no error.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every entry before its parent folder, so each folder is
            // already empty when it is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
        }
    }
}
