import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Run by build/android.sh: points the support-library class names that the libraries built for it (arouter-api,
 * butterknife, logger, rxlifecycle2, SmartRefreshLayout) use at their AndroidX names, as jetifier does, by rewriting the class files' constant pools.
 * Usage: java build/Jetify.java CLASSES_DIR (androidx/ and android/ below it are left as they are).
 */
public class Jetify {
    /** Support-library names (a class, or a package ending in '/') and their AndroidX names. */
    private static final String[][] NAMES = {
            {"annotation/", "androidx/annotation/"},
            {"v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
            {"v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
            {"design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    private static final Pattern SUPPORT = Pattern.compile("android/support/(" + Stream.of(NAMES)
            .map(n -> Pattern.quote(n[0]) + (n[0].endsWith("/") ? "" : "(?=[;$<]|$)"))
            .collect(Collectors.joining("|")) + ")");

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class"))
                    .filter(p -> !root.relativize(p).startsWith("androidx") && !root.relativize(p).startsWith("android"))
                    .collect(Collectors.toList());
        }
        for (Path file : files) {
            byte[] bytes = Files.readAllBytes(file);
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            byte[] out = rewrite(bytes);
            if (out != null) Files.write(file, out);
        }
    }

    private static String map(String s) {
        Matcher m = SUPPORT.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String to = null;
            for (String[] n : NAMES) {
                if (n[0].equals(m.group(1))) to = n[1];
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(to));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The class file with its constant pool's strings mapped, or null when nothing changed. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {                    // Utf8
                    String s = in.readUTF();
                    String t = map(s);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:              // Long, Double take two slots
                    out.writeLong(in.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        return buf.toByteArray();
    }
}
