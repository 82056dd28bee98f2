// Build step run by Maven (exec-maven-plugin, phase generate-sources) as a
// single-file Java program:  java tools/AndroidPrep.java key=value ...
//
// 1. unzips every AAR that maven-dependency-plugin copied (per scope) and puts
//    classes.jar + libs/*.jar of compile/runtime AARs into target/classes,
//    of test AARs into target/test-classes;
// 2. copies the app's res and the AARs' res into target/android/res/* and
//    rewrites what Debian's aapt (v1, Android 10) does not understand:
//    <macro>, <id name>, percent dimens, <aapt:attr> inline XML, duplicate or
//    re-typed android: attrs in declare-styleable, android resources newer
//    than API 29 (framework-res.apk of Debian), forward @id references;
// 3. runs aapt once over app res + all AAR res (one package, like Gradle's
//    non-namespaced mode) -> R.java of the app package + resources apk;
// 4. makes the app's R nested classes non-final and writes one small R.java
//    per AAR package whose nested classes extend the app's (same ids);
// 5. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static Map<String, String> opt = new HashMap<>();
  static Set<String> known = new HashSet<>(); // public framework resources "type/name"
  static Set<String> unknownSeen = new TreeSet<>();
  static Set<String> navigationNames = new TreeSet<>(); // res/navigation files, compiled as res/xml (aapt v1 has no navigation type)
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
    Path aarRoot = base.resolve(opt.getOrDefault("aars", "target/android/aar"));
    Path work = base.resolve(opt.getOrDefault("work", "target/android"));
    Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
    Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
    Path gen = base.resolve(opt.getOrDefault("gen", "target/generated-sources/android"));
    Path classes = base.resolve(opt.getOrDefault("classes", "target/classes"));
    Path testClasses = base.resolve(opt.getOrDefault("testClasses", "target/test-classes"));
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = opt.getOrDefault("aapt", "aapt");
    Files.createDirectories(work);

    // ---- 1. AARs ---------------------------------------------------------
    List<Path> mainAars = new ArrayList<>(), testAars = new ArrayList<>();
    for (String scope : List.of("compile", "runtime", "test")) {
      Path d = aarRoot.resolve(scope);
      if (!Files.isDirectory(d)) continue;
      try (Stream<Path> s = Files.list(d)) {
        for (Path p : s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()))
          (scope.equals("test") ? testAars : mainAars).add(p);
      }
    }
    Map<String, Path> exploded = new LinkedHashMap<>();
    for (Path aar : concat(mainAars, testAars)) exploded.put(aar.getFileName().toString(), explode(aar, work.resolve("aar")));
    extractClasses(mainAars, exploded, classes);
    extractClasses(testAars, exploded, testClasses);

    // ---- 2. resources --------------------------------------------------------
    loadFramework(framework, aapt, work);
    Path resOut = work.resolve("res");
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) { Path o = resOut.resolve("0-app"); fixRes(appRes, o); resDirs.add(o); }
    List<String> libPackages = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    if (Files.isDirectory(appAssets)) assetDirs.add(appAssets);
    for (Path aar : mainAars) {
      Path x = exploded.get(aar.getFileName().toString());
      String pkg = manifestPackage(x.resolve("AndroidManifest.xml"));
      if (pkg != null && !libPackages.contains(pkg)) libPackages.add(pkg);
      Path r = x.resolve("res");
      if (Files.isDirectory(r) && hasFiles(r)) {
        Path o = resOut.resolve(x.getFileName().toString());
        fixRes(r, o); resDirs.add(o);
      }
      if (Files.isDirectory(x.resolve("assets")) && hasFiles(x.resolve("assets"))) assetDirs.add(x.resolve("assets"));
    }
    // the manifest aapt and Robolectric see: package added if missing, unknown attrs dropped
    String mtext = read(manifest);
    String pkg = opt.get("package");
    if (pkg == null) pkg = manifestPackage(manifest);
    if (pkg == null) throw new IllegalStateException("no package= in " + manifest + " and no package= option");
    if (manifestPackage(manifest) == null) mtext = mtext.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
    mtext = fixXmlText(mtext, false);
    Path fixedManifest = work.resolve("AndroidManifest.xml");
    write(fixedManifest, mtext);
    if (!unknownSeen.isEmpty())
      System.out.println("[android] replaced/dropped " + unknownSeen.size() + " android resources not in " + framework + ": "
          + String.join(" ", unknownSeen).replaceFirst("(.{300}).+", "$1..."));

    // ---- 3. aapt ----------------------------------------------------------------
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", fixedManifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    String minSdk = opt.get("minSdk"), targetSdk = opt.get("targetSdk");
    if (minSdk != null) { cmd.add("--min-sdk-version"); cmd.add(minSdk); }
    if (targetSdk != null) { cmd.add("--target-sdk-version"); cmd.add(targetSdk); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
    cmd.add("--custom-package"); cmd.add(pkg);
    write(work.resolve("aapt-command.txt"), String.join(" ", cmd).replaceAll(" (-[SAIJFM]|--output-text-symbols|--min-sdk-version) ", " \\\\\n  $1 ") + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.println(out);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));

    // ---- 4. R classes ---------------------------------------------------------
    Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    String r = read(appR).replace("public static final class ", "public static class ");
    if (!navigationNames.isEmpty()) {
      StringBuilder nav = new StringBuilder("    /** res/navigation files (compiled as xml resources by AndroidPrep). */\n    public static class navigation {\n");
      for (String nm : navigationNames) {
        Matcher m = Pattern.compile("public static final int " + Pattern.quote(nm) + "=(0x[0-9a-f]+);").matcher(
            r.substring(r.indexOf("public static class xml {")));
        if (m.find()) nav.append("        public static final int ").append(nm).append("=").append(m.group(1)).append(";\n");
      }
      r = r.substring(0, r.lastIndexOf('}')) + nav.append("    }\n}\n");
    }
    write(appR, r);
    List<String> kinds = new ArrayList<>();
    Matcher km = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (km.find()) kinds.add(km.group(1));
    int n = 0;
    // extraR=a.b,c.d: packages whose code names an R of its own that no AAR brings (their resources are in the app's res)
    for (String lp : opt.getOrDefault("extraR", "").split(",")) if (!lp.isEmpty() && !libPackages.contains(lp)) libPackages.add(lp);
    for (String lp : libPackages) {
      if (lp.equals(pkg)) continue;
      StringBuilder sb = new StringBuilder("package " + lp + ";\n\n/** Generated by tools/AndroidPrep.java: this library's view of the app's resource ids. */\n"
          + "public final class R {\n  private R() {}\n");
      for (String k : kinds) sb.append("  public static final class ").append(k).append(" extends ").append(pkg).append(".R.").append(k).append(" {}\n");
      write(gen.resolve(lp.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
      n++;
    }

    // ---- 5. Robolectric build-system config -------------------------------------
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", fixedManifest.toString());
    tc.setProperty("android_resource_apk", apk.toString());
    tc.setProperty("android_custom_package", pkg);
    Path tcf = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(tcf.getParent());
    try (Writer w = Files.newBufferedWriter(tcf)) { tc.store(w, "written by tools/AndroidPrep.java"); }
    System.out.printf("[android] %d AARs (%d test), %d res dirs, R for %s + %d library packages, %s (%d ms)%n",
        mainAars.size() + testAars.size(), testAars.size(), resDirs.size(), pkg, n, base.relativize(apk), System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------------------
  static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

  static Path explode(Path aar, Path into) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path d = into.resolve(name), stamp = d.resolve(".exploded");
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return d;
    deleteTree(d);
    unzip(Files.newInputStream(aar), d, null);
    write(stamp, aar.toString());
    return d;
  }

  /** classes.jar and libs/*.jar of each AAR into dir; META-INF/services files are merged. */
  static void extractClasses(List<Path> aars, Map<String, Path> exploded, Path dir) throws IOException {
    if (aars.isEmpty()) return;
    String key = aars.stream().map(a -> a.getFileName().toString()).collect(Collectors.joining("\n"));
    Path stamp = dir.resolve("META-INF/aar-classes.txt");
    if (Files.exists(stamp) && read(stamp).equals(key)) return;
    Files.createDirectories(dir);
    for (Path aar : aars) {
      Path x = exploded.get(aar.getFileName().toString());
      List<Path> jars = new ArrayList<>();
      if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
      if (Files.isDirectory(x.resolve("libs")))
        try (Stream<Path> s = Files.list(x.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path j : jars) unzip(Files.newInputStream(j), dir, "jar");
    }
    write(stamp, key);
  }

  static void unzip(InputStream in, Path dir, String mode) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..")) continue;
        if (mode != null && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/"))) continue;
        Path t = dir.resolve(n);
        Files.createDirectories(t.getParent());
        if (mode != null && n.startsWith("META-INF/services/") && Files.exists(t)) {
          Set<String> lines = new LinkedHashSet<>(Files.readAllLines(t));
          lines.addAll(Arrays.asList(new String(z.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
          Files.write(t, lines);
        } else Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(read(m));
    return x.find() ? x.group(1) : null;
  }

  /** public resources of the framework-res.apk that aapt links against, from 'aapt dump resources'. */
  static void loadFramework(String fw, String aapt, Path work) throws Exception {
    Path cache = work.resolve("framework-public.txt");
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(Paths.get(fw))) < 0) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
      Set<String> s = new TreeSet<>();
      Pattern sp = Pattern.compile("spec resource 0x01\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
      try (BufferedReader b = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        for (String l; (l = b.readLine()) != null; ) {
          Matcher m = sp.matcher(l);
          if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) s.add(m.group(1) + "/" + m.group(2));
        }
      }
      if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources " + fw + " failed");
      Files.write(cache, s);
    }
    known.addAll(Files.readAllLines(cache));
  }

  static boolean isFrameworkResource(String type, String name) {
    boolean ok = known.contains(type + "/" + name);
    if (!ok) unknownSeen.add(type + "/" + name);
    return ok;
  }

  static final Map<String, String> FALLBACK = Map.of("color", "#FF808080", "dimen", "0dp", "integer", "0", "bool", "false",
      "string", "", "drawable", "@android:color/transparent", "attr", "?android:attr/colorAccent");

  // ---------------------------------------------------------------------------
  /** copy one res folder to out, rewriting what aapt v1 cannot compile. */
  static void fixRes(Path in, Path out) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(in)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    for (Path f : files)
      if (isValues(in, f) && f.toString().endsWith(".xml")) { Matcher m = mp.matcher(read(f)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
    for (Path f : files) {
      String rel = in.relativize(f).toString();
      if (rel.startsWith("navigation")) {
        navigationNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
        rel = "xml" + rel.substring("navigation".length());
      }
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
      String s = read(f);
      boolean values = isValues(in, f);
      if (!macros.isEmpty() || s.contains("<macro")) {
        s = s.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>\\s*", "");
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
          s = m.appendTail(sb).toString();
        }
      }
      s = fixXmlText(s, values);
      write(t, s);
      if (!values && s.contains(AAPT_NS)) inlineAaptAttrs(t);
    }
  }

  static boolean isValues(Path resRoot, Path f) { return resRoot.relativize(f).getName(0).toString().startsWith("values"); }

  static String fixXmlText(String s, boolean values) {
    s = s.replace("@navigation/", "@xml/");
    // unknown @android:type/name references -> stand-in values
    s = replace(s, "@android:(\\w+)/([\\w.]+)", m -> isFrameworkResource(m.group(1), m.group(2)) ? m.group(0) : FALLBACK.getOrDefault(m.group(1), m.group(0)));
    s = replace(s, "\\?android:(?:attr/)?(\\w+)", m -> isFrameworkResource("attr", m.group(1)) ? m.group(0) : "?android:attr/colorAccent");
    if (values) {
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      s = replace(s, "(?s)\\s*<item name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)", m -> isFrameworkResource("attr", m.group(1)) ? m.group(0) : "");
      Set<String> localDefs = new TreeSet<>();
      s = replace(s, "(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>", m -> {
        Set<String> seen = new HashSet<>();
        StringBuilder b = new StringBuilder();
        for (String line : m.group(0).split("\n", -1)) {
          Matcher a = Pattern.compile("^(\\s*)<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"(?: format=\"[^\"]*\")?\\s*/>\\s*$").matcher(line);
          if (a.find()) {
            String nm = a.group(2);
            if (!seen.add("android:" + nm)) continue;        // duplicate in one styleable
            if (isFrameworkResource("attr", nm)) line = a.group(1) + "<attr name=\"android:" + nm + "\"/>"; // no re-typing of android attrs
            else { line = a.group(1) + "<attr name=\"android_" + nm + "\"/>"; localDefs.add(nm); }
          } else {
            Matcher l = Pattern.compile("^\\s*<attr\\b[^>]*\\bname=\"([^\"]+)\"[^>]*/>\\s*$").matcher(line);
            if (l.find() && !seen.add(l.group(1))) continue;
          }
          b.append(line).append('\n');
        }
        return b.substring(0, b.length() - 1);
      });
      if (!localDefs.isEmpty()) {
        StringBuilder defs = new StringBuilder();
        for (String nm : localDefs) defs.append("\n    <attr name=\"android_").append(nm).append("\" format=\"").append(ANY_FORMAT).append("\"/>");
        s = s.replaceFirst("<resources([^>]*)>", "<resources$1>" + Matcher.quoteReplacement(defs.toString()));
      }
    } else {
      s = replace(s, "\\s+android:(\\w+)=\"[^\"]*\"", m -> isFrameworkResource("attr", m.group(1)) ? m.group(0) : "");
      s = s.replace("\"@id/", "\"@+id/");
    }
    return s;
  }

  interface Fn { String apply(Matcher m); }
  static String replace(String s, String re, Fn f) {
    Matcher m = Pattern.compile(re).matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(sb).toString();
  }

  /** aapt2's inline XML: <aapt:attr name="android:drawable"><vector/></aapt:attr> -> own file + reference. */
  static void inlineAaptAttrs(Path file) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document d = f.newDocumentBuilder().parse(file.toFile());
    Element root = d.getDocumentElement();
    String type = file.getParent().getFileName().toString().split("-")[0];
    String base = file.getFileName().toString().replaceAll("\\.xml$", "");
    NodeList nl = d.getElementsByTagNameNS(AAPT_NS, "attr");
    List<Element> list = new ArrayList<>();
    for (int i = 0; i < nl.getLength(); i++) list.add((Element) nl.item(i));
    Collections.reverse(list); // innermost / last first
    int idx = 0;
    for (Element e : list) {
      Element child = null;
      for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
      if (child == null) continue;
      String name = base + "__" + (idx++);
      Document nd = f.newDocumentBuilder().newDocument();
      Element nr = (Element) nd.importNode(child, true);
      nd.appendChild(nr);
      NamedNodeMap at = root.getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Attr a = (Attr) at.item(i);
        if (a.getName().startsWith("xmlns:") && !nr.hasAttribute(a.getName()))
          nr.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
      }
      writeXml(nd, file.getParent().resolve(name + ".xml"));
      String an = e.getAttribute("name");
      Element parent = (Element) e.getParentNode();
      String prefix = an.contains(":") ? an.substring(0, an.indexOf(':')) : null;
      String ns = prefix == null ? null : root.lookupNamespaceURI(prefix);
      parent.setAttributeNS(ns, an, "@" + type + "/" + name);
      parent.removeChild(e);
    }
    writeXml(d, file);
  }

  static void writeXml(Document d, Path to) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream o = Files.newOutputStream(to)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
  static void write(Path p, String s) throws IOException { Files.createDirectories(p.toAbsolutePath().getParent()); Files.write(p, s.getBytes(StandardCharsets.UTF_8)); }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
