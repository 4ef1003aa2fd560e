/*
 * Turns library AARs and the app's own resources into classes, a packaged resource file and R
 * sources. main unpacks each main AAR, copies its classes, rewrites its non-empty res directory,
 * and records its R.txt by manifest package; test AARs only contribute classes. aapt then runs
 * once over the app and all library res directories, and the symbols it writes are the only source
 * of ids. Each library R class is generated from those app ids, so every R class agrees with
 * resources.ap_.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, JDK single-file launcher): unpacks the AARs, puts their
 * classes on the class path, makes their resources readable by Debian's aapt (v1), runs aapt once for the
 * app and the libraries, and writes an R class for each library package with the app's final ids.
 *
 * args: basedir framework-res.apk mainAars testAars (path lists)
 */
public class AndroidResources {
    /**
     * Set by main before any other work; the helper methods receive the paths they need as
     * arguments.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        String framework = args[1];
        List<String> main = paths(args.length > 2 ? args[2] : "");
        List<String> test = paths(args.length > 3 ? args[3] : "");
        // An AAR in both lists is handled only as a main dependency, so its classes are not copied
        // twice.
        test.removeAll(main);

        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarRoot = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (String aar : main) {
            Path dir = unpack(aar, aarRoot);
            copyClasses(dir, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                rewriteResources(res);
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library with no package attribute or an empty R.txt gets no R class of its own.
            if (pkg != null && Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) libraryRTxt.put(pkg, rTxt);
        }
        for (String aar : test) copyClasses(unpack(aar, aarRoot), testClasses);

        Path rOut = target.resolve("generated-sources/r");
        // The old output is cleared first, so R classes of libraries that are no longer
        // dependencies do not stay behind.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path symbols = Files.createDirectories(target.resolve("aapt-symbols"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-S", base.resolve("src/main/res").toString()));
        // App res comes first, and aapt v1 gives the leftmost -S directory priority, so app
        // resources win over library duplicates.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-m", "-J", rOut.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt run stops the build before its symbol file is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String[]> appSymbols = readSymbols(symbols.resolve("R.txt"));
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            // This package never gets a library R class written here.
            if (lib.getKey().equals("com.ralvolor.mvp")) continue;
            writeLibraryR(lib.getKey(), lib.getValue(), appSymbols, rOut);
        }
    }

    /**
     * Keeps only entries ending in .aar, so an empty argument gives an empty list. The list is
     * mutable because main calls removeAll on it.
     */
    static List<String> paths(String list) {
        return Arrays.stream(list.split(File.pathSeparator)).filter(s -> s.endsWith(".aar"))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The directory takes its name from the file name, e.g. lib-1.0.aar unpacks to aars/lib-1.0.
     * The stamp is created last, so an interrupted unpack is deleted and done again.
     */
    static Path unpack(String aar, Path root) throws IOException {
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = root.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        if (Files.exists(stamp)) return dir;
        deleteTree(dir);
        unzip(new FileInputStream(aar), dir, n -> true);
        Files.createFile(stamp);
        return dir;
    }

    static void copyClasses(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        // && binds tighter than ||, so .kotlin_module files are taken from anywhere, including
        // META-INF, while .class files are taken only outside META-INF.
        for (Path jar : jars) unzip(Files.newInputStream(jar), into, n -> n.endsWith(".kotlin_module")
                || n.endsWith(".class") && !n.startsWith("META-INF/"));
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target directory are skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // A later jar overwrites a same-named file from an earlier one.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // Plain text search: the first package="…" anywhere in the file wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches both the self-closing and the empty-body form of an id tag, so group 1 or group 2
     * holds the name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>");
    /**
     * Matches an android: attribute that declares a format either before or after its name, and
     * keeps only the name part.
     */
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /** Turns what aapt2 accepts and aapt v1 rejects into its aapt v1 form. */
    static void rewriteResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from every file before any rewrite, so a reference resolves whatever
        // the walk order. With duplicate names, the last one read wins.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8), out = text;
            // Matches values, values-v21 and other qualified values directories.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                out = ID_TAG.matcher(out).replaceAll(mr -> "<item type=\"id\" name=\""
                        + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>");
                out = STYLEABLE.matcher(out).replaceAll(mr ->
                        Matcher.quoteReplacement(ANDROID_ATTR_FORMAT.matcher(mr.group()).replaceAll("<attr $1")));
                out = PERCENT_DIMEN.matcher(out).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                out = MACRO.matcher(out).replaceAll("");
            } else {
                // Turns a reference into a creating one, e.g. "@id/title" becomes "@+id/title", so
                // ids defined in another library still resolve.
                out = out.replace("\"@id/", "\"@+id/");
            }
            for (Map.Entry<String, String> macro : macros.entrySet())
                out = out.replace("@macro/" + macro.getKey(), macro.getValue());
            // Files are rewritten only when their content changed.
            if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
        }
    }

    /** "type name" → {javaType, value} from an R.txt. */
    static Map<String, String[]> readSymbols(Path rTxt) throws IOException {
        Map<String, String[]> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Limit 4 keeps a styleable array such as "{ 0x1, 0x2 }" whole in parts[3]. For "int
            // id foo 0x7f0a0001", the key is "id foo" and the value is {"int", "0x7f0a0001"}.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            map.put(parts[1] + " " + parts[2], new String[]{parts[0], parts[3]});
        }
        return map;
    }

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String[]> app, Path out) throws IOException {
        // TreeMap sorts the inner classes by type name, while fields keep the library R.txt order.
        Map<String, StringBuilder> byType = new TreeMap<>();
        // Only names the library declares and the app's table also contains are written, with the
        // app's values, so library code sees the ids actually packaged.
        for (String key : readSymbols(rTxt).keySet()) {
            String[] value = app.get(key);
            if (value == null) continue;
            String[] typeName = key.split(" ");
            String decl = value[0].equals("int[]")
                    ? "public static final int[] " + typeName[1] + " = " + value[1] + ";"
                    : "public static final int " + typeName[1] + " = " + value[1] + ";";
            byType.computeIfAbsent(typeName[0], t -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : byType.entrySet())
            src.append("  public static final class ").append(type.getKey()).append(" {\n").append(type.getValue()).append("  }\n");
        src.append("}\n");
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // In reverse order, a child path sorts before its parent, so files and subdirectories
            // are deleted before the directory that holds them.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
