import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The staged build: links every file of the source folder into the staged folder, except the files that
 * out-of-build.txt lists, so that kotlinc and javac compile only what is in the build.
 * usage: java tools/StageSources.java <src/main/java> <out-of-build.txt> <target/staged/java>
 * List lines: a path under src/main/java (a folder ends in '/'), then optional '#' reason; a line starting
 * with '!' takes a path back in; later lines win.
 */
public class StageSources {
    public static void main(String[] args) throws IOException {
        Path src = Path.of(args[0]).toAbsolutePath(), list = Path.of(args[1]), out = Path.of(args[2]);
        List<String[]> rules = new ArrayList<>();
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                String l = line.replaceAll("#.*", "").trim();
                if (l.isEmpty()) continue;
                boolean back = l.startsWith("!");
                rules.add(new String[] {back ? "+" : "-", back ? l.substring(1).trim() : l});
            }
        if (Files.exists(out))
            try (Stream<Path> w = Files.walk(out)) {
                for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        int in = 0, left = 0;
        try (Stream<Path> w = Files.walk(src)) {
            for (Path f : w.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                boolean keep = true;
                for (String[] r : rules)
                    if (r[1].endsWith("/") ? rel.startsWith(r[1]) : rel.equals(r[1])) keep = r[0].equals("+");
                if (!keep) { left++; continue; }
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                in++;
            }
        }
        System.out.println("[stage] " + in + " files in the build, " + left + " out (" + list.getFileName() + ")");
    }
}
