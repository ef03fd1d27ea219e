/*
 * Exercises the configuration reader and entry registry in this JVM, without the writer. resolve
 * parses a body wrapped in HEADER and devenv, registers every setting against the canonical base
 * directory, and then reads each setting's name and value. The last two tests check list
 * separators, ${...} substitution and the path-merging helpers of TemplateUtil.
 */
package com.ralrito.devenv;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules of reader and registry, joined as the writer joins them.
 */
public class SettingRulesTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   private Map<String, String> resolve(File base, String body) throws Exception {
      ConfigReader reader = new ConfigReader();
      reader.load(new StringReader(DevEnvConfigWriterTest.HEADER + "<devenv>" + body + "</devenv>"));
      List settings = reader.getSettings();
      EntryRegistry registry = new EntryRegistry();
      registry.setBaseDir(base.getCanonicalPath());
      registry.registerAll(settings);
      Map<String, String> values = new HashMap<String, String>();
      // Values are read from the same setting objects after registerAll, and the expectations show
      // they have been resolved by then, so registration updates the settings in place.
      for (Object setting : settings) {
         values.put(((Setting) setting).getName(), ((Setting) setting).getValue());
      }
      return values;
   }

   @Test
   public void candidateSearch() throws Exception {
      // b.txt and c.txt exist in the root, while a.txt and none.txt do not. ALT skips its location
      // and its first alternative and takes b.txt, not the later c.txt. FIRST keeps its existing
      // location over the alternative. OPT, marked required=no, keeps its missing location.
      File b = tmp.newFile("b.txt");
      File c = tmp.newFile("c.txt");
      Map<String, String> v = resolve(tmp.getRoot(), "<project>"
            + "<file name=\"ALT\" location=\"a.txt\"><alternative location=\"none.txt\"/>"
            + "<alternative location=\"b.txt\"/><alternative location=\"c.txt\"/></file>"
            + "<file name=\"FIRST\" location=\"c.txt\"><alternative location=\"b.txt\"/></file>"
            + "<file name=\"OPT\" location=\"a.txt\" required=\"no\"><alternative location=\"b.txt\"/></file>"
            + "</project>");
      assertEquals(b.getCanonicalPath(), v.get("ALT"));
      assertEquals(c.getCanonicalPath(), v.get("FIRST"));
      // getAbsolutePath is used here, since a.txt does not exist.
      assertEquals(new File(tmp.getRoot().getCanonicalPath(), "a.txt").getAbsolutePath(), v.get("OPT"));
   }

   @Test
   public void listsTakeThePlatformSeparator() throws Exception {
      // Semicolons, commas and a space after them all split items, so "a; b,c" gives a:b:c on
      // Unix.
      Map<String, String> v = resolve(tmp.getRoot(), "<table>"
            + "<entry name=\"P\" path=\"a; b,c\"/></table>");
      String sep = File.pathSeparator;
      assertEquals("a" + sep + "b" + sep + "c", v.get("P"));
   }

   @Test
   public void substitutesBasedirAndEarlierNames() throws Exception {
      String root = tmp.getRoot().getCanonicalPath();
      // B shows that every occurrence is replaced, even several within one item, and that a name
      // refers to an earlier entry's resolved value.
      Map<String, String> v = resolve(tmp.getRoot(), "<table>"
            + "<entry name=\"A\" value=\"${basedir}/a\"/><entry name=\"B\" path=\"${A}/b;${A}/${A}\"/></table>");
      assertEquals(root + "/a", v.get("A"));
      assertEquals(root + "/a/b" + File.pathSeparator + root + "/a/" + root + "/a", v.get("B"));
   }

   @Test
   public void inheritedPathsAreNotAddedTwice() {
      FileSet dir = new FileSet(false);
      dir.setValue("/opt/bin");
      List items = Arrays.asList(new Object[] {dir});
      String sep = File.pathSeparator;
      // Both helpers leave the inherited value as it is when it already starts with the entry, so
      // /opt/bin is not added twice.
      assertEquals("/opt/bin" + sep + "/usr/bin", TemplateUtil.joinPathsWith(items, "/opt/bin" + sep + "/usr/bin"));
      assertEquals("/opt/bin" + sep + "/usr/bin", TemplateUtil.appendUnique("/opt/bin" + sep, "/opt/bin" + sep + "/usr/bin"));
   }
}
