/*
 * Generates one R.java per unpacked library, in that library's manifest package, using the ids
 * from the app's merged R.txt. The merged file is indexed first. Then each library directory that
 * has both R.txt and AndroidManifest.xml contributes every symbol the merged file also lists, with
 * that symbol's type and value taken from the merged file. The app package is seeded into done, so
 * a library with that package is skipped. Of two libraries sharing a package, only the first in
 * directory-stream order is written.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build step: writes the R class of each library package (an AAR's manifest package) with the
 * symbols of that AAR's own R.txt and the ids aapt gave them in the app's merged R.txt.
 * Usage: GenR <merged R.txt> <unpacked aars dir> <output dir> <app package>
 */
public class GenR {
    public static void main(String[] args) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            // The key is class plus name, e.g. "string app_name". The whole merged line is kept so
            // that its type (p[0]) and value (p[3], the rest of the line) can be reused; blank or
            // short lines are ignored.
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Set<String> done = new HashSet<>(List.of(args[3]));
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Path.of(args[1]))) {
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
                Matcher m = pkg.matcher(Files.readString(manifest));
                // find() takes the first package="..." text anywhere in the manifest.
                if (!m.find() || !done.add(m.group(1))) continue;
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 4) continue;
                    String merged = ids.get(p[1] + " " + p[2]);
                    // A library symbol that the merged file does not list is dropped from the
                    // output.
                    if (merged == null) { continue; }
                    String[] q = merged.split(" ", 4);
                    // Styleable values arrive as "{ 0x1, 0x2 }" and need the "new int[] " prefix
                    // to be a valid initialiser. For example, library line "int string app_name
                    // 0x7f0e0000" with merged line "int string app_name 0x7f120001" yields "int
                    // app_name = 0x7f120001".
                    String value = q[0].equals("int[]") ? "new int[] " + q[3] : q[3];
                    types.computeIfAbsent(p[1], t -> new StringBuilder())
                         .append("    public static final ").append(q[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
                }
                StringBuilder out = new StringBuilder("package " + m.group(1) + ";\n\npublic final class R {\n");
                // Because types is a TreeMap, the inner classes come out sorted by name.
                types.forEach((t, body) -> out.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
                // Package "a.b" is written to <output dir>/a/b/R.java.
                Path dir = Path.of(args[2], m.group(1).split("\\."));
                Files.createDirectories(dir);
                Files.writeString(dir.resolve("R.java"), out.append("}\n").toString());
            }
        }
    }
}
