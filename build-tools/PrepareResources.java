import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Usage: PrepareResources AAR_DIR CLASSES_DIR [R_DIR]. Unpacks each AAR of AAR_DIR and puts its classes into CLASSES_DIR.
 * With R_DIR it also links the app's and the AARs' resources with aapt and writes an R.java for each AAR package.
 */
public class PrepareResources {
    /**
     * ID captures the whitespace after "<id" so the replacement keeps it. STYLEABLE spans lines
     * through (?s) and stops at the first closing tag. ANDROID_ATTR captures a self-closing attr's
     * android: name. PACKAGE captures the manifest's package attribute.
     */
    static final Pattern ID = Pattern.compile("<id(\\s)"), STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>"),
            ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?/>"), PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // The AAR unpack directories and all aapt outputs go into the parent of CLASSES_DIR.
        Path classes = Path.of(args[1]), target = classes.getParent();
        List<Path> libs = new ArrayList<>();
        for (Path aar : list(Path.of(args[0]))) {
            // For example, libs/foo.aar is unpacked to target/aar/foo.
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unzip(aar, dir);
            // classes.jar comes first, then the sorted libs jars. A later jar's entry overwrites
            // an earlier file of the same name.
            for (Path jar : Stream.concat(Stream.of(dir.resolve("classes.jar")), list(dir.resolve("libs")).stream()).toList())
                if (Files.exists(jar)) unzip(jar, classes);
            libs.add(dir);
        }
        if (args.length > 2) link(libs, target, Path.of(args[2]));
    }

    static void link(List<Path> libs, Path target, Path gen) throws Exception {
        Files.createDirectories(gen);
        // The paths are relative to the working directory. -m puts R.java in package directories
        // under -J, and --auto-add-overlay lets the AAR -S directories add resources the app does
        // not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Only files in values* directories are rewritten, and each is overwritten in place.
            for (Path values : list(res)) if (values.getFileName().toString().startsWith("values"))
                for (Path xml : list(values)) Files.writeString(xml, rewrite(Files.readString(xml)));
            cmd.addAll(List.of("-S", res.toString()));
        }
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // --output-text-symbols writes target/R.txt, which the loop below reads.
        cmd.addAll(List.of("--output-text-symbols", target.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // aapt's output goes to this console. A nonzero exit stops the run before R.txt is read.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // A line holds type, class, name and value. With a limit of 4, a value with spaces
            // stays whole: "int[] styleable Foo { 0x7f010000, 0x7f010001 }" gives f[3] = "{
            // 0x7f010000, 0x7f010001 }".
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        // The TreeMaps and TreeSets keep packages, types and fields sorted. They also merge two
        // AARs that declare the same package without repeating a field.
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>();
        for (Path lib : libs) {
            Path symbols = lib.resolve("R.txt");
            if (!Files.exists(symbols)) continue;
            // AARs without an R.txt are skipped. The first package= in the manifest names the
            // package of the generated R.
            Matcher m = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            m.find();
            Map<String, Set<String>> types = packages.computeIfAbsent(m.group(1), p -> new TreeMap<>());
            for (String line : Files.readAllLines(symbols)) {
                String[] f = line.split(" ", 4);
                String id = ids.get(f[1] + " " + f[2]);
                // A symbol the app link did not assign is dropped. The field keeps the AAR's
                // declared type but takes the app's value.
                if (id != null) types.computeIfAbsent(f[1], t -> new TreeSet<>()).add("public static " + f[0] + " " + f[2] + " = " + id + ";");
            }
        }
        for (var p : packages.entrySet()) {
            StringBuilder java = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            p.getValue().forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n    ")
                    .append(String.join("\n    ", fields)).append("\n  }\n"));
            // For example, com.example.lib becomes gen/com/example/lib/R.java.
            Path file = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
    }

    /** The three changes Debian's aapt needs in the AARs' res/values*: id tags, android: attrs with a format, android:lStar. */
    static String rewrite(String xml) {
        // First the lStar name is renamed and given a float format. Then each "<id " opens an item
        // tag and each "</id>" closes one, so <id name="x"/> becomes <item type="id" name="x"/>.
        xml = ID.matcher(xml.replace("\"android:lStar\"", "\"android_lStar\" format=\"float\"")).replaceAll("<item type=\"id\"$1").replace("</id>", "</item>");
        // The seen set is new for each block, so within one declare-styleable two
        // android:textColor attrs with a format become one bare <attr name="android:textColor"/>.
        // quoteReplacement keeps any $ or \ in the block literal.
        return STYLEABLE.matcher(xml).replaceAll(block -> {
            Set<String> seen = new HashSet<>();
            return Matcher.quoteReplacement(ANDROID_ATTR.matcher(block.group())
                    .replaceAll(attr -> seen.add(attr.group(1)) ? "<attr name=\"" + attr.group(1) + "\"/>" : ""));
        });
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory gives an empty list, so absent libs or res directories need no
        // checks.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName());
                // Directory entries are skipped because createDirectories below makes the parents.
                // Each archive's META-INF/MANIFEST.MF is skipped as well.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream.
                // REPLACE_EXISTING lets a later entry of the same name win.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
