/*
 * main first asks upToDate whether resources.ap_ is newer than every input, and stops if it is.
 * Otherwise it clears the previous AAR work area and R sources, then walks each AAR in name order:
 * jars go through unjar, which passes some classes through jetify, and res XML goes through
 * rewrite. The collected res dirs feed a single aapt run, whose R.txt becomes the merged symbol
 * table. writeR turns that table into a full R class for each app package and, for each library
 * package, one limited to the symbols its own R.txt lists.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (single-file Java program).
 * Unpacks the AARs copied to target/aars: their classes.jar and libs/*.jar go into target/classes,
 * their res/ is copied with the rewrites Debian's aapt 1 needs. Runs aapt once over the app's
 * res and every AAR's res, writes the R classes and Robolectric's test_config.properties.
 * Arguments: project basedir, framework-res.apk path.
 */
public class ResourceStep {
    /**
     * Each of these packages gets an R with every merged symbol as a constant, and a library whose
     * manifest package is in this list gets no separate R.
     */
    static final String[] APP_PACKAGES = {"com.garrilix.dlgj", "com.garrilix.walk", "com.garrilix.answer",
            "com.garrilix.common", "com.example.library_mvvm", "com.bytedance.sdk.dp.dpsdk_live"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path work = target.resolve("aar-res");
        Path rOut = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        // The check runs before anything is deleted, so an up-to-date tree is left exactly as the
        // last run wrote it.
        if (upToDate(apk, base, args[1], rOut)) return;
        // Both trees are wiped so that res or R files from an AAR that has since been removed
        // cannot linger into this run.
        deleteTree(work);
        deleteTree(rOut);
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<String>> libSymbols = new TreeMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of the -S arguments passed to aapt, so repeated runs see the
            // same overlay order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Every ".aar" in the file name is removed, so "foo-1.0.aar" becomes the work dir
            // "foo-1.0".
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = work.resolve(name).resolve("res");
            String pkg = null;
            List<String> rtxt = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Entries are extracted into the shared classes dir, where a class from a
                    // later AAR replaces one of the same name from an earlier AAR.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; images and other binary resources are copied byte
                        // for byte.
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        // substring(4) drops the "res/" prefix, so "res/values/values.xml" lands
                        // at <work>/<name>/res/values/values.xml.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    } else if (n.equals("R.txt")) {
                        // If an AAR has no R.txt, rtxt stays empty and that AAR adds nothing to
                        // libSymbols.
                        rtxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The manifest inside an AAR is plain-text XML, so the package is read
                        // with a regex, and the first package="..." match wins.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            // An AAR without any res/ entries contributes no -S directory to aapt.
            if (Files.isDirectory(res)) resDirs.add(res);
            // Two AARs that declare the same package have their R.txt lines appended into one
            // list.
            if (pkg != null && !rtxt.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rtxt);
        }

        Path symbols = target.resolve("aapt-symbols");
        Path gen = target.resolve("aapt-gen");
        // The symbols dir is emptied so that the R.txt read below comes from this aapt run.
        deleteTree(symbols);
        Files.createDirectories(symbols);
        Files.createDirectories(gen);
        // -m makes aapt create package directories under -J. --auto-add-overlay lets the later -S
        // dirs add new resources instead of only overriding existing ones. -F writes the resource
        // APK that upToDate later compares against.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's own res is added before any library res dir.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's output and errors straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R source or config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // merged symbol table: "type name" -> full R.txt line
        Map<String, String> merged = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line reads "int layout main 0x7f0b0001": data kind, resource type, name,
            // value. The limit of 4 keeps an int[] value such as "{ 0x7f010000, 0x7f010001 }"
            // whole despite its spaces.
            String[] f = line.split(" ", 4);
            // The key "layout main" is unique per resource; a repeated key keeps its first
            // position but takes the later line.
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        for (String pkg : APP_PACKAGES) writeR(rOut, pkg, merged.values(), true);
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
            // These packages already got their full R from the loop above.
            if (Arrays.asList(APP_PACKAGES).contains(e.getKey())) continue;
            Set<String> lines = new LinkedHashSet<>();
            for (String line : e.getValue()) {
                String[] f = line.split(" ", 4);
                // Each library keeps only the symbols named in its own R.txt, but takes aapt's
                // final value for them. Symbols aapt did not emit are dropped, and the set removes
                // duplicates.
                if (f.length == 4 && merged.containsKey(f[1] + " " + f[2])) lines.add(merged.get(f[1] + " " + f[2]));
            }
            // constants=false makes the library R fields non-final, as library R classes are.
            writeR(rOut, e.getKey(), lines, false);
        }
        // Placing the file under target/classes puts it on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\nandroid_custom_package=com.garrilix.dlgj\n");
    }

    /** True when the last run's outputs are newer than every input, so nothing needs redoing. */
    static boolean upToDate(Path apk, Path base, String frameworkRes, Path rOut) throws IOException {
        // A missing APK or missing R output always forces a rebuild.
        if (!Files.exists(apk) || !Files.isDirectory(rOut)) return false;
        // The APK's modification time stands for when the last run finished.
        long built = Files.getLastModifiedTime(apk).toMillis();
        // The AAR directory itself is listed because its time changes when an AAR is added or
        // removed. This script is listed so that editing it triggers a rebuild.
        List<Path> inputs = new ArrayList<>(List.of(base.resolve("src/main/AndroidManifest.xml"), Paths.get(frameworkRes),
                base.resolve("src/build/ResourceStep.java"), base.resolve("target/aars")));
        for (String dir : new String[] {"src/main/res", "src/main/assets", "target/aars"}) {
            // An absent res or assets dir is simply skipped.
            if (!Files.isDirectory(base.resolve(dir))) continue;
            try (Stream<Path> s = Files.walk(base.resolve(dir))) {
                inputs.addAll(s.collect(Collectors.toList()));
            }
        }
        for (Path input : inputs) {
            // ">=" treats an input stamped in the same millisecond as the APK as changed; inputs
            // that no longer exist are ignored.
            if (Files.exists(input) && Files.getLastModifiedTime(input).toMillis() >= built) return false;
        }
        return true;
    }

    /** The aapt2-era constructs that aapt 1 rejects. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // The short form <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // This covers the paired empty form <id name="x"></id>, which gets the same
            // replacement.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // (?s) lets a block span lines, and the lazy .*? stops at the first closing tag, so
            // each styleable is matched separately.
            Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // The format attribute is stripped only from android: attrs, in either attribute
                // order. For example, <attr name="android:textSize" format="dimension"/> becomes
                // <attr name="android:textSize"/>.
                String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // quoteReplacement stops any $ or \ inside the block from being read as group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            m.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // Only references that start an attribute value are changed, so "@id/title" becomes
            // "@+id/title" and declares the id wherever it is first used.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void writeR(Path root, String pkg, Collection<String> lines, boolean constants) throws IOException {
        // The TreeMap sorts the nested classes by resource type name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            // int[] styleable arrays are always final. A plain int is final only for app packages,
            // so "int layout main 0x7f0b0001" becomes "public static final int main =
            // 0x7f0b0001;".
            String decl = f[0].equals("int[]")
                    ? "public static final int[] " + f[2] + " = " + f[3] + ";"
                    : "public static " + (constants ? "final " : "") + "int " + f[2] + " = " + f[3] + ";";
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        // Package "com.garrilix.walk" is written to <root>/com/garrilix/walk/R.java.
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories, module-info.class, names containing "..", and META-INF entries other
            // than .kotlin_module files and services/ are skipped.
            if (e.isDirectory() || n.equals("module-info.class") || n.contains("..")
                    || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Only class files under com/scwang/ are rewritten; readAllBytes reads just the
            // current entry.
            if (n.startsWith("com/scwang/") && n.endsWith(".class")) Files.write(out, jetify(z.readAllBytes()));
            else Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** SmartRefreshLayout's classes name the old support library: point them at AndroidX, as Jetifier does. */
    static final String[][] JETIFY = {{"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"}, {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"}, {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the class names in a class file's constant pool (its UTF-8 entries); the rest is kept. */
    static byte[] jetify(byte[] c) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A class file starts with a 4-byte magic number and a 2-byte minor and a 2-byte major
        // version, then the big-endian constant pool count at offsets 8–9. The pool itself begins
        // at offset 10, and this header is copied as is.
        int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff), p = 10;
        out.write(c, 0, p);
        // Pool indexes run from 1 to count-1, so the loop visits count-1 slots.
        for (int i = 1; i < count; i++) {
            int tag = c[p] & 0xff;
            // Tag 1 is a UTF-8 entry: a 2-byte length followed by that many bytes.
            if (tag == 1) {
                int len = ((c[p + 1] & 0xff) << 8) | (c[p + 2] & 0xff);
                // ISO-8859-1 maps each byte to exactly one char and back, so every byte outside
                // the replaced ASCII prefixes survives unchanged.
                String text = new String(c, p + 3, len, StandardCharsets.ISO_8859_1);
                // Order matters here: ViewPager is matched before the general
                // android/support/v4/view/ prefix. Otherwise android/support/v4/view/ViewPager
                // would become androidx/core/view/ViewPager instead of
                // androidx/viewpager/widget/ViewPager.
                for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
                out.write(1);
                // The new length is written as two big-endian bytes. It can shrink:
                // android/support/annotation/ (27 bytes) becomes androidx/annotation/ (20 bytes).
                out.write(b.length >> 8);
                out.write(b.length);
                out.write(b, 0, b.length);
                // The read position advances by the original length, not the rewritten one.
                p += 3 + len;
                continue;
            }
            // Long (5) and Double (6) entries take two pool slots, so the index skips one extra.
            boolean wide = tag == 5 || tag == 6;
            // Each size counts the tag byte plus its payload: MethodHandle 4, then Class, String,
            // MethodType, Module and Package 3, and every other tag 5.
            int size = wide ? 9 : tag == 15 ? 4 : (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) ? 3 : 5;
            out.write(c, p, size);
            p += size;
            if (wide) i++;
        }
        // Everything after the constant pool is copied unchanged.
        out.write(c, p, c.length - p);
        return out.toByteArray();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
